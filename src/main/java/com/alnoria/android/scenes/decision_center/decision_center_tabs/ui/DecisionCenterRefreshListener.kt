/*
 * Declares a callback requesting a refresh of the tab at an index.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.ui

interface DecisionCenterRefreshListener {
    fun onRefresh(tabIndex: Int)
}
