/*
 * Holds one asset item's record as flat fields: identifiers, the owner and current assignee, an
 * active flag, change and sighting history, and an optional coordinate pair.
 */
package com.alnoria.android.scenes.assets.data

/**
 * Every field except isActive is nullable, so readers must handle missing values, and data-class
 * equality compares all twenty fields.
 */
data class AssetModel(
    val organizationId: String?,
    val assetModelId: String?,
    val modelDisplayName: String?,
    val companyId: String?,
    val assetItemId: String?,
    val displayName: String?,
    val tagNumber: String?,
    val serialNumber: String?,
    val ownerAssigneId: String?,
    val ownerAssigneName: String?,
    val currentAssigneId: String?,
    val currentAssignee: String?,
    val isActive: Boolean,
    val lastChangedOn: String?,
    val lastChangedBy: String?,
    val lastSeenOn: String?,
    val lastSeenBy: String?,
    val location: String?,
    val longitude: Double?,
    val latitude: Double?
)
