/*
 * Keeps document rows for many owners in one table. Reads return either every row or only the rows
 * whose entityId equals the given string. Writes insert, update or wipe rows as lists.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripDocumentListItem

/**
 * Data access for the business_trip_document_table. Rows are keyed by id, and entityId groups them
 * per owning record.
 */
@Dao
interface DBBusinessTripDocumentDAO {

    @Query("SELECT * FROM business_trip_document_table")
     suspend fun getBusinessTripDocumentData(): List<DBBusinessTripDocumentListItem?>?

    @Query("SELECT * FROM business_trip_document_table WHERE entityId = :entityId")
     suspend fun getBusinessTripDocumentDataWithId(entityId: String): List<DBBusinessTripDocumentListItem?>?

    @Update
     suspend fun updateBusinessTripDocument(businessTripDocuments: List<DBBusinessTripDocumentListItem?>?)

    /**
     * This deletes the documents of every entityId, not only those of one owner.
     */
    @Query("DELETE FROM business_trip_document_table")
     suspend fun remove()

    /**
     * REPLACE keys on id, so a document sent again under the same id overwrites the stored one,
     * even if its entityId changed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
     suspend fun insertBusinessTripDocument(businessTripDocuments: List<DBBusinessTripDocumentListItem?>?)
}
