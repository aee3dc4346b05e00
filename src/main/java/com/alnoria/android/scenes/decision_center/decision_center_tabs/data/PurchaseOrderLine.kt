/*
 * Holds one purchase-order line as an immutable value: its ids, an embedded Transaction, pricing
 * fields and flags, where only invoicedAmount and itemSubTotal may be null.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import java.io.Serializable

/**
 * Equality, hashCode and copy cover every property; Java serialization fails unless each nested
 * type is also Serializable.
 */
data class PurchaseOrderLine(
    val id: String,
    val purchaseOrderId: String,
    val transactionId: String,
    val transaction: Transaction,
    val assigneeId: String,
    val idx: Int,
    val quantity: Int,
    val desription: String,
    val type: String,
    val rate: Double,
    val amount: Ammount,
    val invoicedAmount: Ammount?,
    val vat: Double,
    val itemSubTotal: Double?,
    val isActive: Boolean,
    val markAsNonDeliverable: Boolean,
    val asOfDate: String,
    val sectionId: Int
): Serializable
