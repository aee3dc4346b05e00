/*
 * Maps business trips field by field between the UI model and the Room entity, in both directions,
 * keeping the same constructor order on each side. convertListBusinessTrip turns cached rows into
 * models, and convertDBListBusinessTrip prepares models for insertion.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripListItem
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel

/**
 * A null input gives an empty list rather than null, so callers reading an empty cache can iterate
 * safely.
 */
fun convertListBusinessTrip(dataList: List<DBBusinessTripListItem>?): List<BusinessTripListModel> {
	val list = ArrayList<BusinessTripListModel>()
	dataList?.forEach {
		list.add(convertBusinessTrips(it))
	}
	// toList returns a read-only copy, so the working ArrayList is not exposed.
	return list.toList()
}

fun convertDBListBusinessTrip(dataList: List<BusinessTripListModel>): List<DBBusinessTripListItem> {
	val list = ArrayList<DBBusinessTripListItem>()
	dataList.forEach {
		list.add(convertBusinessTrip(it))
	}
	return list.toList()
}

/**
 * Both amounts go through orDefault here, while convertBusinessTrips copies them back as they are,
 * so a round trip may not reproduce the original amount values.
 */
private fun convertBusinessTrip(data: BusinessTripListModel): DBBusinessTripListItem {
	return DBBusinessTripListItem(
		data.id,
		data.companyId,
		data.monthId,
		data.from,
		data.to,
		data.title,
		data.description,
		data.notes,
		data.participant,
		data.currency,
		data.totalAmount.orDefault(),
		data.totalAmountBase.orDefault(),
		data.businessTripStatusId,
		data.businessTripStatusComment
	)
}


private fun convertBusinessTrips(data: DBBusinessTripListItem): BusinessTripListModel {
	return BusinessTripListModel(
		data.id,
		data.companyId,
		data.monthId,
		data.from,
		data.to,
		data.title,
		data.description,
		data.notes,
		data.participant,
		data.currency,
		data.totalAmount,
		data.totalAmountBase,
		data.businessTripStatusId,
		data.businessTripStatusComment
	)
}
