/*
 * Declares two callbacks that hand a view a nullable pending or resolved list, each with an
 * optional error model that defaults to null.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel

interface DCDisplayLogic {
    fun displayPendingListLogic(dCPendingList: List<DCPendingModel>?, errorModel: ErrorModel? = null)
    fun displayResolvedListLogin(dCResolvedList: List<DCResolvedModel>?, errorModel: ErrorModel? = null)
}
