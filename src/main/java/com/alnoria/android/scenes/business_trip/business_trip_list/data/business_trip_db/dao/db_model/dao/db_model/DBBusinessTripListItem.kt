/*
 * Stores one business trip as a Room row; expense rows point back to it by this id.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.BusinessTripDBConst
import com.alnoria.android.scenes.business_trip.models.CurrencyModel
import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel

/**
 * monthId, currency, both totals and the status id are non-null, so every saved trip must carry
 * them; currency is an object that Room stores through a type converter.
 */
@Entity(tableName = BusinessTripDBConst.businessTripTable)
data class DBBusinessTripListItem(
    @PrimaryKey
    val id: String,
    val companyId: String?,
    val monthId: String,
    val from: String?,
    val to: String?,
    val title: String?,
    val description: String?,
    val notes: String?,
    val participant: EmployeeMinimumDetailModel?,
    val currency: CurrencyModel,
    val totalAmount: Double,
    val totalAmountBase: Double,
    val businessTripStatusId: Int,
    val businessTripStatusComment: String?
)
