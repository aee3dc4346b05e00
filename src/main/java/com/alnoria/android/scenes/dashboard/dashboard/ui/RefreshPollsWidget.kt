/*
 * Callback that hands a fresh list of poll items for redisplay.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui

import com.alnoria.android.scenes.dashboard.dashboard.data.PollWidgetItem

import java.util.ArrayList

interface RefreshPollsWidget {
    fun refreshPolls(list: ArrayList<PollWidgetItem>)
}
