/*
 * Runs work and network calls so that exceptions turn into callbacks instead of crashes.
 * safeExecute wraps a synchronous task, safeExecuteAsync awaits a Deferred Retrofit Response on
 * the IO dispatcher, and safeExecuteUploadFileAsync enqueues a Retrofit Call. Both async helpers
 * check connectivity first. They map failures to an ErrorModel with code 0, or to one parsed from
 * the error body by deserializeResponseError, and end each path with onDone. safeLogException is
 * the shared sink that logs errors and, when online, reports them to Crashlytics.
 */
package com.alnoria.android.helpers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.logger.Logger
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

/**
 * The callback also runs inside the try, so if it throws, the catch invokes it a second time with
 * a null result and that exception.
 */
fun <T> safeExecute(task: () -> T,
                    callback: (T?, Exception?) -> Unit) {
    try {
        callback(task(), null)
    } catch (ex: Exception) {
        safeLogException(ex)
        callback(null, ex)
    }
}

fun <T> safeExecuteAsync(task: () -> Deferred<Response<T>>,
                         onSuccess: (T?) -> Unit,
                         onError: (ErrorModel?) -> Unit,
                         onDone: () -> Unit) {
    // When offline, onError and onDone run synchronously on the caller's thread and no coroutine
    // is started.
    if (!NetworkHelper().networkCheck().orDefault()) {
        Logger.e(VaultApplication.appContext.getString(R.string.not_connected_to_network))
        onError(ErrorModel(0, VaultApplication.appContext.getString(R.string.not_connected_to_network), null))
        onDone()
        return
    }

    // The coroutine runs on Dispatchers.IO, so onSuccess, onError and onDone are called on a
    // background thread, and callers must switch threads before touching views.
    CoroutineScope(Dispatchers.IO).launch() {
        try {
            val deferred = task()
            val response = deferred.await()
            // Only status 200 counts as success; for example, a 201 or 204 response is treated as
            // an error and its error body is parsed.
            if (response.isSuccessful && response.code() == 200) {
                Logger.d("$task \n ${response.body()}")
                onSuccess(response.body())
            } else {
                safeLogException(HttpException(response))
                val eventModel = deserializeResponseError(response)
                if (eventModel?.Message != null){
                    deferred.cancel()
                }
                Logger.d("Error from server: ${response.message()}")
                onError(eventModel)
            }
            onDone()
        } catch (ex: Exception) {
            safeLogException(ex)
            // Exceptions from the task, the await or the success and error callbacks all end here
            // with a generic message.
            onError(ErrorModel(0, VaultApplication.appContext.getString(R.string.unexpected_error), null))
            onDone()
        }
    }
}

/**
 * Returns null when the error body parses to JSON null, and a generic ErrorModel with code 0 when
 * reading or parsing fails, such as when the body is absent and an empty string is parsed.
 */
private fun <T> deserializeResponseError(response: Response<T>): ErrorModel? {
    return try {
        val type: Type? = Types.newParameterizedType(
            ErrorModel::class.java,
            Integer::class.java,
            MutableList::class.java,
            String::class.java
        )
        val moshi: JsonAdapter<ErrorModel> = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<ErrorModel>(type)
        moshi.fromJson(response.errorBody()?.string() ?: "")
    } catch (ignore: Exception) {
        ErrorModel(0, VaultApplication.appContext.getString(R.string.unexpected_error), null)
    }
}

fun <T> safeExecuteUploadFileAsync(task: () -> Call<T>,
                         onSuccess: (T?) -> Unit,
                         onError: (ErrorModel?) -> Unit,
                         onDone: () -> Unit) {
    if (!NetworkHelper().networkCheck().orDefault()) {
        onError(ErrorModel(0, VaultApplication.appContext.getString(R.string.not_connected_to_network), null))
        onDone()
        return
    }

    CoroutineScope(Dispatchers.IO).launch() {
        try {
            // enqueue returns at once and the outcome arrives later through onResponse or
            // onFailure, so the surrounding try only catches failures while building or enqueuing
            // the call.
            task().enqueue(object: Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful && response.code() == 200) {
                        Logger.d("$task \n ${response.body()}")
                        onSuccess(response.body())
                    } else {
                        safeLogException(HttpException(response))
                        val eventModel = deserializeResponseError(response)
                        onError(eventModel)
                    }
                    onDone()
                }

                // Transport failures are logged here but are not passed to safeLogException.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    Logger.e(VaultApplication.appContext.getString(R.string.unexpected_error))
                    onError(ErrorModel(0, VaultApplication.appContext.getString(R.string.unexpected_error), null))
                    onDone()
                }
            })
        } catch (ex: Exception) {
            safeLogException(ex)
            onError(ErrorModel(0, VaultApplication.appContext.getString(R.string.unexpected_error), null))
            onDone()
        }
    }
}

fun safeLogException(ex: Exception) {
    Logger.e("error: $ex")
    val networkHelpers = NetworkHelper()
    // Crashlytics reporting is skipped when the network check fails, and the error is then only
    // logged locally.
    if (networkHelpers.networkCheck().orDefault()) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }
}
