/*
 * Holds one user's access flags for an entity type within a company, along with the date of its
 * last update.
 */
package com.alnoria.android.main_activity.data

data class EntityAccessModel(
    val id: String,
    val companyId: String,
    val entityTypeId: Int,
    val userId: String,
    val canViewIndex: Boolean,
    val canViewDashboard: Boolean,
    val canViewConfidentialInfo: Boolean,
    val canAddNew: Boolean,
    val canDelete: Boolean,
    val updatedDate: String

)
