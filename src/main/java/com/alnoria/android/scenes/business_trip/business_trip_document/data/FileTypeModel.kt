/*
 * Describes a file type entry whose fields are all non-null, with the allowed types held as one
 * string in fileTypesCsv.
 */
package com.alnoria.android.scenes.business_trip.business_trip_document.data

data class FileTypeModel(val id: Int,
                         val name: String,
                         val fileLocationId: Int,
                         val fileTypesCsv: String,
                         val size: Int)
