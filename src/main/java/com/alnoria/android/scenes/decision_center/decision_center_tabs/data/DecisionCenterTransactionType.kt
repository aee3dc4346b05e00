/*
 * Serializable value type holding one transaction type's flags, identifiers, display fields and
 * sort order as the caller supplies them.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import java.io.Serializable

/**
 * Data class equality and copy cover all twenty-one properties, and lookupType is the only
 * nullable one.
 */
data class DecisionCenterTransactionType(
    val optionSetId: String,
    val entityTypeId: Int,
    val isBudget: Boolean,
    val isPurchaseOrderCommitment: Boolean,
    val isPurchaseOrderAllocation: Boolean,
    val isEstimate: Boolean,
    val isIncome: Boolean,
    val id: String,
    val organizationId: String,
    val categoryId: String,
    val lookupTypeId: Int,
    val name: String,
    val shortName: String,
    val sortOrder: Int,
    val statusValue: Int,
    val colorReference: String,
    val isActive: Boolean,
    val icon: String,
    val optionSetCategory: String,
    val additionalProperties: List<String>,
    val lookupType: Int?
) : Serializable
