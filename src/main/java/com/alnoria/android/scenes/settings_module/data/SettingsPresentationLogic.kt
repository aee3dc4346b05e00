/*
 * Receives the user-info outcome: a user on success, an error otherwise.
 */
package com.alnoria.android.scenes.settings_module.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.User

interface SettingsPresentationLogic {
    fun responseFromUserInfo(user: User?, errorModel: ErrorModel?)
}
