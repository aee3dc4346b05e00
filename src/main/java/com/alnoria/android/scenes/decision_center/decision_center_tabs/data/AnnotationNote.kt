/*
 * Immutable note record with its author, annotation type, sharing fields and entity type, marked
 * Serializable so that Java serialization can write it; that works only if createdBy's type is
 * serializable too.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import com.alnoria.android.helpers.EnumAnnotationType
import com.alnoria.android.helpers.EnumEntityType
import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel
import java.io.Serializable

data class AnnotationNote (
    val noteId: String,
    val id: String,
    val note: String,
    val isNewNote: Boolean,
    val eAnnotationType: EnumAnnotationType,
    val lastViewdOne: String,
    val createdOn: String,
    val createdBy: UserMinimumDetailModel,
    val isCandidateShared: Boolean,
    val shareId: String?,
    val entityType: EnumEntityType
) : Serializable
