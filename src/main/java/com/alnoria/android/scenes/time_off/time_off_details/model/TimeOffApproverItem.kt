/*
 * Approver record shown on the details screen; every field may be null.
 */
package com.alnoria.android.scenes.time_off.time_off_details.model

data class TimeOffApproverItem(val userId: String?, val email: String?, val fullName: String?,
                               val fileUrl: String?)
