/*
 * Combines every FromApi fetch with fetching decision-center data and posting a PollResponseItem.
 */
package com.alnoria.android.scenes.dashboard.dashboard

import com.alnoria.android.scenes.dashboard.dashboard.data.PollResponseItem

interface DashbordBusniessLogic : FromApi {
    fun fetchDecisionCenterData()
    fun postPollData(pollResponseItem: PollResponseItem)
}
