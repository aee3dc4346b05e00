/*
 * Holds a pair of nullable strings: an access token and a refresh token.
 */
package com.alnoria.android.scenes.login.data

data class AccessToken(
    val access_token: String?,
    val refresh_token: String?
)
