/*
 * Inserts, reads and clears userInfo_table; because inserts ignore an existing id, remove must run
 * before insert to replace the stored row.
 */
package com.alnoria.android.storage.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DBUserInfoDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(dbUserInfo: DBUserInfo)

    @Query("SELECT * FROM userInfo_table")
    fun getUserInfo(): DBUserInfo

    @Query("DELETE FROM userInfo_table")
    fun remove()

}
