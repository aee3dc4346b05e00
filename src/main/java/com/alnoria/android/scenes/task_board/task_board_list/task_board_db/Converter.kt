/*
 * Maps task boards in both directions between the database entity DBMobileTaskBoard and the
 * MobileTaskBoard model. The two list functions walk their input in order and hand each element to
 * the matching single-object function, so the output keeps the input's order and length. The
 * single-object functions pass the same 24 named fields straight across with no conversion. A
 * field added to either class must be added to both functions to survive a round trip.
 */
package com.alnoria.android.scenes.task_board.task_board_list.task_board_db

import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_board_list.task_board_db.dao.DBMobileTaskBoard

// Data Source Mapper
fun convertTaskBoardFromDB(list: List<DBMobileTaskBoard>): List<MobileTaskBoard> {
    // Built as a fresh ArrayList and returned as a read-only List. An empty input gives an empty
    // list, and an exception thrown for any item propagates with no partial result.
    val dtoTaskBoardList = ArrayList<MobileTaskBoard>()
    list.forEach { taskBoard ->
        dtoTaskBoardList.add(convertTaskBoardObjFromDB(taskBoard))
    }
    return dtoTaskBoardList
}

fun convertTaskBoardToDB(list: List<MobileTaskBoard>): List<DBMobileTaskBoard> {
    // Mirror of convertTaskBoardFromDB: three boards in give three DB rows out, in the same order.
    val dtoTaskBoardList = ArrayList<DBMobileTaskBoard>()
    list.forEach { taskBoard ->
        dtoTaskBoardList.add(convertTaskBoardObjToDB(taskBoard))
    }
    return dtoTaskBoardList
}

/**
 * Named arguments match each field by name, so reordering constructor parameters in either class
 * does not mix up values.
 */
fun convertTaskBoardObjFromDB(it: DBMobileTaskBoard): MobileTaskBoard =
    MobileTaskBoard(
        id = it.id,
        key = it.key,
        name = it.name,
        taskBoardTemplateId = it.taskBoardTemplateId,
        sourceTaskStatusId = it.sourceTaskStatusId,
        entityId = it.entityId,
        entityTypeId = it.entityTypeId,
        entityTypeName = it.entityTypeName,
        color = it.color,
        isTimeTrackingEnabled = it.isTimeTrackingEnabled,
        itemNameSingular = it.itemNameSingular,
        itemNamePlural = it.itemNamePlural,
        countOpen = it.countOpen,
        countNew = it.countNew,
        countRecentlyLoggedByUser = it.countRecentlyLoggedByUser,
        countAssignedToUser = it.countAssignedToUser,
        canCreate = it.canCreate,
        canChangeReporter = it.canChangeReporter,
        canAssign = it.canAssign,
        canClose = it.canClose,
        assigneeRequirementStatusId = it.assigneeRequirementStatusId,
        locationRequirementStatusId = it.locationRequirementStatusId,
        pictureRequirementStatusId = it.pictureRequirementStatusId,
        assetsRequirementStatusId = it.assetsRequirementStatusId
    )

/**
 * Exact inverse of convertTaskBoardObjFromDB over the same fields.
 */
fun convertTaskBoardObjToDB(it: MobileTaskBoard): DBMobileTaskBoard =
    DBMobileTaskBoard(
        id = it.id,
        key = it.key,
        name = it.name,
        taskBoardTemplateId = it.taskBoardTemplateId,
        sourceTaskStatusId = it.sourceTaskStatusId,
        entityId = it.entityId,
        entityTypeId = it.entityTypeId,
        entityTypeName = it.entityTypeName,
        color = it.color,
        isTimeTrackingEnabled = it.isTimeTrackingEnabled,
        itemNameSingular = it.itemNameSingular,
        itemNamePlural = it.itemNamePlural,
        countOpen = it.countOpen,
        countNew = it.countNew,
        countRecentlyLoggedByUser = it.countRecentlyLoggedByUser,
        countAssignedToUser = it.countAssignedToUser,
        canCreate = it.canCreate,
        canChangeReporter = it.canChangeReporter,
        canAssign = it.canAssign,
        canClose = it.canClose,
        assigneeRequirementStatusId = it.assigneeRequirementStatusId,
        locationRequirementStatusId = it.locationRequirementStatusId,
        pictureRequirementStatusId = it.pictureRequirementStatusId,
        assetsRequirementStatusId = it.assetsRequirementStatusId
    )
