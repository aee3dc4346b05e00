/*
 * Immutable document record that links attached files, the employee who provided it, and the users
 * who created and last changed it to an entity. Every property is nullable, so readers must handle
 * any field being absent.
 */
package com.alnoria.android.scenes.business_trip.models

data class DocumentRecordModel(
    val id: String?,
    val entityType: Int?,
    val entityId: String?,
    val actionDate: String?,
    val monthId: String?,
    val files: List<FileSimpleModel>?,
    val isActive: Boolean?,
    val title: String?,
    val description: String?,
    val providedBy: EmployeeMinimumDetailModel?,
    val tags: String?,
    val createdOn: String?,
    val createdByUser: UserMinimumDetailModel?,
    val lastChangedOn: String?,
    val lastChangeByUser: UserMinimumDetailModel?
)
