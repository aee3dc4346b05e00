/*
 * Carries one approval request as an immutable record: the entity and its type, ids to approve, a
 * date range, an optional amount and budget limit, approvable users, participants, files,
 * requester and creator, and an optional list of line items and annotations. It can be passed
 * around in serialized form.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every non-null field value, including
 * Ammount, PurchaseOrderLine and the user and file models, is itself serializable.
 */
data class DecisionCenter(
    val id: String,
    val entityId: String,
    val approvalActivityIds: List<String>,
    val idsToApprove: List<String>,
    val purchaseOrderId: String,
    val entityName: String,
    val name: String,
    val dateFrom: String,
    val dateTo: String,
    val entityType: Int,
    val budgetLimit: Double?,
    val amount: Ammount?,
    val responseApprovalStatus: Int,
    val approvableUsers: List<EmployeeMinimumDetailModel>,
    val participants: List<EmployeeMinimumDetailModel>,
    val lineItemsToApprove: List<PurchaseOrderLine>?,
    val files: List<FileSimpleModel>,
    val requestedBy: UserMinimumDetailModel,
    val requestMessage: String,
    val activityAnnotations: List<AnnotationNote>?,
    val createdBy: UserMinimumDetailModel,
): Serializable
