/*
 * Declares the item-click callbacks for the decision center lists, one per list type, on top of
 * the shared recycler listener; the tab fragment implements both to open detail screens.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.ui

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel

interface OnDCClickListener : BaseRecyclerListener {
    fun onDCPendingItemClicked(dCPendingModel: DCPendingModel)
    fun onDCResolvedItemClicked(dcResolvedModel: DCResolvedModel)
}
