/*
 * Bundles two boolean flags into one immutable value with generated equality.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.data

data class NotificationEntitySubscriberVisibilityModel(
    val isTimeOffSubscriberVisible: Boolean,
    val shouldNotifyLevel1Only: Boolean
)
