/*
 * Room DAO that uses the table as a single cached record.
 */
package com.alnoria.android.storage.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface DBOrganizationDetailsModelDao {
    /**
     * Returns null when the table is empty; with no ORDER BY, several rows give no fixed pick.
     */
    @Query("SELECT * FROM organizationDetailsModel_table LIMIT 1")
    fun getOrganizationDetailsModelInfo(): DBOrganizationDetailsModel?

    @Insert
    fun insert(dbOrganizationDetailsModel: DBOrganizationDetailsModel)

    @Query("DELETE FROM organizationDetailsModel_table")
    fun remove()
}
