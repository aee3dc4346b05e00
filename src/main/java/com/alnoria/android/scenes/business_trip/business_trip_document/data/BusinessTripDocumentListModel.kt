/*
 * Describes one business trip document entry and its attached files; every field except id may be
 * null.
 */
package com.alnoria.android.scenes.business_trip.business_trip_document.data

import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

import java.io.Serializable

/**
 * Because this class implements Serializable, each FileSimpleModel in files must also be
 * serializable, or writing an instance fails.
 */
data class BusinessTripDocumentListModel(val id: String,
                                         val actionDate: String?,
                                         val files: List<FileSimpleModel>?,
                                         val isActive:Boolean?,
                                         val title:String?,
                                         val description:String?,
                                         val tags: String?): Serializable
