/*
 * Recycler click contract for pending decisions, receiving the tapped DCPendingModel.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface OnDecisionCenterPendingClickListener : BaseRecyclerListener {
    fun onClickListener(model: DCPendingModel)
}
