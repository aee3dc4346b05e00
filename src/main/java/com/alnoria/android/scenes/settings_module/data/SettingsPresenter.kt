/*
 * Forwards user-info results from the interactor to SettingsFragment, passing the error through
 * orDefault first.
 */
package com.alnoria.android.scenes.settings_module.data

import android.content.Context
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.User
import com.alnoria.android.scenes.settings_module.ui.SettingsFragment

class SettingsPresenter : SettingsPresentationLogic {

    /**
     * Must be assigned before any response arrives, or the lateinit access throws.
     */
    lateinit var settingsFragment: SettingsFragment
    val context: Context = VaultApplication.appContext

    override fun responseFromUserInfo(user: User?, errorModel: ErrorModel?) {
        settingsFragment.responseFromUserInfo(user,errorModel.orDefault())
    }


}
