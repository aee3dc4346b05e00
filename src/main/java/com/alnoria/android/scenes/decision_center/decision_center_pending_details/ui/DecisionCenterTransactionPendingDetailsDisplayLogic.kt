/*
 * Lets a caller give one DCPendingModel to a screen before that screen builds its views.
 */
package com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui

import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel

interface DecisionCenterTransactionPendingDetailsDisplayLogic {
    fun setupData(data : DCPendingModel)
}
