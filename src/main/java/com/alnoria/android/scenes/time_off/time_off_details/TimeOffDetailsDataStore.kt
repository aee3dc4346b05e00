/*
 * State held by the details business layer and readable by routing: the time-off entry being shown
 * and its approver list.
 */
package com.alnoria.android.scenes.time_off.time_off_details

import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffApproverItem
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem

interface TimeOffDetailsDataStore {

    val timeOffData: TimeOffListItem
    val approvers: List<TimeOffApproverItem>
}
