/*
 * Loads absence statuses and special days either from the local dashboard database or from the
 * remote service, and reports them through callbacks. The database reads run on an IO coroutine,
 * convert the stored records with convertAbsences or convertSpecialDays, and then switch to Main
 * to deliver the result. Failures in those reads are logged and reported as an ErrorModel. The API
 * variants pass a request lambda to the inherited callApi. On success they compare the response
 * with the stored list, write it only when the sizes differ or an entry at the same position
 * differs, and then report the list read back from the database. Each step builds its own
 * DashboardDBManager from the application context, so calls share only the stored data and the
 * inherited service.
 */
package com.alnoria.android.scenes.absences.tabs_fragment.data

import android.annotation.SuppressLint
import com.alnoria.android.R
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.dashboard.dashboard.data.convertAbsences
import com.alnoria.android.scenes.dashboard.dashboard.data.convertSpecialDays
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBManager
import com.alnoria.android.services.DashboardServices
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AbsencesWorker : BaseWorker<DashboardServices>(DashboardServices::class.java) {

    @SuppressLint("LogNotTimber")
    fun getAbsencesFromDB(
        callback: (data: List<AbsenteeStatusModel>) -> Unit,
        errorResponse: ((ErrorModel?) -> Unit)
    ) {
        // This is a fresh scope that is not tied to any lifecycle; the read runs off the main
        // thread and the result is delivered by switching to Main.
        CoroutineScope(Dispatchers.IO).launch {

            try {
                val absences =
                    DashboardDBManager(VaultApplication.appContext).getAbsences()

                val dbAbsences = convertAbsences(absences.orDefault())

                withContext(Dispatchers.Main) {
                    callback.invoke(dbAbsences)
                }
            } catch (e: Exception) {
                // The error path launches a new Main scope rather than using withContext, so the
                // logging and reporting happen asynchronously after the IO coroutine has finished.
                CoroutineScope(Dispatchers.Main).launch {
                    Logger.getLogger(AbsencesWorker::class.java.name).warning(e.toString())
                    // Every failure maps to the same ErrorModel with code 0 and the
                    // unexpected_error string; the exception itself only reaches the log.
                    errorResponse.invoke(
                        ErrorModel(
                            0,
                            VaultApplication.appContext.getString(R.string.unexpected_error),
                            null
                        )
                    )
                }
            }
        }
    }

    @SuppressLint("LogNotTimber")
    fun getSpecialDayFromDB(
        callback: (data: List<SpecialDayModel>) -> Unit,
        errorResponse: ((ErrorModel?) -> Unit)
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val data = DashboardDBManager(VaultApplication.appContext).getHoliday()

                withContext(Dispatchers.Main) {
                    // Here the conversion runs inside the Main context, whereas the absences read
                    // converts on IO before switching.
                    callback.invoke(convertSpecialDays(data.orDefault()))
                }
            } catch (e: Exception) {
                CoroutineScope(Dispatchers.Main).launch {
                    // orEmpty keeps a null being passed to warning when the exception carries no
                    // message; the absences variant logs e.toString() instead, which also includes
                    // the exception class.
                    Logger.getLogger(AbsencesWorker::class.java.name).warning(e.localizedMessage.orEmpty())
                    errorResponse.invoke(
                        ErrorModel(
                            0,
                            VaultApplication.appContext.getString(R.string.unexpected_error),
                            null
                        )
                    )
                }
            }
        }
    }

    fun getAbsencesDataFromApi(
        callback: (data: List<AbsenteeStatusModel>?) -> Unit,
        errorResponse: ((ErrorModel?) -> Unit)
    ) {
        // callApi receives the request lambda, a success handler taking the response list, an
        // error handler, and false as its last argument.
        return callApi({
            service.getAbsentesStatusAsync(fetchToken())
        }, {
            // The success handler only starts a coroutine and returns; reading and comparing the
            // stored list happen on IO.
            CoroutineScope(Dispatchers.IO).launch {
                val dbAbsences =
                    convertAbsences(DashboardDBManager(VaultApplication.appContext).getAbsences()
                        .orDefault())

                // Same size: only store again when an entry at the same position differs
                if (it != null && it.isNotEmpty() && it.orDefault().size == dbAbsences.orDefault().size) {
                    // Only pairs with equal index are compared, but the inner loop still walks
                    // every stored entry for each response entry. If no position differs, nothing
                    // is saved and the callback gets the stored list.
                    var saved = false
                    // Example: a response of [A, B', C] against stored [A, B, C] matches at
                    // positions 0 and 2 and differs at 1. The list is then saved once and the
                    // callback gets the list read back, after nine inner calls in total for three
                    // entries each.
                    it.mapIndexed { apiIndex, api ->
                        dbAbsences?.mapIndexed { dbIndex, db ->
                            if (apiIndex == dbIndex) {
                                if (api != db && !saved) {
                                    saved = true
                                    // The whole response is saved and then read back, so the
                                    // callback sees the converted stored form rather than the raw
                                    // response.
                                    DashboardDBManager(VaultApplication.appContext).saveAbsences(it)
                                    val absences =
                                        DashboardDBManager(VaultApplication.appContext).getAbsences()
                                    withContext(Dispatchers.Main) {
                                        callback.invoke(convertAbsences(absences.orDefault()))
                                    }
                                    // return@mapIndexed ends only this inner lambda call and both
                                    // loops go on; later differing positions are skipped once
                                    // the list has been saved.
                                    return@mapIndexed
                                }
                            }
                        }
                    }
                    if (!saved) {
                        withContext(Dispatchers.Main) {
                            callback.invoke(dbAbsences)
                        }
                    }
                } else {
                    // Reached when the response is null, empty or a different size from the stored
                    // list, for example 4 entries against 3 stored. The response is saved as it
                    // is, null or empty included, and the callback gets what is read back.
                    DashboardDBManager(VaultApplication.appContext).saveAbsences(it)
                    val absences = DashboardDBManager(VaultApplication.appContext).getAbsences()
                    withContext(Dispatchers.Main) {
                        callback.invoke(convertAbsences(absences.orDefault()))
                    }
                }
            }
        }, {
            // Only failures reported by callApi arrive here; exceptions thrown inside the success
            // coroutine are not routed to errorResponse.
            errorResponse.invoke(it)
        }, false)
    }

    /**
     * Mirrors getAbsencesDataFromApi for special days, using saveHolidays and getHoliday in place
     * of the absence calls.
     */
    fun getSpecialDaysFromApi(
        callback: (data: List<SpecialDayModel>?) -> Unit,
        errorResponse: ((ErrorModel?) -> Unit)
    ) {
        return callApi({
            service.getSpecialDayAsync(fetchToken())
        }, {
            CoroutineScope(Dispatchers.IO).launch {
                val holidays = DashboardDBManager(VaultApplication.appContext).getHoliday()
                // The size check below uses the count of the raw stored holidays, while the
                // positional comparison uses the converted dbHolidays list.
                val dbHolidays = convertSpecialDays(holidays.orDefault())

                // Same size: only store again when an entry at the same position differs
                if (it != null && it.isNotEmpty() && it.orDefault().size == holidays.orDefault().size) {
                    // Same positional comparison as for absences, saving and reporting at most
                    // once.
                    var saved = false
                    it.mapIndexed { apiIndex, api ->
                        dbHolidays?.mapIndexed { dbIndex, db ->
                            if (apiIndex == dbIndex) {
                                if (api != db && !saved) {
                                    saved = true
                                    DashboardDBManager(VaultApplication.appContext).saveHolidays(it)
                                    val data =
                                        DashboardDBManager(VaultApplication.appContext).getHoliday()

                                    withContext(Dispatchers.Main) {
                                        callback.invoke(convertSpecialDays(data.orDefault()))
                                    }
                                    return@mapIndexed
                                }
                            }
                        }
                    }
                    if (!saved) {
                        withContext(Dispatchers.Main) {
                            callback.invoke(dbHolidays)
                        }
                    }
                } else {
                    // As with absences, a null, empty or different-sized response replaces the
                    // stored holidays before they are read back and converted.
                    DashboardDBManager(VaultApplication.appContext).saveHolidays(it)
                    val data =
                        DashboardDBManager(VaultApplication.appContext).getHoliday()

                    withContext(Dispatchers.Main) {
                        callback.invoke(convertSpecialDays(data.orDefault()))
                    }
                }
            }
        }, {
            errorResponse.invoke(it)
        }, false)
    }
}
