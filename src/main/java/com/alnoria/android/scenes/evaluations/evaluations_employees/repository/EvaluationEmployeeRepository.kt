/*
 * Posts employee ratings and rating-plan notes to EvaluationsServices and fetches evaluations, all
 * through BaseWorker.callApi. Each method passes callApi a lambda that calls the service with
 * fetchToken(). Results go to the caller's success callback, and an ErrorModel goes to its error
 * callback. A companion object holds one shared repository.
 */
package com.alnoria.android.scenes.evaluations.evaluations_employees.repository

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.EmployeeEvaluation
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.SaveNote
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationModel
import com.alnoria.android.services.EvaluationsServices

class EvaluationEmployeeRepository :
    BaseWorker<EvaluationsServices>(EvaluationsServices::class.java) {

    companion object {
        var instance: EvaluationEmployeeRepository? = null
        /**
         * Creates the shared instance on the first call and returns that same instance on later
         * calls.
         */
        fun getOrCreateInstance(): EvaluationEmployeeRepository? {
            if (instance == null) instance = EvaluationEmployeeRepository()
            return instance
        }
    }

    /**
     * Sends the whole list in one request; on success the callback receives the service's list of
     * strings.
     */
    fun postRatingApi(
        empList: ArrayList<EmployeeEvaluation>,
        callback: (List<String>) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {

        callApi(
            {
                service.postEvaluationAsync(
                    auth_token = fetchToken(),
                    employeeEvaluation = empList
                )
            },
            { callback(it) },
            { errorResponse(it) },
            true
        )
    }

    /**
     * The note is saved against note.ratingPlanId, and the Boolean result reaches callback
     * unchanged.
     */
    fun postNoteApi(
        note: SaveNote,
        callback: (Boolean) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {

        callApi(
            {
                // Success yields a Boolean.
                service.postNoteAsync(
                    auth_token = fetchToken(),
                    note = note
                )
            },
            { callback(it) },
            { errorResponse(it) },
            true
        )
    }

    fun getEvaluations(
        companyId: String?,
        ratingType: Int?,
        month: String?,
        callback: (EvaluationModel) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        // A null companyId or month is replaced by its orDefault value before the call, but a null
        // ratingType is passed through unchanged.
        callApi(
            { service.getEvaluationsAsync(fetchToken(), companyId.orDefault(), ratingType, month.orDefault()) },
            { callback(it) },
            { errorResponse(it) },
            false
        )
    }
}
