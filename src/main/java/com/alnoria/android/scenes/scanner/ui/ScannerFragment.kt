package com.alnoria.android.scenes.scanner.ui

/**
 * Must differ from any other request code handled by the same receiver.
 */
private const val CAMERA_REQUEST_CODE = 101
