/*
 * Contract for pushing decision center results to the view: one call for the resolved list and one
 * for pending, each with an optional error.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import com.alnoria.android.scenes.ErrorModel

interface DecisionCenterPresentationLogic {
    fun displayResolvedListLogin(
        dCResolvedList: List<DCResolvedModel>?,
        errorModel: ErrorModel? = null
    )

    fun displayPendingListLogic(
        dCPendingList: List<DCPendingModel>?,
        errorModel: ErrorModel? = null
    )
}
