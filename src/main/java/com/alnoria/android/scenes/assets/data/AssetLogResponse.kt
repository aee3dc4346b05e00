/*
 * Holds one asset log entry; every field may be null except the active flag and the two
 * last-change fields, which must be present.
 */
package com.alnoria.android.scenes.assets.data

data class AssetLogResponse(
  val title: String?,
  val assetItemId: String?,
  val filesId: List<String>?,
  val description: String?,
  val eventTypeId: String?,
  val assigneeId: String?,
  val actionDate: String?,
  val durationInMinutes: String?,
  val latitude: String?,
  val longitude: String?,
  val detailsJson: String?,
  val isActive: Boolean,
  val lastChangedOn: String,
  val lastChangedBy: String
) {
}
