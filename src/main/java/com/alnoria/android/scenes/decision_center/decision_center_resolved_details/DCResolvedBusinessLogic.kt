/*
 * Declares the two calls a resolved decision-center details screen makes.
 */
package com.alnoria.android.scenes.decision_center.decision_center_resolved_details

interface DCResolvedBusinessLogic {
    fun setData()
    fun fetchDecisionCenterResolvedData()
}
