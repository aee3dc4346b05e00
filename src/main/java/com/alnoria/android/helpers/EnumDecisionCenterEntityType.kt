/*
 * Entity types for the decision center, each with a title, numeric id, empty icon and a permission
 * flag string.
 */
package com.alnoria.android.helpers

enum class EnumDecisionCenterEntityType(val title: String, val value: Int, val icon: String, val maxPermissionAccessFlag : String) {
    TIME_OFF("Time Off", 4, "", "65534"),
    /**
     * TIME_TRACKING and EVALUATIONS share value 1130 and title "Evaluation", so value alone cannot
     * tell them apart.
     */
    TIME_TRACKING("Evaluation", 1130, "", "65534"),
    BUSINESS_TRIP("Business Trip", 700, "", "65534"),
    BUSINESS_TRIP_TRANSACTION("Business Trip Transaction", 710, "", "65534"),
    BUSINESS_TRIP_DOCUMENT("Business Trip Document", 720, "", "65534"),
    INVOICE("Invoice", 800, "", "65534"),
    INVOICE_DOCUMENT("Invoice Document", 810, "", "65534"),
    /**
     * POLL is the only entry whose permission flag is empty.
     */
    POLL("Poll", 950, "", ""),
    EVALUATIONS("Evaluation",1130,"","65534")
}
