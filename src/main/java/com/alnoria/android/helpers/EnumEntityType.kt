/*
 * Entity types with title, type id, parent id, icon and permission flag; every non-zero parentId
 * equals another entry's entityType, e.g. 710 and 720 point to 700.
 */
package com.alnoria.android.helpers

enum class EnumEntityType(val title: String, val entityType: Int, val parentId: Int, val icon: String, val maxPermissionAccessFlag : String) {
    TIME_OFF("Time Off", 4, 0, "", "65534"),
    /**
     * Same entityType 1130 and title as EVALUATIONS below.
     */
    TIME_TRACKING("Evaluation", 1130, 0, "", "65534"),
    BUSINESS_TRIP("Business Trip", 700, 0, "", "65534"),
    BUSINESS_TRIP_TRANSACTION("Business Trip Transaction", 710,700, "", "65534"),
    BUSINESS_TRIP_DOCUMENT("Business Trip Document", 720,700, "", "65534"),
    INVOICE("Invoice", 800,0, "", "65534"),
    INVOICE_DOCUMENT("Invoice Document", 810,800, "", "65534"),
    POLL("Poll", 950, 0, "", ""),
    EVALUATIONS("Evaluation",1130,0,"","65534"),
}
