/*
 * Extends BaseRecyclerListener without adding members, giving dashboard widget cell handlers their
 * own type.
 */
package com.alnoria.android.scenes.dashboard.dashboard

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface DashboardWidgetCellClickListener : BaseRecyclerListener
