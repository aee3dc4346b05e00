/*
 * Holds login credentials; only deviceToken has a default, which is null.
 */
package com.alnoria.android.scenes.login.data

data class LoginRequest(
    val userName: String?,
    val password: String?,
    val SocialProvider: Int,
    val token: String?,
    val deviceToken: String?=null
   )
