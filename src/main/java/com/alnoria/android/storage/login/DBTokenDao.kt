package com.alnoria.android.storage.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DBTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(token: DBTokenInfo)

    /**
     * Reads only the row with id 1, the id that VaultUserManager saves the token under.
     */
    @Query("SELECT * FROM tokenInfo_table WHERE id = 1")
    fun getTokenInfo(): DBTokenInfo

    @Query("DELETE FROM tokenInfo_table")
    fun remove()

}
