/*
 * Describes one notify-user entry: a required String id plus nullable attributes, Serializable for
 * Java object streams.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.data

import java.io.Serializable

data class
NotifyUserModel(
    val id: String,
    val companyId: String?,
    val dependentId: String?,
    var sortOrder: Int?,
    val isActive: Boolean?,
    val isDisabled: Boolean?,
    val iconClass: String?,
    val imageUrl: String?,
    val parentLabel: String?,
    val parentIcon: String?,
    val option: Int?,
    val alias: String?,
    val subId: Int?,
    val colorReference: String?,
    val name: String?,
    val type: String?
): Serializable
