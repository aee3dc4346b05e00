/*
 * Holds the names of the three business trip tables as compile-time constants, so they can be used
 * in annotations.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao

class BusinessTripDBConst {
	companion object {
		const val businessTripTable = "business_trip_table"
		const val businessTripDocumentTable = "business_trip_document_table"
		const val businessTripExpenseTable = "business_trip_expense_table"
	}
}
