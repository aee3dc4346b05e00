/*
 * Loads the user's info through SettingsWorker, stores any date and time settings it carries in
 * the settingsPrefDBRef preferences, then hands the user or the error to the presenter. The
 * presenter must be assigned before fetchUserInfo runs, because both callbacks use it.
 */
package com.alnoria.android.scenes.settings_module

import com.alnoria.android.helpers.EAppTimeFormat
import com.alnoria.android.helpers.ESettingsDateFormApi
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.scenes.settings_module.data.SettingsPresentationLogic
import com.alnoria.android.scenes.settings_module.data.SettingsWorker

class SettingsInteractor : SettingsBusinessLogic {

    lateinit var presenter: SettingsPresentationLogic
    val worker = SettingsWorker()

    override fun fetchUserInfo() {
        worker.fetchUserInfo(
            {
                it?.dateTimeSettings?.let { dateTimeSettings ->
                    SharedPreferenceHelper("settingsPrefDBRef").save(
                        "timeFormatRef",
                        when (dateTimeSettings.timeFormat) {
                            // Stores whether the 24-hour format is chosen: TIME24hrs gives true,
                            // while TIME12hrs or any unrecognised code gives false.
                            EAppTimeFormat.TIME12hrs.value -> false
                            EAppTimeFormat.TIME24hrs.value -> true
                            else -> {
                                false
                            }
                        }
                    )
                    SharedPreferenceHelper("settingsPrefDBRef").save(
                        "dateFormatRef",
                        when (dateTimeSettings.dateFormat) {
                            // Maps the numeric date format code to its format string; any other
                            // code stores the NOT_SET format.
                            ESettingsDateFormApi.DDMMYYYY.value -> ESettingsDateFormApi.DDMMYYYY.format
                            ESettingsDateFormApi.MMDDYYYY.value -> ESettingsDateFormApi.MMDDYYYY.format
                            else -> ESettingsDateFormApi.NOT_SET.format
                        }
                    )
                    SharedPreferenceHelper("settingsPrefDBRef").save(
                        "firstDayOfWeekRef",
                        dateTimeSettings.startDayOfWeek
                    )
                }
                // Also reached for a null user or one without date-time settings, in which case no
                // preferences are written.
                presenter.responseFromUserInfo(it, null)
            },
            {
                presenter.responseFromUserInfo(null, it)
            }
        )
    }

}
