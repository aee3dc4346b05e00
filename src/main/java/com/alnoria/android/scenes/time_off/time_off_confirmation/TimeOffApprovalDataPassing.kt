/*
 * Gives the router access to the stored confirmation data behind the approval screen.
 */
package com.alnoria.android.scenes.time_off.time_off_confirmation

import com.alnoria.android.scenes.time_off.timeOffApproval.TimeOffApprovalDataStore

interface TimeOffApprovalDataPassing {
    val dataStore: TimeOffApprovalDataStore
}
