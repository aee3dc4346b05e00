/*
 * Holds one answer to a poll; only pollAnswerId can be reassigned after construction.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class PollResponseItem(
    val pollId: String?,
    val pollOptionId: String?,
    var pollAnswerId: String?,
    val comments: String?
)
