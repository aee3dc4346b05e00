/*
 * Read-only view of the pending item held by the details interactor.
 */
package com.alnoria.android.scenes.decision_center.decision_center_pending_details

import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel

interface DecisionCenterPendingDetailsDataStore {
    val decisionCenterPendingData: DCPendingModel
}
