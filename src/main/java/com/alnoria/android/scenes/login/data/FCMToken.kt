/*
 * Holds a token string and an IsTokenUpdate flag, both non-null, as an immutable value.
 */
package com.alnoria.android.scenes.login.data

data class FCMToken(
    val fcmToken: String,
    val IsTokenUpdate:Boolean
)
