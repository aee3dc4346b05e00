/*
 * Declares one callback through which a view receives a single pending decision model.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.ui

import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel

interface DecisionCenterPendingDetailsDisplayLogic {
    fun setupData(data: DCPendingModel)
}
