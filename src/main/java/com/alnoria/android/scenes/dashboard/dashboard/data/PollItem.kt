/*
 * Holds one poll. The id, title, description and the type, status and mode ids are required.
 * Organization, answer, flags, dates and the last editor may be null.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel

data class PollItem(
    val id: String,
    val organizationId: String?,
    val title: String,
    val description: String,
    val pollTypeId: Int,
    val pollStatusId: Int,
    val pollModeId: Int,
    val pollAnswerId: String?,
    val isActive: Boolean?,
    val isRandomized: Boolean?,
    val closedDate: String?,
    val lastChangeOn: String?,
    val lastChangeBy: UserMinimumDetailModel?,
)
