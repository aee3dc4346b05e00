/*
 * Pairs an FCM token with a flag marking a token update.
 */
package com.alnoria.android.main_activity.data

data class LogoutRequestModel(
    val fcmToken: String,
    val IsTokenUpdate: Boolean,

    )
