package com.alnoria.android.storage.login

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is not generated; inserting id 1 again replaces the row DBTokenDao reads.
 */
@Entity(tableName = "tokenInfo_table")
data class DBTokenInfo (
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val accessToken: String,
    val refreshToken: String,
    val refreshTokenExpires: String,
    val expires: String
)
