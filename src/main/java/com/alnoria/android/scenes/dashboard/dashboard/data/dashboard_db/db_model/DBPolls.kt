package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model

import com.alnoria.android.scenes.dashboard.dashboard.data.PollItem
import com.alnoria.android.scenes.dashboard.dashboard.data.PollOptionItem

/**
 * Poll and options are never null; the options list may be empty.
 */
data class DBPolls(
    val id: String,
    val poll: PollItem,
    val pollOptions: List<PollOptionItem>
)
