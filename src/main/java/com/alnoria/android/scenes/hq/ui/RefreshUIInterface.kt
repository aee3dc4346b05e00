/*
 * Single-method callback that lets LoginHQErrorFragment tell its owner to redraw.
 */
package com.alnoria.android.scenes.hq.ui

interface RefreshUIInterface {
    fun refreshUI()
}
