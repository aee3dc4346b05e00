/*
 * Click-listener type for this screen; it adds nothing to BaseRecyclerListener.
 */
package com.alnoria.android.scenes.decision_center.decision_center_resolved_details.ui

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface OnDCResolvedDetailsClickListener : BaseRecyclerListener
