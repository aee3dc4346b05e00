/*
 * Runs Retrofit coroutine calls and file uploads for login screens, showing a progress spinner
 * while they run and delivering each result or error on the main thread. Every entry point checks
 * connectivity first. When offline, it schedules a retry on a Timer with one fewer attempt, and at
 * zero attempts it reports a "not connected" ErrorModel. callAllApi starts two or three tasks
 * together and counts successes to decide when to hide the spinner. The spinner and the
 * connectivity check both go through VaultApplication.activity.
 */
package com.alnoria.android.scenes._base

import android.content.Context
import android.net.ConnectivityManager
import com.alnoria.android.R
import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.ProgressBarHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.fetchHQBaseUrl
import com.alnoria.android.helpers.safeExecuteAsync
import com.alnoria.android.helpers.safeExecuteUploadFileAsync
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.services.ServiceFactory
import java.util.Timer
import java.util.TimerTask
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.runOnUiThread
import retrofit2.Call
import retrofit2.Response

open class BaseWorkerForLogin<M>(classType: Class<M>) {
    /**
     * If building the service throws, the exception message is logged and the service is built
     * against the HQ base URL instead.
     */
    var service = try {
        ServiceFactory.makeRetrofitService(classType)
    }
    catch (ex : Exception){
        Logger.getLogger(BaseWorkerForLogin::class.java.name).warning(ex.localizedMessage.orDefault())
        ServiceFactory.makeRetrofitServiceHQ(classType, fetchHQBaseUrl())
    }
    /**
     * Always built against the HQ base URL, whichever path built service.
     */
    val hqServices = ServiceFactory.makeRetrofitServiceHQ(classType, fetchHQBaseUrl())
    fun fetchToken(): String {
        return KFun(VaultApplication.appContext).getToken()
    }

    fun <T, U> callAllApi(
        task1: (() -> Deferred<Response<T>>),
        task2: (() -> Deferred<Response<U>>)? = null,
        callback1: ((T) -> Unit)? = null,
        callback2: ((U) -> Unit)? = null,
        errorResponse1: ((ErrorModel) -> Unit)? = null,
        errorResponse2: ((ErrorModel) -> Unit)? = null,
        isShowLoader: Boolean = true
    ) {
        // Both success callbacks increment this counter, and both run on the main dispatcher
        // through setOnUiThread. When both tasks succeed, count reaches 2 and the spinner is
        // hidden; any failure hides it at once.
        var count = 0
        toggleSpinner(isShowLoader)
        // With no second task there is nothing to wait for, so the first success hides the spinner
        // directly.
        processTask(task = task1,
            callBack = {
                count++
                if (task2 == null) toggleSpinner(false) else removeLoaderForTwoTask(count)
                callback1?.invoke(it)
            }, errorResponse = {
                toggleSpinner(false)
                errorResponse1?.invoke(it)
            })
        //fetch second data
        if (task2 != null) {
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
        task1: (() -> Deferred<Response<T>>),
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
        // Seeded with the number of absent tasks so the present ones alone reach the threshold of
        // 3. For example, with task3 null, count starts at 1, and successes of task1 and task2
        // bring it to 3.
        var count = listOf(task2, task3).count { it == null }
        toggleSpinner(isShowLoader)
        processTask(task = task1,
            callBack = {
                count++
                removeLoaderForThreeTask(count)
                callback1?.invoke(it)
            }, errorResponse = {
                toggleSpinner(false)
                errorResponse1?.invoke(it)
            })
        //fetch second data
        if (task2 != null) {
            processTask(task = task2, callBack = {
                count++
                removeLoaderForThreeTask(count)
                callback2?.invoke(it)
            }, errorResponse = {
                toggleSpinner(false)
                errorResponse2?.invoke(it)
            })
        }
        //fetch third data
        if (task3 != null) {
            processTask(task = task3, callBack = {
                count++
                removeLoaderForThreeTask(count)
                callback3?.invoke(it)
            }, errorResponse = {
                toggleSpinner(false)
                errorResponse3?.invoke(it)
            })
        }
    }

    /**
     * Only hides the spinner once the count of completions reaches the two-task total.
     */
    private fun removeLoaderForTwoTask(count: Int) {
        if (count >= 2) {
            toggleSpinner(false)
        }
    }

    private fun removeLoaderForThreeTask(count: Int) {
        if (count >= 3) {
            toggleSpinner(false)
        }
    }

    /**
     * This does not hide the spinner on success; the caller's callBack decides that. When offline
     * it hands off to retryCallApi with isShowLoader true, which re-enters callApi and shows the
     * spinner again.
     */
    private fun <T> processTask(
        task: (() -> Deferred<Response<T>>),
        callBack: (T) -> Unit,
        errorResponse: ((ErrorModel) -> Unit)?,
        attempts: Int =  3
    ) {
        if (networkCheck()) {
            safeExecuteAsync(task, {
                setOnUiThread {
                    // The cast is unchecked because the result arrives through safeExecuteAsync.
                    callBack(it as T)
                }
            }, {
                setOnUiThread {
                    errorResponse?.invoke(it.orDefault())
                }
            }, {})
        } else {
            // The offline retry later goes through callApi, so a callAllApi task that recovers has
            // its result wrapped by setForSuccess, which hides the spinner.
            retryCallApi(true, attempts, task, callBack, errorResponse,
                ErrorModel(Int.MIN_VALUE, VaultApplication.appContext.getString(
                        R.string.not_connected_to_network), HashMap())
            )
        }
    }

    /**
     * Wraps the caller's callbacks in setForSuccess or setForError so the spinner is removed
     * before the caller sees the outcome. With the default 3 attempts and no network, calls run
     * with attempts 3, 2, 1 and 0 about a second apart, and then the error is reported.
     */
    fun <T> callApi(task: (() -> Deferred<Response<T>>),
                    callback: (T) -> Unit,
                    errorResponse: ((ErrorModel) -> Unit)? = null,
                    isShowLoader: Boolean = true, attempts: Int =3) {
        // Runs on every attempt, including retries started by the timer.
        toggleSpinner(isShowLoader)
        if (networkCheck()) {
            processTask(task = task, callBack = { setForSuccess(callback, it)}
            ,errorResponse = {setForError(errorResponse, it)})
        } else {
            retryCallApi(isShowLoader, attempts, task, callback, errorResponse,
                ErrorModel(
                    Int.MIN_VALUE,
                    VaultApplication.appContext.getString(R.string.not_connected_to_network),
                    HashMap()))
        }
    }

    private fun <T> retryCallApi(isShowLoader: Boolean,
                                 attempts: Int,
                                 task: (() -> Deferred<Response<T>>),
                                 callback: (T) -> Unit,
                                 errorCallback: ((ErrorModel) -> Unit)?,
                                 error: ErrorModel) {

        // When attempts are exhausted the stored error is delivered. setForError posts to the main
        // thread again, so the callback is queued twice before it runs.
        if (attempts == 0) {
            setOnUiThread { setForError(errorCallback, error) }
        } else {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling inside run lets the timer's thread end after this single
                    // scheduled task.
                    timer.cancel()
                    callApi(task, callback, errorCallback, isShowLoader, attempts - 1)
                }
            }, 1000)
        }
    }


    // Progress Spinner
    private fun toggleSpinner(show: Boolean) {
        // Anko's runOnUiThread is used because callers may be on a timer or background thread.
        VaultApplication.appContext.runOnUiThread {
            if (show) pbHelper.add(VaultApplication.activity!!) else pbHelper.remove(VaultApplication.activity!!)
        }
    }

    /**
     * A single helper per worker instance, so add and remove calls pair up on the same object.
     */
    private val pbHelper = ProgressBarHelper()

    private fun networkCheck(): Boolean {
        // Reports true only when there is an active network that is connected.
        val cm = VaultApplication.activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Always shows the spinner, and takes a plain Retrofit Call instead of a Deferred.
     */
    fun <T> callFileUploadApi(task: () -> Call<T>,
                              callback: (T) -> Unit,
                              errorResponse: ((ErrorModel) -> Unit)? = null,
                              attempts: Int =3) {
        toggleSpinner(true)
        if (networkCheck()) {
            safeExecuteUploadFileAsync(task, {
                setOnUiThread {
                    setForSuccess(callback, it as T)
                }
            }, {
                setOnUiThread {
                    setForError(errorResponse, it.orDefault())
                }
            }) {}
        } else {
            // The retry calls back into this method, so each attempt shows the spinner again.
            retryCallApiForUploadFile(attempts, task, errorResponse, callback,
                    ErrorModel(Int.MIN_VALUE,
                        VaultApplication.appContext.getString(R.string.not_connected_to_network),
                            HashMap())
            )
        }
    }

    private fun<T> retryCallApiForUploadFile(attempts: Int,
                                         task: () -> Call<T>,
                                         errorCallback: ((ErrorModel) -> Unit)?,
                                         callback: (T) -> Unit,
                                         error: ErrorModel) {

        if (attempts == 0) {
            setOnUiThread { setForError(errorCallback, error) }
        } else {
            // Upload retries wait 100 ms, compared with 1000 ms in retryCallApi.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    callFileUploadApi(task, callback, errorCallback, attempts - 1)
                }
            }, 100)
        }
    }

    // Runs the callback on the main thread
    internal fun setOnUiThread(callBack: () -> Unit) {
        // Launches on IO and switches to Main, so the method returns before callBack runs, and the
        // callback always executes on the main dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                callBack()
            }
        }
    }
    //To remove progress bar if error
    internal fun setForError(
        errorResponse: ((ErrorModel) -> Unit)?,
        error: ErrorModel
    ) {
        // The spinner is removed before the error callback so that callback can show its own UI.
        setOnUiThread {
            toggleSpinner(false)
            errorResponse?.invoke(error)
        }
    }
    //To remove progress bar With response
    internal fun <T> setForSuccess(
        callback: (T) -> Unit,
        data: T
    ) {
        // Same order as setForError: hide the spinner, then hand the data to the caller.
        setOnUiThread {
            toggleSpinner(false)
            callback(data)
        }
    }

}
