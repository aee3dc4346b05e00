/*
 * Dashboard business logic that hands each request to DashboardWorker and sends the outcome to
 * DashboardPresenter. Each fetch gives the worker a success lambda and an error lambda that call
 * the same presenter method. Success passes the result, and failure passes null plus the error.
 * presenter is lateinit, so it must be assigned before any callback fires, or an
 * UninitializedPropertyAccessException is thrown.
 */
package com.alnoria.android.scenes.dashboard.dashboard

import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.scenes.dashboard.dashboard.data.DashboardPresenter
import com.alnoria.android.scenes.dashboard.dashboard.data.DashboardWorker
import com.alnoria.android.scenes.dashboard.dashboard.data.PollResponseItem

class DashboardInteractor : DashbordBusniessLogic {
    lateinit var presenter: DashboardPresenter
    /**
     * Code outside can read the worker but only this class can replace it, and each interactor
     * starts with its own instance.
     */
    var worker: DashboardWorker = DashboardWorker()
        private set

    override fun fetchTimeTrackingFromApi(monthId: String) {
        worker.timeTrackingStatsApi(
            monthId,
            {
                presenter.presentTimeTrackingData(it,null)
            },{
                presenter.presentTimeTrackingData(null,it)
            },
            false
        )
    }

    override fun fetchBankAccountFromApi(companyId: String) {
        worker.updateBankAccountFromApi(companyId, callback = {
            presenter.fetchCompanyBankData(it, null)
        }, errorResponse = {
            presenter.fetchCompanyBankData(null, it)
        })

    }

    /**
     * One call starts two separate requests whose results reach different presenter methods, so
     * the presenter gets two callbacks for one fetch.
     */
    override fun fetchAbsencesAndHolidayFromApi() {
        worker.absencesData({
            presenter.presentAbsencesData(it,null)
        },
        {
            presenter.presentAbsencesData(null,it)
        })

        worker.specialDays ({
            presenter.fetchingSpecialDay(it)
        },{
            presenter.fetchingSpecialDay(null,it)
        })
    }

    override fun fetchEvaluationStatsFromApi() {
        // The evaluation request is made only inside the getUserInfo callback, so it waits for
        // user info and is never sent if that callback does not run.
        val pref=VaultUserManager(VaultApplication.appContext)
        pref.getUserInfo {
            worker.fetchEvaluationsFromApi({
                presenter.fetchEvaluationStats(it,null)
            },{
                presenter.fetchEvaluationStats(null,it)
            })
        }

    }

    override fun fetchPollDataFromApi() {
        worker.fetchGetPollData({
            presenter.fetchPollData(it,null)
        },{
            presenter.fetchPollData(null,it)
        })
    }

    override fun postPollData(pollResponseItem: PollResponseItem) {
        worker.postPoll(pollResponseItem,{
          presenter.responsePollPostData(it)
        },{
          presenter.responsePollPostData(null,it)
        })
    }

    override fun fetchDecisionCenterData() {
        worker.fetchDecisionCenterData ({ model->
            presenter.fetchDecisionCenterData(model)
        },{
            presenter.fetchDecisionCenterData(null,it)
        })
    }


}
