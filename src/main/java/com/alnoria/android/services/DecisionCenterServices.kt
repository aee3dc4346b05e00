/*
 * Declares the two decision-center calls: one returns the list for the given authorization, the
 * other returns one item's details. Both are awaited as Deferred Responses.
 */
package com.alnoria.android.services

import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DecisionCenter

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface DecisionCenterServices {
    @GET("DecisionCenter/Get")
    fun getDecisionCenterListAsync(@Header("Authorization") auth_token: String)
            : Deferred<Response<List<DecisionCenter>>>

    /**
     * The parameter named year is sent as the itemId query value.
     */
    @GET("DecisionCenter/GetDetail")
    fun getDecisionCenterDetailAsync(@Header("Authorization") auth_token: String,
                                     @Query("itemId") year: String)
            : Deferred<Response<List<DecisionCenter>>>
}
