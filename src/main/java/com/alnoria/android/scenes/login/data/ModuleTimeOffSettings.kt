/*
 * Holds a single nullable visibility flag for the time-off settings.
 */
package com.alnoria.android.scenes.login.data

data class ModuleTimeOffSettings(
    val isTimeOffSubscriberVisible: Boolean?
)
