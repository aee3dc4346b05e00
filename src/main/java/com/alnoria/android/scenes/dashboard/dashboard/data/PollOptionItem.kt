/*
 * Holds one poll option with its text, ordering and vote tallies; every field except id and pollId
 * may be null.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class PollOptionItem(
    val id: String,
    val pollId: String,
    val name: String?,
    val positionId: Int?,
    val description: String?,
    val sortOrder: Int?,
    val isActive: Boolean?,
    val lastChangeOn: String?,
    val lastChangeBy: String?,
    val votesCount: Int?,
    val totalAudience: Int?,
    val percentageInVote: Int?
)
