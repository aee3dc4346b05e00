/*
 * Defines one Room row of the business trip document table, keyed by id and tied to its owner
 * through entityId.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

/**
 * Room has no column type for files, so it is stored as JSON text through a FileSimpleModel list
 * converter.
 */
@Entity(tableName = "business_trip_document_table")
data class DBBusinessTripDocumentListItem(
    @PrimaryKey
    val id: String,
    val entityId: String,
    val actionDate: String?,
    val files: List<FileSimpleModel>?,
    val isActive: Boolean?,
    val title: String?,
    val description: String?,
    val tags: String?
)
