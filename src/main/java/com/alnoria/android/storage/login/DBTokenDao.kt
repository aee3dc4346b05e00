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
     * Reads only the row with id 0; tokens stored under another id are never returned.
     */
    @Query("SELECT * FROM token_table WHERE id =  0")
    fun getTokenInfo(): DBTokenInfo

    @Query("DELETE FROM token_table")
    fun remove()

}
