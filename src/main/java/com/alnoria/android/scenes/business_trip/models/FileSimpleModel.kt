/*
 * Describes one attached file; every field may be null, including the size, which is held as a
 * String.
 */
package com.alnoria.android.scenes.business_trip.models

data class FileSimpleModel(
    val id: String?,
    val name: String?,
    val type: String?,
    val fileSizeInkB: String?,
    val url: String?
)
