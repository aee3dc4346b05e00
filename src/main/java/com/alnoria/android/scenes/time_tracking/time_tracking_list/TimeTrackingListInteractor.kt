/*
 * Passes the screen's load requests to a worker and sends the worker's results back to the
 * presenter. Each worker callback switches to the main dispatcher before it calls the presenter,
 * so presenter code runs on the main thread whichever thread the worker answers on. Success and
 * failure reach the same presenter method, with the other argument set to null. The presenter is
 * lateinit, so it must be assigned before any load method runs.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list

import com.alnoria.android.calendar_horizontal.model.DateData
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingListPresentationLogic
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingListPresenter
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingListWorker
import com.alnoria.android.scenes.time_tracking.time_tracking_list.ui.CallApiTask
import com.alnoria.android.scenes.time_tracking.time_tracking_list.ui.TimeTrackingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeTrackingListInteractor: TimeTrackingListBusinessLogic {

    lateinit var presenter: TimeTrackingListPresentationLogic
    val worker: TimeTrackingListWorker = TimeTrackingListWorker()

    override fun getTimeTrackingFromDB(startDate:String, dateData: DateData, isRefreshing: Boolean) {
        worker.getTimeTrackingFromDB(startDate,{ success ->
            CoroutineScope(Dispatchers.Main).launch {
                presenter.responseFromTimeTrackingList(success, dateData, null, isRefreshing)
            }
        },{ error ->
            CoroutineScope(Dispatchers.Main).launch {
                presenter.responseFromTimeTrackingList(null, dateData, error, isRefreshing)
            }
        })
    }

    override fun fetchTimeTrackingFromApi(startTime:String,endTime:String, timeZoneId: Int,
                                          companyId:String, dateData: DateData, isRefreshing: Boolean) {
        // Remote results go to updateTimeTrackingFromDB, not to responseFromTimeTrackingList, so
        // the presenter handles the two sources on separate paths.
        worker.fetchTimeTrackingList(startTime,endTime,timeZoneId,companyId,isRefreshing,
            { success ->
            CoroutineScope(Dispatchers.Main).launch {
                presenter.updateTimeTrackingFromDB( success,dateData, null,isRefreshing)
            }
            }, { error ->
                CoroutineScope(Dispatchers.Main).launch {
                    presenter.updateTimeTrackingFromDB(null, dateData, error,isRefreshing)
                }
            })
    }

    fun fetchTimeTracking(startDate: String, endDate: String, dateData: DateData, isRefreshing: Boolean) {
        // Casts the presenter and its fragment to concrete types, so this throws
        // ClassCastException if either one is a different implementation. The trailing () invokes
        // the newly created task at once.
        CallApiTask((presenter as TimeTrackingListPresenter).fragment as TimeTrackingFragment, dateData, startDate, endDate, isRefreshing)()
    }
}
