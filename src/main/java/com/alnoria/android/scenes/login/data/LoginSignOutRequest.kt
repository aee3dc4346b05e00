/*
 * Wraps one nullable fcmToken string in a value-compared data class.
 */
package com.alnoria.android.scenes.login.data

data class LoginSignOutRequest(
    val fcmToken: String?
)
