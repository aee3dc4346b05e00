/*
 * Exposes the resolved model for reading; the interactor backs it with an assignable lateinit
 * property.
 */
package com.alnoria.android.scenes.decision_center.decision_center_resolved_details

import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel

interface DecisionCenterResolvedDetailsDataStore {
    val decisionCenterResolvedData: DCResolvedModel
}
