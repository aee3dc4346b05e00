/*
 * Lists the business trip drop-down kinds with their prompt titles. UNKNOWN carries an empty
 * title.
 */
package com.alnoria.android.helpers

enum class EnumBusinessTripDropDownType(val title: String) {
    CATEGORY("Select Transaction Type"),
    CURRENCY("Select Currency"),
    STATUS("Select Status"),
    UNKNOWN(""),
}
