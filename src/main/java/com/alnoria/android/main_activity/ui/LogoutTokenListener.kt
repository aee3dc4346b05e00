/*
 * Logs the user out once the FCM token task finishes. It loads the stored access token and sends a
 * logout request that carries the FCM token. Back on the UI thread, success resets to the login
 * check and failure shows an error banner.
 */
package com.alnoria.android.main_activity.ui

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.alnoria.android.R
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.main_activity.data.LogoutRequestModel
import com.alnoria.android.storage.login.DBTokenInfo

internal class LogoutTokenListener(private val activity: MainActivity) :
    OnCompleteListener<String> {
    public override fun onComplete(task: Task<String>) {
        // When the task is not complete, only an error is logged and no logout request is sent.
        if (task.isComplete) {
            VaultUserManager(activity).getTokenInfo { localTokenInfo: DBTokenInfo? ->
                val fcmToken: String = task.result
                // The request holds the token from the finished task, with false as its second
                // argument.
                val logoutRequestModel = LogoutRequestModel(fcmToken, false)
                VaultUserManager(activity).logout(
                    "Bearer " + localTokenInfo?.accessToken,
                    logoutRequestModel,
                    onLogoutComplete = {
                        activity.runOnUiThread {
                            activity.isLoading(false)
                            // Pops the top back-stack entry before checkLoginAndLoadView decides
                            // which screen to load.
                            activity.supportFragmentManager.popBackStack()
                            activity.interactor.checkLoginAndLoadView()
                        }
                    },
                    onLogoutFailed = { eModel ->
                        activity.runOnUiThread {
                            val helper = UIHelper()
                            // Uses the server's Message when present, otherwise the generic
                            // unexpected_error string.
                            val message = eModel?.Message ?: activity.getString(R.string.unexpected_error)
                            helper.showBanner(message, false)
                            activity.isLoading(false)
                        }
                    })
            }
        } else {
            Log.e(
                "Installations",
                "Unable to get Instance token"
            )
        }
    }
}
