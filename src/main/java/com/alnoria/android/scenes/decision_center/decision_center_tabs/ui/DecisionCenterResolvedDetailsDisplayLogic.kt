/*
 * Declares one callback through which a view receives a single resolved decision model.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.ui

import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel

interface DecisionCenterResolvedDetailsDisplayLogic {
    fun setupData(data: DCResolvedModel)
}
