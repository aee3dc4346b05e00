/*
 * Declares the evaluation endpoints: loading rating plans for a month, posting ratings and notes,
 * and reading per-user stats. The POSTs send JSON bodies, and their Content-Type defaults to
 * application/json.
 */
package com.alnoria.android.services

import com.alnoria.android.scenes.evaluations.evaluations_employees.model.EmployeeEvaluation
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.SaveNote
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationModel
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface EvaluationsServices {

    /**
     * A null ratingType is omitted from the query, so the request then carries only companyId and
     * month.
     */
    @GET("mobile/V1.0/Evaluation/GetEmployeeRatingPlansForUser")
    fun getEvaluationsAsync(
        @Header("Authorization") auth_token: String,
        @Query("companyId") company_id: String,
        @Query("ratingType") rating_type: Int?,
        @Query("month") month: String
    )
            : Deferred<Response<EvaluationModel>>

    /**
     * All ratings go in one request as a JSON array, and the reply is a list of strings.
     */
    @POST("mobile/V1.0/Evaluation/AddEmployeeRatings")
    fun postEvaluationAsync(@Header("Content-Type") ct: String = "application/json",
                            @Header("Authorization") auth_token: String,
                            @Body employeeEvaluation: List<EmployeeEvaluation>)
            : Deferred<Response<List<String>>>

    @POST("mobile/V1.0/Evaluation/SaveNote")
    fun postNoteAsync(@Header("Content-Type") ct: String = "application/json",
                      @Header("Authorization") auth_token: String,
                      @Body note: SaveNote)
            : Deferred<Response<Boolean>>


    /**
     * The leading slash resolves this path from the host root rather than under the base URL's
     * path.
     */
    @GET("/mobile/V1.0/Evaluation/GetEmployeeRatingPlanStatsForUser")
    fun getEvaluationStatsAsync(@Header("Authorization") auth_token: String)
            : Deferred<Response<List<EvaluationStats>>>
}
