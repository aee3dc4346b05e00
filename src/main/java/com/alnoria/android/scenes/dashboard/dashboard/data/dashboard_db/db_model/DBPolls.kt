/*
 * Room entity caching one poll together with its options, keyed by the poll id.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBConst
import com.alnoria.android.scenes.dashboard.dashboard.data.PollItem
import com.alnoria.android.scenes.dashboard.dashboard.data.PollOptionItem

/**
 * Both poll and pollOptions are non-null, and the option list is stored in one column through a
 * type converter.
 */
@Entity(tableName = DashboardDBConst.pollsTable)
data class DBPolls(
    @PrimaryKey val id: String,
    val poll: PollItem,
    val pollOptions: List<PollOptionItem>
)
