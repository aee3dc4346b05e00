/*
 * Presenter that passes each resolved or pending list, with its error, unchanged to the attached
 * fragment, with no filtering or formatting.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.ui.DCDisplayLogic

class DecisionCenterPresenter : DecisionCenterPresentationLogic {
    /**
     * Must be assigned before either display method runs, or the lateinit access throws.
     */
    lateinit var fragment: DCDisplayLogic
    override fun displayResolvedListLogin(dCResolvedList: List<DCResolvedModel>?, errorModel: ErrorModel?) {

        fragment.displayResolvedListLogin(dCResolvedList,errorModel)
    }

    override fun displayPendingListLogic(dCPendingList: List<DCPendingModel>?, errorModel: ErrorModel?) {
        fragment.displayPendingListLogic(dCPendingList,errorModel)
    }
}
