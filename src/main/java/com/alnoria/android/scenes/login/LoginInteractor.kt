/*
 * Runs the login scene's business steps: each public method passes a request to a LoginWorker with
 * a success and a failure callback, and sends the outcome to the presenter. A manual login saves
 * the login response, stores both tokens encrypted, schedules the periodic token work, then
 * fetches user info with a Bearer header. The user-info step writes the date and time settings to
 * the "settingsPrefDBRef" preferences, saves the user, then notifies the presenter. If fetching
 * organization details fails, a second organization request is made and its result is saved before
 * it is reported.
 */
package com.alnoria.android.scenes.login

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.alnoria.android.R
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EAppTimeFormat
import com.alnoria.android.helpers.ESettingsDateFormApi
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes._base.TokenWorker
import com.alnoria.android.scenes.login.data.LoginPresentationLogic
import com.alnoria.android.scenes.login.data.LoginRequestNew
import com.alnoria.android.scenes.login.data.LoginResponse
import com.alnoria.android.scenes.login.data.LoginWorker
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class LoginInteractor : LoginBusinessLogic {

    val context: Context = VaultApplication.appContext
    val worker: LoginWorker = LoginWorker()

    /**
     * Must be assigned before any public method is called, because every callback reports through
     * it and reading an unassigned lateinit property throws.
     */
    lateinit var presenter: LoginPresentationLogic

    override fun fetchOrganizationLogin() {
        worker.fetchOrganizationDetails(
                {
                    presenter.responseFromOrganizationLogin(it)
                },
                {
                    // The first failure's value is dropped; only the fallback request's outcome
                    // reaches the presenter.
                    fetchOrganizationLoginInfo()
                }
        )
    }

    override fun performLogin(loginRequest: LoginRequestNew) {
        worker.performLogin(loginRequest, {
            // With a null response nothing further runs, so the presenter receives no call for
            // this login.
            it?.let { login ->
                VaultUserManager(context).save(login) {
                    // Save Access Token and Refresh Token
                    SharedPreferenceHelper("loginDB").saveEncryptedValue(context.getString(R.string.assTok), login.accessToken)
                    SharedPreferenceHelper("loginDB").saveEncryptedValue(context.getString(R.string.refTok), login.refreshToken)
                    // Runs only after both tokens are stored, so the token work and the user-info
                    // call start once the tokens are saved.
                    setPeriodicWorkRequest(login)
                    fetchUserInfo(fetchAccessToken(login.accessToken), loginRequest)
                }
            }
        },
                {
                    presenter.responseFromManualLogin(it)
                }
        )
    }

    /**
     * Call API for user Info
     *
     */
    override fun fetchUserInfo(accessToken: String, loginRequest: LoginRequestNew?) {
        worker.fetchUserInfo(accessToken, {
            it?.let { userInfo ->
                userInfo.dateTimeSettings?.let { dateTime ->
                    val timeFormatApp = if (dateTime.timeFormat == EAppTimeFormat.TIME12hrs.value) {
                        false
                    } else if (dateTime.timeFormat == EAppTimeFormat.TIME24hrs.value) {
                        true
                    } else {
                        false
                    }
                    val dateFormatApp = when {
                        dateTime.dateFormat == ESettingsDateFormApi.DDMMYYYY.value -> {
                            ESettingsDateFormApi.DDMMYYYY.format
                        }
                        dateTime.dateFormat == ESettingsDateFormApi.MMDDYYYY.value -> {
                            ESettingsDateFormApi.MMDDYYYY.format
                        }
                        else -> {
                            ESettingsDateFormApi.NOT_SET.format
                        }
                    }
                    val timeFormatRef = SharedPreferenceHelper("settingsPrefDBRef").getBool("timeFormatRef")
                    // Both branches give the same value, because the stored value is chosen only
                    // when it equals timeFormatApp, so the saved result always matches the API
                    // setting.
                    val finalTimeFormat =
                            if (timeFormatRef != null && timeFormatApp == timeFormatRef) timeFormatRef
                            else timeFormatApp

                    val dateFormatRef = SharedPreferenceHelper("settingsPrefDBRef").getString("dateFormatRef")
                    // As with the time format, the stored value is kept only when it equals
                    // dateFormatApp, so finalDateFormat always ends up equal to dateFormatApp.
                    val finalDateFormat = if (dateFormatRef.isStringNullAndBlank().not() && dateFormatRef == dateFormatApp)
                        dateFormatRef
                    else dateFormatApp

                    val firstDayOfWeekRef = SharedPreferenceHelper("settingsPrefDBRef").getInt("firstDayOfWeekRef")
                    // A stored -1 counts as unset; when the stored day equals the API day either
                    // branch gives that day, so the API's startDayOfWeek is what gets saved.
                    val finalFirstDayOfWeek =
                            if (firstDayOfWeekRef == -1 || firstDayOfWeekRef != dateTime.startDayOfWeek)
                                dateTime.startDayOfWeek
                            else firstDayOfWeekRef

                    SharedPreferenceHelper("settingsPrefDBRef").save("timeFormatRef", finalTimeFormat)
                    SharedPreferenceHelper("settingsPrefDBRef").save("dateFormatRef", finalDateFormat)
                    SharedPreferenceHelper("settingsPrefDBRef").save("firstDayOfWeekRef", finalFirstDayOfWeek)

                }
                // The user is saved even when dateTimeSettings is null; the presenter gets back
                // the original request with no error.
                VaultUserManager(context).save(userInfo) {
                    presenter.responseFromUserInfo(loginRequest, null)
                }
            }

        }, {
            // On failure the request is reported as null, together with the error.
            presenter.responseFromUserInfo(null, it)
        })
    }

    override fun getAccessToken(serverAuthCode: String) {
        worker.getAccessToken(
                serverAuthCode,
                {
                    presenter.responseFromGetAccessToken(it)
                },
                {
                    presenter.responseFromGetAccessToken(null, it)
                }
        )
    }

    //region Supporting Methods

    private fun fetchOrganizationLoginInfo() {
        worker.getOrganizationLoginDetails({
            when {
                // A null success result gets no presenter call.
                it != null -> VaultUserManager(context).save(it) {
                    presenter.responseFromOrganizationLogin(it)
                }
            }
        }, {
            presenter.responseFromOrganizationLogin(null, it)
        })
    }

    private fun fetchAccessToken(accessToken: String?): String {
        // For an access token "abc" this returns "Bearer abc".
        return "Bearer ${accessToken.orDefault()}"
    }

    //Work manager setup
    private fun setPeriodicWorkRequest(loginRequest: LoginResponse) {
        val dateHelper = DateHelper()
        val exDate = dateHelper.utcToLocal(loginRequest.expires)

        val exCalendar = Calendar.getInstance()
        exCalendar.time = exDate
        val curCalendar = Calendar.getInstance()
        curCalendar.time = Date()

        //We want worker to work 5 mins before the expiration of accessToken i.e. if token is expiring in 25 min we want worker after 20 min and that's why subtracting 5 from below mentioned result.
        val durationInMin = fetchDurationInMin(curCalendar, exCalendar) - 5
        // Each run waits for a connected network.
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val tokenWork = PeriodicWorkRequest.Builder(TokenWorker::class.java,
                durationInMin.toLong(), TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()

        // REPLACE under the fixed name cancels any earlier token schedule, so repeated logins
        // leave only one.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("tokenRefreshWork", ExistingPeriodicWorkPolicy.REPLACE, tokenWork)
    }

    private fun fetchDurationInMin(startTime: Calendar, endTime: Calendar): Int {
        val diff = endTime.timeInMillis - startTime.timeInMillis
        // Integer division truncates toward zero; an expiry already past gives zero or a negative
        // count.
        return (diff / 1000 / 60).toInt()
    }

    //endregion
}
