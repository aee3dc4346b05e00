/*
 * Interactor contract: push the stored pending item onward, or request its approvers.
 */
package com.alnoria.android.scenes.decision_center.decision_center_pending_details

interface DCPendingBusinessLogic {
    fun setData()
    fun fetchDecisionCenterPendingData()
}
