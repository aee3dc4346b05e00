/*
 * Business trip transaction statuses with a numeric value, display name and sort order; NOT_SET
 * and DRAFT share sort order 1.
 */
package com.alnoria.android.helpers

enum class EnumBusinessTripTransactionStatus(val value: Int, val Name: String, val sortOrder: Int) {
    NOT_SET(0,"",1),
    DRAFT(1,"Draft",1),
    DENIED(2,"Denied",2),
    PROCESSED(3,"Processed",3),
    DELETED(4,"Deleted",4),
    CLOSED(5,"Waiting For Approval",5)
}
