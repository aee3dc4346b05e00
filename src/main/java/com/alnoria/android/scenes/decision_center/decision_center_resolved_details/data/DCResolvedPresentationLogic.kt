/*
 * The interactor calls this to pass the resolved model on for display.
 */
package com.alnoria.android.scenes.decision_center.decision_center_resolved_details.data

import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel

interface DCResolvedPresentationLogic {
    fun setData(data: DCResolvedModel)
}
