/*
 * entityTypeId runs 20 then 10, which is the reverse of ordinal order.
 */
package com.alnoria.android.helpers

enum class EnumBusinessTripDocumentType(val entityTypeId: Int) {
    BUSINESS_TRIP_TRANSACTION(20),
    BUSINESS_TRIP_DOCUMENT(10),
}
