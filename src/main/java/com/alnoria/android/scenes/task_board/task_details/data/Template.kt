/*
 * Holds one template's settings for task details as an immutable value with no behavior of its
 * own; Kotlin generates equality, hashing, copy and toString from all its constructor properties.
 */
package com.alnoria.android.scenes.task_board.task_details.data

/**
 * Only isAssigneeRequired and isReporterChangable are non-null, so callers must always supply
 * them; every other field may be null, and readers must handle that before use.
 */
data class Template(
     val id: String?,
     val name: String?,
     val sourceTaskStatusId: String?,
     val isAssigneeRequired: Boolean,
     val assigneeTypeId: Int?,
     val assigneeFieldName: String?,
     val taskFieldName: String?,
     val taskFieldNamePlural: String?,
     val isComponentRequired: Boolean?,
     val componentTypeId: Int?,
     val versionTypeId: String?,
     val estimateTypeId: String?,
     val isMilestoneRequired: Boolean?,
     val milestoneFieldNameId: String?,
     val isReporterChangable: Boolean,
     val tab3: String?,
     val tab3Plural: String?,
     val tab4: String?,
     val tab4Plural: String?,
     val isActive: Boolean?,
     val hasTaskWeight: Boolean?,
     val defaultTaskWeight: String?,
     val defaultTaskTypeId: String?,
     val defaultTaskPriorityId: String?,
     val toDoTaskStatuses: String?,
     val inProgressTaskStatuses: Boolean?,
     val doneTaskStatuses: String?,
     val taskWeights: String?,
     val taskPriorities: String?,
     val highlightTaskPriorities: String?,
)
