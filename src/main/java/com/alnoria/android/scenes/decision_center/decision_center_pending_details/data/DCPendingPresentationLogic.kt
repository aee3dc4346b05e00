/*
 * Contract for receiving a pending item and preparing it for display.
 */
package com.alnoria.android.scenes.decision_center.decision_center_pending_details.data

import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel

interface DCPendingPresentationLogic {
    fun setData(data: DCPendingModel)
}
