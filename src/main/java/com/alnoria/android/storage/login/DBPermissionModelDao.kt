/*
 * Inserts, reads and clears the permission table. Insert replaces a row only on a matching id, and
 * the unfiltered read maps just the first row.
 */
package com.alnoria.android.storage.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DBPermissionModelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: DBPermissionModel)

    @Query("SELECT * FROM permissionModel_table")
    fun getPermissionModelInfo(): DBPermissionModel

    @Query("DELETE FROM permissionModel_table")
    fun remove()
}
