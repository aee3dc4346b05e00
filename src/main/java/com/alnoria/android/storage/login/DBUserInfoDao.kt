package com.alnoria.android.storage.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DBUserInfoDao {

    /**
     * IGNORE keeps an existing row with the same id, so call remove first to replace it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(dbUserInfo: DBUserInfo)

    @Query("SELECT * FROM DBUserInfo")
    fun getUserInfo(): DBUserInfo

    @Query("DELETE FROM dbuserinfo")
    fun remove()

}
