/*
 * Pairs a poll with its options, and the option list itself may be null.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class PollWidgetItem(
    val poll: PollItem,
    val pollOptions: List<PollOptionItem>?
)
