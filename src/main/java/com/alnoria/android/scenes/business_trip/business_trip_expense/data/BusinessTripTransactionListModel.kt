/*
 * Holds one business trip transaction as a data class: identifiers, amounts, type, status,
 * attached files and flags, with equality and copy generated from all fields.
 */
package com.alnoria.android.scenes.business_trip.business_trip_expense.data

import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.business_trip.models.NewBusinessTripTransactionModel

/**
 * Only id and files are non-null, so a caller must supply both, while every other field may be
 * absent.
 */
data class BusinessTripTransactionListModel(

    val id: String,
    val businessTripId: String?,
    val participant: EmployeeMinimumDetailModel?,
    val companyId: String?,
    val monthId: String?,                                       // Month ID
    val currency: Int?,                                         // Currency ID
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
