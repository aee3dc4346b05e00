/*
 * Data class describing one file record, compared and copied by value.
 */
package com.alnoria.android.scenes.task_board.task_details.data

data class FileDTO(
    val id: String?,
    val fileName: String?,
    val fileType: String?,
    val contentType: Int?,
    val fileSizeInkB: Int?,
    val fileUrl: String?,
    val lastChangeBy: String,
    val fileTypeDetail: String,
    val entityType: Int?,
    val entityId: String?,
    val viewCount: Int?,
    val objectKey: Int?,
    val fileContent: String?,
    val creationDetail: String?,
    val uploaded: String?
)
