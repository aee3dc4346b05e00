/*
 * Declares two fetch operations, one for pending and one for resolved lists, neither returning a
 * value.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs

interface DecisionCenterBusinessLogic {
    fun fetchDCPendingList()
    fun fetchDCResolvedList()
}
