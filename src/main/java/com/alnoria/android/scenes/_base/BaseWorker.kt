/*
 * Runs Retrofit calls as coroutines, delivers their results on the main thread and manages a
 * shared progress spinner around them. Callers use callApi, callAllApi or callFileUploadApi. These
 * show the spinner, then hand each task to processTask or the upload helper, which checks
 * connectivity before running it; processTask also checks login first. When offline, attempts are
 * retried on a Timer after a fixed delay, counting down to zero before a not-connected error is
 * reported. When the user is not logged in, processTask exchanges the stored refresh token for new
 * tokens and re-runs the task; if the refresh fails, it calls MainActivity's logoutClicked.
 */
package com.alnoria.android.scenes._base

import android.app.Activity
import com.alnoria.android.R
import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.NetworkHelper
import com.alnoria.android.helpers.ProgressBarHelper
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.safeExecuteAsync
import com.alnoria.android.helpers.safeExecuteUploadFileAsync
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.LoginResponse
import com.alnoria.android.scenes.login.data.RefreshTokenModel
import com.alnoria.android.services.BusinessTripServices
import com.alnoria.android.services.LoginServices
import com.alnoria.android.services.ServiceFactory
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.runOnUiThread
import retrofit2.Call
import retrofit2.Response

/**
 * M is the Retrofit interface each subclass calls through service, and classType must be its Class
 * object so the factory can build it when the worker is constructed.
 */
open class BaseWorker<M>(classType: Class<M>) {
    /**
     * toggleSpinner adds and removes this helper's spinner on whatever activity VaultApplication
     * holds when the call runs.
     */
    private val pbHelper: ProgressBarHelper = ProgressBarHelper()
    /**
     * This is the Retrofit service generated for classType; makeRetrofitService already returns it
     * as M.
     */
    val service: M = ServiceFactory.makeRetrofitService(classType)
    /**
     * Built eagerly for every worker, whatever M is, and used by callers that pass
     * BusinessTripServices calls to callFileUploadApi.
     */
    val fileUploadService: BusinessTripServices = ServiceFactory.makeRetrofitServiceForFileUpload(BusinessTripServices::class.java)

    fun fetchToken() = KFun(VaultApplication.appContext).getToken()

    fun <T, U> callAllApi(
        task1: () -> Deferred<Response<T>>,
        task2: (() -> Deferred<Response<U>>)? = null,
        callback1: ((T) -> Unit)? = null,
        callback2: ((U) -> Unit)? = null,
        errorResponse1: ((ErrorModel) -> Unit)? = null,
        errorResponse2: ((ErrorModel) -> Unit)? = null,
        isShowLoader: Boolean = true
    ) {
        // The counter is shared by both success callbacks, which run on the main thread, so the
        // spinner hides only once every given task succeeds. Any single error hides it at once.
        var count = if (task2 == null) 1 else 0
        toggleSpinner(isShowLoader)
        // Example: with task2 null the counter starts at 1, so task1's success raises it to 2 and
        // hides the spinner; with both tasks given it starts at 0 and needs two successes.
        processTask(task1, callBack = {
            count++
            removeLoaderForTwoTask(count)
            callback1?.invoke(it)
        }, errorResponse = {
            toggleSpinner(false)
            errorResponse1?.invoke(it)
        })
        // processTask only launches a coroutine and returns, so task2 starts without waiting for
        // task1, and their callbacks can arrive in either order.
        task2?.apply {
            processTask(task2, callBack = {
                count++
                removeLoaderForTwoTask(count)
                callback2?.invoke(it)
            }, errorResponse = {
                toggleSpinner(false)
                errorResponse2?.invoke(it)
            })
        }
    }

    fun <T, U, V> callAllApi(
        task1: () -> Deferred<Response<T>>,
        task2: (() -> Deferred<Response<U>>)? = null,
        task3: (() -> Deferred<Response<V>>)? = null,
        callback1: ((T) -> Unit)? = null,
        callback2: ((U) -> Unit)? = null,
        callback3: ((V) -> Unit)? = null,
        errorResponse1: ((ErrorModel) -> Unit)? = null,
        errorResponse2: ((ErrorModel) -> Unit)? = null,
        errorResponse3: ((ErrorModel) -> Unit)? = null,
        isShowLoader: Boolean = true
    ) {
        // Same scheme as the two-task version, except the count runs to three, so the spinner
        // hides only after every given task succeeds.
        var count = listOf(task2, task3).count { it == null }
        toggleSpinner(isShowLoader)
        // Example: with task2 given and task3 null the counter starts at 1, and two successes
        // bring it to 3; with all three given it starts at 0 and needs three.
        processTask(task1, callBack = {
            count++
            removeLoaderForThreeTask(count)
            callback1?.invoke(it)
        }, errorResponse = {
            toggleSpinner(false)
            errorResponse1?.invoke(it)
        })
        task2?.apply {
            processTask(task2, callBack = {
                count++
                removeLoaderForThreeTask(count)
                callback2?.invoke(it)
            }, errorResponse = {
                toggleSpinner(false)
                errorResponse2?.invoke(it)
            })
        }
        task3?.apply {
            processTask(task3, callBack = {
                count++
                removeLoaderForThreeTask(count)
                callback3?.invoke(it)
            }, errorResponse = {
                toggleSpinner(false)
                errorResponse3?.invoke(it)
            })
        }
    }

    private fun removeLoaderForTwoTask(count: Int) {
        if(count >= 2){
            toggleSpinner(false)
        }
    }

    private fun removeLoaderForThreeTask(count: Int) {
        if(count >= 3){
            toggleSpinner(false)
        }
    }

    // Runs the task when logged in; otherwise refreshes the token first and logs out if that fails.
    private fun <T> processTask(
        task: () -> Deferred<Response<T>>,
        callBack: (T) -> Unit,
        errorResponse: ((ErrorModel) -> Unit)?,
        attempts: Int = 3
    ) {
        // A new scope on the IO dispatcher means the caller returns at once; every callback is
        // posted back through setOnUiThread.
        CoroutineScope(Dispatchers.IO).launch {
            VaultUserManager(VaultApplication.appContext).isLoggedIn {
                if (it) {
                    if (NetworkHelper().networkCheck().orDefault()) safeExecuteAsync(
                        {
                            task()
                        },
                        {
                            setOnUiThread {
                                // T is erased at runtime, so this cast is unchecked, and a body of
                                // the wrong type fails only where the callback uses it.
                                callBack(it as T)
                            }
                        },
                        {
                            setOnUiThread {
                                errorResponse?.invoke(it.orDefault())
                            }
                        },
                        {
                        })
                    else {
                        setOnUiThread {
                            // Error code 0 is used here, while callApi and callFileUploadApi use
                            // Integer.MIN_VALUE for the same not-connected message.
                            val errorModel = ErrorModel(
                                0,
                                VaultApplication.appContext.getString(R.string.not_connected_to_network),
                                null
                            )
                            // Passing false keeps retries from showing the spinner again. The
                            // retry re-enters callApi, which wraps callBack and errorResponse with
                            // setForSuccess and setForError.
                            retryCallApi(false, attempts, task, callBack, errorResponse, errorModel)
                        }
                    }
                } else
                    refreshTokenAndRetry({ _isSuccess ->
                        _isSuccess?.let {
                            // Only a true result re-runs the whole check. The re-run uses the
                            // default three attempts rather than the caller's remaining count.
                            if (it) processTask(task, callBack, errorResponse)
                        }
                    }, {
                        // Any refresh failure, including missing token info, stops the loader and
                        // logs out; if the current activity is not a MainActivity, the cast
                        // throws.
                        setOnUiThread {
                            (VaultApplication.activity as MainActivity).apply {
                                isLoading(false)
                                logoutClicked(false)
                            }
                        }
                    })
            }
        }
    }

    fun <T> callApi(
        task: () -> Deferred<Response<T>>,
        callback: ((T) -> Unit)?,
        errorResponse: ((ErrorModel) -> Unit)? = null,
        isShowLoader: Boolean = false,
        attempts: Int = 3
    ) {
        // Every outcome below ends in setForSuccess or setForError, and both hide the spinner
        // whether or not it was shown.
        toggleSpinner(isShowLoader)
            if (NetworkHelper().networkCheck().orDefault()){
                // The wrappers add a second main-thread post after processTask's own and hide the
                // spinner before the caller's callback runs.
                processTask(task, { setForSuccess(callback, it) }, { setForError(errorResponse, it) })

            }else{
                val errorModel =
                    ErrorModel(
                        Integer.MIN_VALUE,
                        VaultApplication.appContext.getString(R.string.not_connected_to_network),
                        HashMap()
                    )
                // Example: offline with attempts 3, callApi runs at attempts 3, 2, 1 and 0 about
                // one second apart. retryCallApi reports the error when it sees 0, so there are
                // four connectivity checks in all.
                retryCallApi(isShowLoader, attempts, task, callback, errorResponse, errorModel)
            }
    }

    internal fun <T> retryCallApi(
        isShowLoader: Boolean = true,
        attempts: Int,
        task: () -> Deferred<Response<T>>,
        callback: ((T) -> Unit)?,
        errorCallback: ((ErrorModel) -> Unit)?,
        error: ErrorModel
    ) {
        // Zero means the retries are used up, so the stored not-connected error goes to the
        // caller. Any other count waits and re-enters callApi with one fewer attempt.
        when (attempts) {
            0 -> {
                setOnUiThread {
                    setForError(errorCallback, error)
                }
            }
            else -> {
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Cancelling inside run ends this one-shot Timer's background thread,
                        // which would otherwise stay alive after the task has run.
                        timer.cancel()
                        callApi(
                            task,
                            callback,
                            errorCallback,
                            isShowLoader,
                            attempts - 1
                        )
                    }
                }, 1000)
            }
        }
    }

    /**
     * Anko's Context extension runs this on the UI thread, so it can be called from any thread;
     * VaultApplication.activity must be an Activity when it runs.
     */
    private fun toggleSpinner(show: Boolean) = VaultApplication.appContext.runOnUiThread {
        if (show) {
            pbHelper.add((VaultApplication.activity as Activity))
        } else {
            pbHelper.remove((VaultApplication.activity as Activity))
        }
    }


    /**
     * Takes a Retrofit Call factory instead of a Deferred and bypasses processTask, so no login
     * check or token refresh happens before the upload.
     */
    fun <T> callFileUploadApi(
        task: () -> Call<T>,
        callback: (T) -> Unit,
        errorResponse: ((ErrorModel) -> Unit)? = null,
        attempts: Int = 3,
        isShowLoader: Boolean = false
    ) {
        toggleSpinner(isShowLoader)
        if (NetworkHelper().networkCheck().orDefault())
            safeExecuteUploadFileAsync(
                {
                    task()
                },
                {
                    setOnUiThread {
                        // With this post and the one inside setForSuccess, the callback runs after
                        // two main-thread posts, once the spinner is hidden.
                        setForSuccess(callback, it as T)
                    }
                },
                {
                    setOnUiThread {
                        setForError(errorResponse, it.orDefault())
                    }
                }, {
                })
        else {
            val errorModel =
                ErrorModel(
                    Integer.MIN_VALUE,
                    VaultApplication.appContext.getString(R.string.not_connected_to_network),
                    HashMap()
                )
            // Example: offline with attempts 3, the error is reported after about 1.5 seconds,
            // since retries are 500 ms apart and always run with the loader off.
            retryCallApiForUploadFile(attempts, task, errorResponse, callback, errorModel)
        }
    }

    private fun <T> retryCallApiForUploadFile(
        attempts: Int,
        task: () -> Call<T>,
        errorCallback: ((ErrorModel) -> Unit)?,
        callback: (T) -> Unit,
        error: ErrorModel
    ) {
        when (attempts) {
            0 -> {
                setOnUiThread {
                    setForError(errorCallback, error)
                }
            }
            else -> {
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        callFileUploadApi(
                            task,
                            callback,
                            errorCallback,
                            attempts - 1,
                            false
                        )
                    }
                }, 500)
            }
        }
    }

    internal fun setOnUiThread(callBack: () -> Unit) {
        // Each call starts a new scope on the main dispatcher and returns without waiting, so
        // callBack runs on a later main-thread turn even when called from the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            callBack()
        }
    }

    internal fun setForError(
        errorResponse: ((ErrorModel) -> Unit)?,
        it: ErrorModel
    ) {
        // The spinner is hidden before the handler runs, and it is hidden even when the handler is
        // null.
        setOnUiThread {
            toggleSpinner(false)
            errorResponse?.invoke(it)
        }
    }

    internal fun <T> setForSuccess(callback: ((T) -> Unit)?, it: T) {
        setOnUiThread {
            toggleSpinner(false)
            callback?.invoke(it)
        }
    }

    internal fun refreshTokenAndRetry(
        callback: (Boolean?) -> Unit,
        errorCallback: ((ErrorModel?) -> Unit)?
    ) {
        val ctx = VaultApplication.appContext
        // Exchanges the stored refresh token for new tokens; when no token info is stored, the
        // error callback receives null.
        VaultUserManager(ctx).getTokenInfo {
            if (it != null) {
                val input = RefreshTokenModel(it.refreshToken)
                refreshToken(input, { token ->
                    token?.let {
                        // The new tokens are saved through VaultUserManager, then, in its
                        // completion callback, written encrypted into the loginDB preferences
                        // under keys from string resources. callback receives true only after both
                        // writes.
                        VaultUserManager(ctx).save(
                            token
                        ) {
                            SharedPreferenceHelper("loginDB").saveEncryptedValue(
                                VaultApplication.appContext.getString(R.string.assTok),
                                token.accessToken
                            )
                            SharedPreferenceHelper("loginDB").saveEncryptedValue(
                                VaultApplication.appContext.getString(R.string.refTok),
                                token.refreshToken
                            )
                            callback(true)
                        }
                    }
                }, {
                    errorCallback?.invoke(it)
                })
            } else
                errorCallback?.invoke(null)
        }
    }

    internal fun refreshToken(
        refreshTokenModel: RefreshTokenModel,
        callback: (LoginResponse?) -> Unit,
        errorResponse: (ErrorModel?) -> Unit
    ) {
        // The refresh call shows the spinner, and each of the three completion lambdas below hides
        // it again. It goes through a new LoginServices instance rather than this worker's
        // service.
        toggleSpinner(true)
        ServiceFactory.makeRetrofitService(LoginServices::class.java).apply {
            safeExecuteAsync(
                {
                    refreshTokenAsync(
                        refreshTokenModel
                    )
                },
                {
                    toggleSpinner(false)
                    callback.invoke(it)
                },
                {
                    toggleSpinner(false)
                    errorResponse.invoke(it)
                },
                {
                    toggleSpinner(false)
                })
        }
    }
}
