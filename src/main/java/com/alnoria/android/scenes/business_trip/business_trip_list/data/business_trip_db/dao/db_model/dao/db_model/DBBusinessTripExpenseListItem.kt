/*
 * Stores one business-trip expense as a Room row, tied to its trip through businessTripId.
 * Participant, transactionType and files are objects that Room can persist only through registered
 * type converters.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.BusinessTripDBConst
import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.business_trip.models.NewBusinessTripTransactionModel

@Entity(tableName = BusinessTripDBConst.businessTripExpenseTable)
data class DBBusinessTripExpenseListItem(
    @PrimaryKey
    val id: String,
    val businessTripId: String,
    val participant: EmployeeMinimumDetailModel?,
    val companyId: String?,
    val monthId: String?,
    val currency: Int?,
    val amount: Double?,
    val amountBase: Double?,
    val transactionType: NewBusinessTripTransactionModel?,
    val transactionStatusId: Int?,
    val files: List<FileSimpleModel>,
    val description: String?,
    val transactionDate: String?,
    val isShareable: Boolean?,
    val isVisibleInShare: Boolean?,
    val isActive: Boolean?,
    val createdOn: String?
)
