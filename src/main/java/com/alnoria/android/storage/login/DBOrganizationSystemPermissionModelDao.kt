/*
 * Writes, reads and clears the organization permission table. The read has no WHERE clause and
 * returns a single object, so Room maps only the first row the query yields.
 */
package com.alnoria.android.storage.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DBOrganizationSystemPermissionModelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: DBOrganizationSystemPermissionModel)

    @Query("SELECT * FROM organizationSystemPermissionModel_table")
    fun getOrganizationSystemPermissionModelInfo(): DBOrganizationSystemPermissionModel

    @Query("DELETE FROM organizationSystemPermissionModel_table")
    fun remove()
}
