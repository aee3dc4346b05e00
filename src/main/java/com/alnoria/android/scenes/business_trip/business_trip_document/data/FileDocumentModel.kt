/*
 * Describes a single file with an optional name, type, size in kilobytes and URL; only id is
 * required.
 */
package com.alnoria.android.scenes.business_trip.business_trip_document.data

data class FileDocumentModel(val id: String,
                             val name: String?,
                             val type: String?,
                             val fileSizeInkB: Int?,
                             val url: String?)
