/*
 * Loads time-tracking entries either from the local database cache or from the server, and reports
 * them through callbacks on the main dispatcher after doing the work on the IO dispatcher. The
 * cache is only used for the current day: both entry points call isTodaySelected on the start
 * date, and any other day is answered without touching the cache. After a server fetch for today,
 * the cache is overwritten when needed and re-read, so callers receive the stored list rather than
 * the raw response. A null result tells the caller there is nothing new to show.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.data

import com.alnoria.android.R
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.TimeTrackingDBManager
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.convertTTListFromDB
import com.alnoria.android.services.TimeTrackingServices
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimeTrackingListWorker: BaseWorker<TimeTrackingServices>(TimeTrackingServices::class.java) {

        /**
         * Reads the whole cache and hands it back only when it is non-empty and startDate is
         * today; every other case yields null, and any exception, including a startDate that does
         * not parse, becomes an ErrorModel with code 0 and the unexpected-error string.
         */
        fun getTimeTrackingFromDB(startDate:String, callback: (timeSheetList: List<TimeTrackingModel>?) -> Unit,
                                  errorResponse: (error:ErrorModel?) -> Unit) {
            CoroutineScope(IO).launch {
                try {
                    val timeTrackingDBManager = TimeTrackingDBManager(VaultApplication.appContext)
                    val dbListData = timeTrackingDBManager.getTimeTrackingInfo().convertTTListFromDB()
                    if (!dbListData.isNullOrEmpty() && dbListData.size > 0) {
                        if (startDate.isNotEmpty()) {

                            if(isTodaySelected(startDate)){
                                withContext(Main) {
                                    callback(dbListData)
                                }
                            }else{
                                withContext(Main) {
                                    callback(null)
                                }
                            }
                        }else{
                            withContext(Main) {
                                callback(null)
                            }
                        }
                    }else{
                        withContext(Main) {
                            callback(null)
                        }
                    }
                } catch (e: Exception) {
                    CoroutineScope(Main).launch {
                        errorResponse(ErrorModel(0, VaultApplication.appContext.getString(R.string.unexpected_error), null))
                    }
                }
            }
        }

        fun fetchTimeTrackingList(startDate: String,endDate:String,
                                  timeZoneId: Int, companyId: String,isRefreshing:Boolean, callback: (timeSheetList: List<TimeTrackingModel>?) -> Unit,
                                  errorResponse: (error:ErrorModel?) -> Unit) {
            // The success lambda runs its cache work in a fresh IO scope, so the callback always
            // arrives later on Main rather than inside callApi.
            callApi({service.getTimeTrackingListAsync(fetchToken(), startDate,endDate,timeZoneId,companyId)} , {response: List<TimeTrackingModel>?->

                CoroutineScope(IO).launch {
                    // Other days bypass the cache, so the raw server response is passed through
                    // unchanged.
                    if(!isTodaySelected(startDate)){
                        //If user selects any day in calendar apart from today -> always fetch from server
                        CoroutineScope(Main).launch { callback(response) }
                        // This ends only the IO coroutine, which keeps the cache logic below from
                        // running for non-today dates.
                        return@launch
                    }
                    //cache logic - save and update

                    var isModelChanged = false
                    val dbListFetch = TimeTrackingDBManager(VaultApplication.appContext).getTimeTrackingInfo().convertTTListFromDB()
                    // Comparison is attempted only on a normal load with equal list lengths; a
                    // refresh or a length mismatch (for example 3 cached against 4 from the
                    // server) goes straight to saving.
                    if (!isRefreshing && dbListFetch.orDefault().size == response.orDefault().size) {
                        // Pairs the items at equal positions and compares them with the models'
                        // equals, so any reordering counts as a change.
                        response?.mapIndexed { index1, api_item ->
                            dbListFetch.mapIndexed { index2, cache_item ->
                                if (index1==index2) {
                                    if (api_item != cache_item) {
                                        isModelChanged = true
                                    }
                                }
                            }
                        }
                        // When something differs, the response is saved and the list is read back,
                        // so the caller sees the data as stored.
                        if (isModelChanged) {
                            CoroutineScope(IO).launch {
                                TimeTrackingDBManager(VaultApplication.appContext).save(response)
                                val getUpdatedList =
                                    TimeTrackingDBManager(VaultApplication.appContext).getTimeTrackingInfo().convertTTListFromDB()
                                CoroutineScope(Main).launch { callback(getUpdatedList) }
                            }
                        } else {
                            // Null here means the cache already matches the server, so the caller
                            // can keep what it shows.
                            CoroutineScope(Main).launch { callback(null) }
                        }
                    } else {
                        // Saved and re-read without comparing, so a refresh always replaces the
                        // cached entries.
                        TimeTrackingDBManager(VaultApplication.appContext).save(response)
                        val getUpdatedList = TimeTrackingDBManager(VaultApplication.appContext).getTimeTrackingInfo().convertTTListFromDB()
                        CoroutineScope(Main).launch { callback(getUpdatedList) }
                    }
                }
            } ,{
            errorResponse(it)
            }, false)
        }

        /**
         * Parses startDate as MM/dd/yyyy and compares day, month and year with the current
         * calendar, so the time of day never matters.
         */
        fun isTodaySelected(startDate: String): Boolean {
            //today's date cases
            val currentCalendar = DateHelper().fetchCurrentCalendar()
            val onlyCurrentMonth = currentCalendar.get(Calendar.DAY_OF_MONTH)
            val actualMonth = currentCalendar.get(Calendar.MONTH)
            val currentYear = currentCalendar.get(Calendar.YEAR)

            //selected date cases
            val calenderSelected = DateHelper().fetchCurrentCalendar().apply {
                time = SimpleDateFormat("MM/dd/yyyy").parse(startDate)
            }
            val day = calenderSelected.get(Calendar.DAY_OF_MONTH)
            // Both month values are shifted by one, which cancels out in the comparison below.
            val month = calenderSelected.get(Calendar.MONTH) + 1
            val year = calenderSelected.get(Calendar.YEAR)

            return onlyCurrentMonth == day && actualMonth + 1 == month && currentYear == year
        }

}
