/*
 * Wraps one required, non-null code string in a value-compared data class.
 */
package com.alnoria.android.scenes.login.data

data class AccessTokenRequest(
    val code: String
)
