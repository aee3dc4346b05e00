/*
 * Maps time tracking entries and recent entities between the app's models and the Room table
 * classes, in both directions. Each list function walks its input and hands every element to the
 * matching single-object function, so a null list becomes an empty list and element order is kept.
 * The single-object functions copy fields by name with no changes, so a field added to one model
 * must be added on both sides of each pair.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB

import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.RecentEntityModel
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBRecentEntityTable
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBTimeTrackingTable
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingModel

/**
 * Declared as an extension on a nullable list, so it can be called on a query result that is null;
 * the result is a read-only copy.
 */
fun List<DBTimeTrackingTable>?.convertTTListFromDB(): List<TimeTrackingModel> {
    val output: MutableList<TimeTrackingModel> = mutableListOf()
    this?.forEach {
        output.add(convertTTOBjFromDB(it))
    }
    return output.toList()
}

/**
 * Inverse of convertTTListFromDB, taking the list as a parameter instead of a receiver; null or
 * empty input yields an empty list.
 */
fun convertTTListToDB(entries: List<TimeTrackingModel>?): List<DBTimeTrackingTable> {
    val output: MutableList<DBTimeTrackingTable> = mutableListOf()
    entries?.forEach {
        output.add(convertTTOBjToDB(it))
    }
    return output.toList()
}

/**
 * Passes thirty fields from the table row into the model unchanged; nothing is computed, so
 * durations, local times and permission flags come back exactly as stored.
 */
fun convertTTOBjFromDB(it: DBTimeTrackingTable): TimeTrackingModel {
    return TimeTrackingModel(
        id = it.id,
        entity = it.entity,
        client = it.client,
        task = it.task,
        taskList = it.taskList,
        employee = it.employee,
        optionLevelType = it.optionLevelType,
        timeTrackingEntityId = it.timeTrackingEntityId,
        monthId = it.monthId,
        startTime = it.startTime,
        endTime = it.endTime,
        startTimeLocal = it.startTimeLocal,
        endTimeLocal = it.endTimeLocal,
        durationInSeconds = it.durationInSeconds,
        durationOfTaskInSeconds = it.durationOfTaskInSeconds,
        delta = it.delta,
        estimatedEffortOfTaskInHours = it.estimatedEffortOfTaskInHours,
        source = it.source,
        timeZone = it.timeZone,
        comment = it.comment,
        isActive = it.isActive,
        lastUpdatedDate = it.lastUpdatedDate,
        taskNotes = it.taskNotes,
        userCantChangeReason = it.userCantChangeReason,
        userCantDeleteReason = it.userCantDeleteReason,
        isCommentRequired = it.isCommentRequired,
        accessLevel = it.accessLevel,
        canEdit = it.canEdit,
        canDelete = it.canDelete,
        validationJSON = it.validationJSON
    )
}

/**
 * Mirror of convertTTOBjFromDB with the same thirty fields in a different order; named arguments
 * make that order irrelevant.
 */
fun convertTTOBjToDB(it: TimeTrackingModel): DBTimeTrackingTable {
    return DBTimeTrackingTable(
        id = it.id,
        entity = it.entity,
        client = it.client,
        task = it.task,
        taskList = it.taskList,
        employee = it.employee,
        optionLevelType = it.optionLevelType,
        timeTrackingEntityId = it.timeTrackingEntityId,
        monthId = it.monthId,
        startTime = it.startTime,
        endTime = it.endTime,
        startTimeLocal = it.startTimeLocal,
        endTimeLocal = it.endTimeLocal,
        durationInSeconds = it.durationInSeconds,
        durationOfTaskInSeconds = it.durationOfTaskInSeconds,
        delta = it.delta,
        source = it.source,
        timeZone = it.timeZone,
        comment = it.comment,
        isActive = it.isActive,
        lastUpdatedDate = it.lastUpdatedDate,
        taskNotes = it.taskNotes,
        userCantChangeReason = it.userCantChangeReason,
        userCantDeleteReason = it.userCantDeleteReason,
        isCommentRequired = it.isCommentRequired,
        accessLevel = it.accessLevel,
        canEdit = it.canEdit,
        canDelete = it.canDelete,
        estimatedEffortOfTaskInHours = it.estimatedEffortOfTaskInHours,
        validationJSON = it.validationJSON
    )
}


/**
 * Converts recent entities for storage, one row per model in input order; null input gives an
 * empty list.
 */
fun convertRecentEntitiesToDB(entityModels: List<RecentEntityModel>?): List<DBRecentEntityTable> {
    val response: MutableList<DBRecentEntityTable> = mutableListOf()
    entityModels?.forEach {
        response.add(convertRecentObj(it))
    }
    return response.toList()
}

/**
 * Reverse of convertRecentEntitiesToDB for rows read back from the table; null input gives an
 * empty list.
 */
fun convertRecentEntitiesFromDB(entities: List<DBRecentEntityTable>?): List<RecentEntityModel> {
    val response: MutableList<RecentEntityModel> = mutableListOf()
    entities?.forEach {
        response.add(convertRecentDBObj(it))
    }
    return response.toList()
}

/**
 * Copies the seven id and name fields for the entity, task list and task into a table row
 * unchanged.
 */
fun convertRecentObj(it: RecentEntityModel): DBRecentEntityTable {
    return DBRecentEntityTable(
        entityId = it.entityId,
        entityName = it.entityName,
        entityTypeId = it.entityTypeId,
        taskListId = it.taskListId,
        taskListName = it.taskListName,
        taskId = it.taskId,
        taskName = it.taskName
    )
}

/**
 * Copies the same seven fields back, so a model turned into a row and back keeps all of these
 * values.
 */
fun convertRecentDBObj(it: DBRecentEntityTable): RecentEntityModel {
    return RecentEntityModel(
        entityId = it.entityId,
        entityName = it.entityName,
        entityTypeId = it.entityTypeId,
        taskListId = it.taskListId,
        taskListName = it.taskListName,
        taskId = it.taskId,
        taskName = it.taskName
    )
}
