/*
 * Decides which main screen to show, refreshes the organisation permissions and saves the user's
 * date and time settings, then reports results to the presenter. A stored consent value and the
 * login status pick the screen, and that choice is always delivered on the main thread. A
 * permission fetch runs from the location request and the FCM token, through the access token, to
 * the worker. A success writes the login result, a flag and the date/time preferences before the
 * presenter is told. Logout then runs the screen check again.
 */
package com.alnoria.android.main_activity

import android.content.Context
import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessaging
import com.alnoria.android.helpers.EAppTimeFormat
import com.alnoria.android.helpers.ESettingsDateFormApi
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.main_activity.data.MainActivityPresentationLogic
import com.alnoria.android.main_activity.data.LogoutRequestModel
import com.alnoria.android.main_activity.data.MainActivityWorker
import com.alnoria.android.scenes.login.data.LoginRequestNew
import com.alnoria.android.scenes.login.data.LoginSignOutRequest
import com.alnoria.android.scenes.login.data.OrganizationPermissionRequest
import com.alnoria.android.scenes.login.data.Utils
import com.alnoria.android.scenes.login.data.UserPermissionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivityInteractor : MainActivityBusinessLogic {
    /**
     * Must be assigned before any method here is called, because every result ends in a presenter
     * call.
     */
    lateinit var presenter: MainActivityPresentationLogic
    var worker = MainActivityWorker()
        private set

    val context: Context = VaultApplication.appContext

    /**
     * The consent check comes first, so a null or blank stored value opens the consent screen even
     * for a logged-in user.
     */
    override fun checkLoginAndLoadView() {
        val consent = SharedPreferenceHelper(
            "HQDBRef"
        ).getString("buildTypeRef")

        val vaultUserManager = VaultUserManager(context = VaultApplication.appContext)
        vaultUserManager.isLoggedIn { status ->
            setOnUiThread {
                when {
                    consent.isStringNullAndBlank() -> {
                        presenter.loadConsentActivity()
                    }
                    status -> {
                        presenter.loadMainActivity()
                    }
                    !status -> {
                        // The login screen is posted as its own main-thread coroutine, not called
                        // directly.
                        CoroutineScope(Dispatchers.Main).launch {
                            presenter.loadLoginFragment()
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts on IO and then switches to Main, so the callback runs on the main thread whatever
     * thread isLoggedIn calls back on.
     */
    private fun setOnUiThread(callBack: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                callBack()
            }
        }
    }

    override fun fetchOrganizationPermissionNew(loginRequest: LoginRequestNew?) {
        loginRequest?.let { model ->
            model.DeviceToken?.let { deviceToken ->
                VaultUserManager(VaultApplication.appContext)
                    .getTokenInfo { it ->
                        worker.fetchOrganisationPermissionNew(
                            "Bearer ${it?.accessToken}",
                            deviceToken,
                            model.FcmToken,
                            model.IpAddress.orDefault(),
                            model.Latitude.toDouble(),
                            model.Longitude.toDouble(),
                            model.ProviderType,
                            { loginResponse ->
                                loginResponse?.let {
                                    // The flag, the settings and the presenter call all run inside
                                    // the save callback, so they happen only after the login
                                    // response has been stored.
                                    VaultUserManager(context).save(loginResponse) {
                                        SharedPreferenceHelper(
                                            "loginDB"
                                        ).save(
                                            "isOrganizationSystemPermissionSaved",
                                            true
                                        )
                                        saveUserSettingForDateTime(it.user)
                                        presenter.responseFromOrganisationSystemPermission(
                                            loginResponse,
                                            null
                                        )
                                    }


                                }

                            }, { error ->

                                SharedPreferenceHelper("loginDB")
                                    .save(
                                        "isOrganizationSystemPermissionSaved",
                                        false
                                    )
                                // On failure the flag is reset to false, so a flag left at true
                                // from an earlier success does not remain.
                                presenter.responseFromOrganisationSystemPermission(null, error)
                            }
                        )
                    }
            }

        }
    }

    /**
     * The listener runs whether or not the token task succeeded. A failed task sends an empty FCM
     * token instead of stopping the fetch. The coordinates become strings here and are parsed back
     * to doubles in fetchOrganizationPermissionNew.
     */
    override fun fetchOrganizationPermission(request: OrganizationPermissionRequest, context: Context) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            fetchOrganizationPermissionNew(LoginRequestNew(null, null, SharedPreferenceHelper("loginDB").getInt("loginProviderTypeRef"), null, null, 0, Utils.getIPAddress(true), request.latitude.toString(), request.longitude.toString(), null, Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID), null, (if (task.isSuccessful) task.result else null).orEmpty()))
        }
    }

    /**
     * Both the success and the failure callbacks re-run checkLoginAndLoadView, so the screen is
     * chosen again whatever the logout result.
     */
    override fun logout(request: LoginSignOutRequest) {
        VaultUserManager(context).getTokenInfo { tokenInfo ->
            VaultUserManager(context).logout("Bearer " + tokenInfo?.accessToken, LogoutRequestModel(request.fcmToken.orEmpty(), false), { checkLoginAndLoadView() }, { checkLoginAndLoadView() })
        }
    }

    private fun saveUserSettingForDateTime(user: UserPermissionModel) {
        // True only when the organisation's time format equals the 24-hour value. A null
        // dateTimeSettings gives false.
        val defaultTimeFormat = user.dateTimeSettings?.timeFormat ==
                EAppTimeFormat.TIME24hrs.value

        // A date format that is unknown or null maps to the NOT_SET format.
        val dateFormat = when (user.dateTimeSettings?.dateFormat) {
            ESettingsDateFormApi.DDMMYYYY.value -> ESettingsDateFormApi.DDMMYYYY.format
            ESettingsDateFormApi.MMDDYYYY.value -> ESettingsDateFormApi.MMDDYYYY.format
            else -> ESettingsDateFormApi.NOT_SET.format
        }

        val userTimeFormat = SharedPreferenceHelper(
            "settingsPrefDBRef"
        ).getBool("timeFormatRef")

        val userDateFormat = SharedPreferenceHelper(
            "settingsPrefDBRef"
        ).getString("dateFormatRef")

        val userFirstDayOfWeek = SharedPreferenceHelper(
            "settingsPrefDBRef"
        ).getInt("firstDayOfWeekRef")


        // A stored setting is only kept when it matches the organisation's setting
        val timeFormat = when {
            // Every branch ends at the organisation value. For example, stored false with
            // organisation true gives true.
            userTimeFormat == null -> defaultTimeFormat
            userTimeFormat == defaultTimeFormat -> userTimeFormat
            else -> defaultTimeFormat
        }

        val defaultDateFormat = when {
            userDateFormat.isStringNullAndBlank() -> dateFormat
            userDateFormat == dateFormat -> userDateFormat
            else -> dateFormat
        }

        val startDayOfWeek = user.dateTimeSettings?.startDayOfWeek
        val defaultFirstDayOfWeek = when {
            // A stored value of -1 is treated as no stored choice.
            userFirstDayOfWeek == -1 -> user.dateTimeSettings?.startDayOfWeek
            userFirstDayOfWeek == startDayOfWeek -> userFirstDayOfWeek
            else -> user.dateTimeSettings?.startDayOfWeek
        }

        SharedPreferenceHelper(
            "settingsPrefDBRef"
        ).save(
            "timeFormatRef",
            timeFormat
        )

        SharedPreferenceHelper(
            "settingsPrefDBRef"
        ).save(
            "dateFormatRef",
            defaultDateFormat
        )

        // A null organisation start day is passed through orDefault before saving.
        SharedPreferenceHelper(
            "settingsPrefDBRef"
        ).save(
            "firstDayOfWeekRef",
            defaultFirstDayOfWeek.orDefault()
        )
    }
}
