/*
 * Holds the token pair from a login, with both expiry values kept as non-nullable strings.
 */
package com.alnoria.android.scenes.login.data

data class LoginResponse(
    val accessToken: String,
    val refreshToken: String,
    val refreshTokenExpires: String,
    val expires: String
)
