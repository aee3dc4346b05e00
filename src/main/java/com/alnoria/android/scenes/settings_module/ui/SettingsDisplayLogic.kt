/*
 * Gets the result of a user-info request: a possibly null user and an error model.
 */
package com.alnoria.android.scenes.settings_module.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.User

interface SettingsDisplayLogic {
    fun responseFromUserInfo(user: User?, errorModel: ErrorModel)
}
