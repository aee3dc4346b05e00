/*
 * Carries out the time-off scene's requests by calling the worker and passing each result or error
 * to the presenter. Every worker call takes a success and a failure callback, and create and edit
 * outcomes are wrapped in NewTimeOff or EditTimeOff with one side set, so the presenter tells
 * success from error by which field is non-null. The presenter must be assigned before any method
 * runs. The user list is filtered on a background coroutine and handed back on the main
 * dispatcher.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off

import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.CreateEditTimeOffWorker
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.CreateTimeOffPresentationLogic
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.EditTimeOff
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NewTimeOff
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateTimeOffInteractor : CreateTimeOffBusinessLogic, CreateTimeOffDataStore {

    /**
     * Calling any method before this is set throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CreateTimeOffPresentationLogic
    /**
     * Reading it before assignment throws; callApi takes its own parameter of the same name and
     * does not set it.
     */
    override lateinit var newTimeOffItem: NewTimeOff
    var worker = CreateEditTimeOffWorker()
    override fun setupData(timeOffModel: TimeOffListItem?) {
        presenter.setData(timeOffModel)
    }

    override fun callApi(newTimeOffItem: NewTimeOff) {
        // With no timeOffItem nothing is sent and the presenter is never called.
        newTimeOffItem.timeOffItem?.let {
            worker.createTimeOffApi(it, {
                presenter.returnResponse(NewTimeOff(it, null))
            }, {
                presenter.returnResponse(NewTimeOff(null, it))
            })
        }
    }

    override fun callApiForEdit(ediTimeOffItem: EditTimeOff) {
        // As in callApi, a missing timeOffItem means no request and no presenter call.
        ediTimeOffItem.timeOffItem?.let {
            worker.updateTimeOffApi(it, {
                presenter.returnEditResponse(EditTimeOff(it, null))
            }, {
                presenter.returnEditResponse(EditTimeOff(null, it))
            })
        }
    }

    override fun fetchTimeOffType(year: String) {
        worker.fetchTimeoffType(year, {
            presenter.returnTimeOffTypeResponse(it)
        }, {
            presenter.returnTimeOffTypeResponse(null, it)
        })
    }

    /**
     * forHours is passed back unchanged on both paths so the presenter knows which request the day
     * types answer.
     */
    override fun fetchDayPart(timeOffTypeId: String, forHours: Boolean) {
        worker.fetchDayType(timeOffTypeId, {
            presenter.returnDayTypeResponse(it, null, forHours)
        }, {
            presenter.returnDayTypeResponse(null, it, forHours)
        })
    }

    override fun getUsers() {
        worker.getUsers({ it1 ->
            val list = ArrayList<NotifyUserModel>()
            // Works on a copy so the signed-in user can be removed without touching the list the
            // worker returned.
            list.addAll(it1.orDefault())
            CoroutineScope(Dispatchers.IO).launch {
                // The match is a case-sensitive substring test: a full name "Ann Lee" also matches
                // "Ann Leeds". Only the first match is removed, and an empty or missing full name
                // removes nobody.
                VaultUserManager(VaultApplication.appContext).getUserInfo { userInfo ->
                    // Leave the signed-in user out of the users to notify
                    val model = userInfo?.fullName?.takeIf { it.isNotEmpty() }?.let { fullName ->
                        it1?.find { userIteam ->
                            userIteam.name?.contains(fullName).orDefault()
                        }
                    }
                    model?.let { list.remove(it) }
                    // Moves back to the main dispatcher before the presenter is called, whatever
                    // thread getUserInfo answers on.
                    CoroutineScope(Dispatchers.Main).launch {
                        presenter.returnUsers(list)
                    }
                }
            }
        }, {
            // Errors go straight to the presenter on the worker's callback thread, without the
            // dispatcher switch.
            presenter.returnUsers(null, it)
        })
    }
}
