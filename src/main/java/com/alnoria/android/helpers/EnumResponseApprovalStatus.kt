/*
 * Approval answers as a numeric value and name, with NOT_SET at 0.
 */
package com.alnoria.android.helpers

enum class EnumResponseApprovalStatus(val value: Int, val Name: String) {
    NOT_SET(0,""),
    APPROVED(1, "Approved"),
    DENIED(2, "Denied"),
}
