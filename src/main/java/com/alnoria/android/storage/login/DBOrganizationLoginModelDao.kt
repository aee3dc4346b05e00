/*
 * Room DAO that uses the table as one cached record, mirroring the organization details DAO.
 */
package com.alnoria.android.storage.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface DBOrganizationLoginModelDao {
    /**
     * Null when the table is empty; with no ORDER BY, several rows give an unspecified pick.
     */
    @Query("SELECT * FROM organizationLoginModel_table LIMIT 1")
    fun getOrganizationLoginModelInfo(): DBOrganizationLoginModel?

    @Insert
    fun insert(dbOrganizationLoginModel: DBOrganizationLoginModel)

    @Query("DELETE FROM organizationLoginModel_table")
    fun remove()
}
