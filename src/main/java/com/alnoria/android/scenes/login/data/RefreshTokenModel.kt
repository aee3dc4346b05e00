/*
 * Wraps one non-null token string, and equality compares only that string.
 */
package com.alnoria.android.scenes.login.data

data class RefreshTokenModel(
    val token: String
)
