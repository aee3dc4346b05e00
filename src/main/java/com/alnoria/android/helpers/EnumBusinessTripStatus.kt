/*
 * Business trip statuses, each with a numeric value, display title and sort position equal to that
 * value.
 */
package com.alnoria.android.helpers

enum class EnumBusinessTripStatus(val value: Int, val title: String, val sortedOrder: Int) {
    NOT_SET(0,"NOT SET",0),
    PLANNED(1, "Planned",1),
    APPROVED(2, "Approved",2),
    CANCELLED(3, "Cancelled",3),
    READY_FOR_CLOSURE(4, "Ready for Closure",4),
    CLOSED(5, "Closed",5)
}
