/*
 * Exposes the confirmation object that the approval request is built from.
 */
package com.alnoria.android.scenes.time_off.timeOffApproval

import com.alnoria.android.scenes.time_off.time_off_confirmation.data.TimeOffConfirm

interface TimeOffApprovalDataStore {
    val timeOffConfirm: TimeOffConfirm
}
