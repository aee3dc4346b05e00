/*
 * Wraps one nullable DateTimeSettings value in a value-compared data class.
 */
package com.alnoria.android.scenes.login.data

import com.alnoria.android.scenes.settings_module.data.DateTimeSettings

data class UserPermissionModel(
    val dateTimeSettings: DateTimeSettings?
)
