/*
 * Asks the settings service for the employee's info with the fetched token and delivers the user
 * on the main thread.
 */
package com.alnoria.android.scenes.settings_module.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.login.data.User
import com.alnoria.android.services.SettingsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsWorker : BaseWorker<SettingsService>(SettingsService::class.java) {

    fun fetchUserInfo(
        callback: (User?) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) =
        callApi({
            service.getEmployeeInfoAsync(fetchToken())
        }, {
            // Launches on IO only to switch straight to Main, so the callback runs on the main
            // thread.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
        }, {
            // Errors are passed on directly, without the switch to Main.
            errorResponse(it)
        }, false)

}
