/*
 * Fetches the monthly evaluation statistics from the evaluations service through the shared
 * BaseWorker call helper, exposed as one lazily created instance. Callers obtain it via
 * getInstance, then call fetchEvaluationMonthsFromApi with success and error callbacks.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.repository

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats
import com.alnoria.android.services.EvaluationsServices

class EvaluationMonthListRepository :
    BaseWorker<EvaluationsServices>(EvaluationsServices::class.java) {

    companion object {
        var instance: EvaluationMonthListRepository? = null

        // lazily creates the shared repository
        @JvmName("getInstance1")
        fun getInstance(): EvaluationMonthListRepository? {
            if (instance == null) {
                instance = EvaluationMonthListRepository()
            }
            return instance
        }
    }

    // get Evaluation Months List from Api
    fun fetchEvaluationMonthsFromApi(
        callback: (result: List<EvaluationStats>) -> Unit,
        errorResponse: (error: ErrorModel?) -> Unit
    ) {
        // The request is sent with the token from fetchToken and runs without the loading
        // indicator, and each outcome is forwarded unchanged to the caller's matching callback.
        callApi(
            task = {
                service.getEvaluationStatsAsync(fetchToken())
            },
            callback = { list -> callback.invoke(list) },
            errorResponse = { error -> errorResponse.invoke(error) },
            isShowLoader = false
        )
    }
}
