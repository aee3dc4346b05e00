/*
 * Refreshes the saved login tokens as a WorkManager job and then syncs the user's profile and date
 * and time settings. doWork blocks on a one-count latch until refreshTokenAndRetry reports through
 * one of its two callbacks. That method reads the stored token info, calls the refresh endpoint
 * through refreshToken, saves the new token model and writes both tokens into encrypted shared
 * preferences before reporting success. Only then does it build a bearer header and start
 * fetchUserInfo, which aligns the stored time format, date format and first day of week with the
 * server values and saves the user.
 */
package com.alnoria.android.scenes._base

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.CountDownLatch
import com.alnoria.android.R
import com.alnoria.android.helpers.EAppTimeFormat
import com.alnoria.android.helpers.ESettingsDateFormApi
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.safeExecuteAsync
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.LoginResponse
import com.alnoria.android.scenes.login.data.LoginWorker
import com.alnoria.android.scenes.login.data.RefreshTokenModel
import com.alnoria.android.services.LoginServices
import com.alnoria.android.services.ServiceFactory
import com.alnoria.android.services.VaultFirebaseMessagingService

class TokenWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    /**
     * Shared LoginWorker instance that fetchUserInfo uses to load the user with the new bearer
     * token.
     */
    val worker : LoginWorker = LoginWorker()

    override fun doWork(): Result {

        // Starts as success, so a null or false callback also ends as success; only errorCallback
        // turns it into failure.
        var result = Result.success()
        // A count of one means the first callback to fire releases doWork. Each callback assigns
        // result before counting down, and the latch's happens-before rule makes that write
        // visible to the return below.
        val latch = CountDownLatch(1)

        refreshTokenAndRetry(
            callback = {
                if (it == true) {
                    result = Result.success()
                }
                latch.countDown()
            },
            errorCallback = {
                result = Result.failure()
                latch.countDown()
            }
        )
        // Worker.doWork runs on a background thread, so this blocking wait for the asynchronous
        // refresh does not stall the UI.
        latch.await()
        return result
    }

    /**
     * Chains token lookup, the refresh call and token persistence. It reports true only after both
     * new tokens are written.
     */
    private fun refreshTokenAndRetry(
        callback: (success: Boolean?) -> Unit,
        errorCallback: (ErrorModel?) -> Unit
    ) {

        val appContext = VaultApplication.appContext

        val userManager = VaultUserManager(appContext)

        userManager.getTokenInfo { tokenInfo ->
            if (tokenInfo != null) {
                // The refresh request carries only the stored refresh token.
                var refreshModel = RefreshTokenModel(token = tokenInfo.refreshToken)
                // A refresh error is forwarded to errorCallback. A null response is reported to
                // callback as null.
                refreshToken(refreshModel,
                    success = { newTokenModel ->
                        if (newTokenModel != null) {
                            // Tokens are saved to the user manager first and then to preferences
                            // inside its completion. This ordering means doWork resumes only once
                            // all three writes are done.
                            VaultUserManager(appContext).save(newTokenModel) {
                                val sharedPrefDb = SharedPreferenceHelper("loginDB")
                                // Preference keys come from string resources, so both tokens share
                                // one store under resource-defined keys.
                                val storedValueAT = VaultApplication.appContext.getString(R.string.assTok)
                                sharedPrefDb.saveEncryptedValue(storedValueAT, newTokenModel.accessToken)
                                
                                val sharedPrefDbAT = SharedPreferenceHelper("loginDB")
                                val storedValueRT = VaultApplication.appContext.getString(R.string.refTok)
                                sharedPrefDbAT.saveEncryptedValue(storedValueRT, newTokenModel.refreshToken)

                                // Releases the latch before the user info fetch starts, so doWork
                                // does not wait for that fetch.
                                callback(true)

                                val bearerToken = fetchAccessToken(newTokenModel.accessToken)
                                fetchUserInfo(bearerToken)
                            }
                        } else {
                            callback(null)
                        }
                    },
                    errorResponse = errorCallback
                )
            } else {
                errorCallback(null)
            }
        }
    }

    /**
     * Builds the Retrofit LoginServices and runs the refresh call through safeExecuteAsync,
     * forwarding its success value and error unchanged.
     */
    internal fun refreshToken(
        refreshTokenModel: RefreshTokenModel,
        success: ((LoginResponse?) -> Unit),
        errorResponse: (ErrorModel?) -> Unit
    ) {
        val service = ServiceFactory.makeRetrofitService(LoginServices::class.java)
        safeExecuteAsync(
            task = { service.refreshTokenAsync(refreshTokenModel) },
            onSuccess = { success(it) },
            onError = { errorResponse(it) },
            onDone = { }
        )
    }

    /**
     * Failures are swallowed by the empty errorResponse, so user sync never affects the worker
     * result.
     */
    internal fun fetchUserInfo(accessToken: String) {
        worker.fetchUserInfo(
            accessToken = accessToken,
            callback = { user ->
                if (user != null) {
                    val dateTimeSettings = user.dateTimeSettings
                    if (dateTimeSettings != null) {
                        val currentTimeFormatApi = dateTimeSettings.timeFormat
                        // True means 24-hour time. TIME12hrs and any unrecognised value both map
                        // to false.
                        val timeFormat = when (currentTimeFormatApi) {
                            EAppTimeFormat.TIME12hrs.value -> {
                                false
                            }

                            EAppTimeFormat.TIME24hrs.value -> {
                                true
                            }

                            else -> {
                                false
                            }
                        }

                        val currentDateFormatApi = dateTimeSettings.dateFormat
                        // Any date format value other than the two known ones falls back to
                        // NOT_SET.format.
                        val dateFormat = when (currentDateFormatApi) {
                            ESettingsDateFormApi.DDMMYYYY.value -> {
                                ESettingsDateFormApi.DDMMYYYY.format
                            }

                            ESettingsDateFormApi.MMDDYYYY.value -> {
                                ESettingsDateFormApi.MMDDYYYY.format
                            }

                            else -> {
                                ESettingsDateFormApi.NOT_SET.format
                            }
                        }

                        // Stored settings are kept only when they match the server values
                        val existingTimeFormat = SharedPreferenceHelper("settingsPrefDBRef").getBool("timeFormatRef")
                        // Both branches yield timeFormat, so the server value is always written
                        // back. For example, a stored true with a server 12-hour format saves
                        // false.
                        val timeFormatValue = if (existingTimeFormat != null && timeFormat == existingTimeFormat) {
                            existingTimeFormat
                        } else {
                            timeFormat
                        }
                        val existingDateFormat = SharedPreferenceHelper("settingsPrefDBRef").getString("dateFormatRef")
                        val dateFormatValue = if (!existingDateFormat.isStringNullAndBlank() && dateFormat == existingDateFormat) {
                            existingDateFormat
                        } else {
                            dateFormat
                        }

                        val existingFirstDay = SharedPreferenceHelper("settingsPrefDBRef").getInt("firstDayOfWeekRef")
                        // -1 is treated as no stored value. In either branch the result equals
                        // startDayOfWeek, so a stored 1 with a server value of 0 saves 0.
                        val firstDayValue = if (existingFirstDay == -1 || existingFirstDay != dateTimeSettings.startDayOfWeek) {
                            dateTimeSettings.startDayOfWeek
                        } else {
                            existingFirstDay
                        }

                        SharedPreferenceHelper("settingsPrefDBRef").save("timeFormatRef", timeFormatValue)
                        SharedPreferenceHelper("settingsPrefDBRef").save("dateFormatRef", dateFormatValue)
                        SharedPreferenceHelper("settingsPrefDBRef").save("firstDayOfWeekRef", firstDayValue)
                    }
                    // The user is saved even when dateTimeSettings is null. Once saved, the
                    // current FCM token is requested with an empty callback.
                    VaultUserManager(applicationContext).save(user) {
                        VaultFirebaseMessagingService().getCurrentFCMToken { }
                    }
                }
            },
            errorResponse = {
            }
        )
    }

    /**
     * Prefixes the scheme, for example "abc" gives "Bearer abc"; a null token is passed through
     * orDefault first.
     */
    internal fun fetchAccessToken(accessToken: String?): String {
        return "Bearer ${accessToken.orDefault()}"
    }

    companion object {
        const val KEY_WORKER = "key_worker"
    }
}
