/*
 * Entry point the settings screen calls to load the user's info.
 */
package com.alnoria.android.scenes.settings_module

interface SettingsBusinessLogic {
    fun fetchUserInfo()
}
