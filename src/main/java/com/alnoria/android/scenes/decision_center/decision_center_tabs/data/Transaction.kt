/*
 * Immutable value pairing a transaction id with its type and employee details, Serializable so it
 * can nest inside PurchaseOrderLine.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel

import java.io.Serializable

data class Transaction(
    val id: String,
    val transactionType: DecisionCenterTransactionType,
    val employeeDetails: EmployeeMinimumDetailModel
): Serializable
