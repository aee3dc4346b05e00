/*
 * Inserts, reads and clears the user entity access table. The read has no filter, so when several
 * rows exist it maps only the first one.
 */
package com.alnoria.android.storage.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DBUserAccessPermissionModelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: DBUserAccessPermissionModel)

    @Query("SELECT * FROM userEntityAccess_table")
    fun getUserAccessPermissionModelInfo(): DBUserAccessPermissionModel

    @Query("DELETE FROM userEntityAccess_table")
    fun remove()
}
