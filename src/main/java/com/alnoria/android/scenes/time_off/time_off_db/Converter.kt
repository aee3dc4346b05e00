/*
 * Maps between the time-off feature's app models and their database row classes, with one pair of
 * functions per model: an object mapper that copies fields by name, and a list mapper that applies
 * it to each entry. List mappers accept null and then return an empty list. They keep input order
 * and return a new read-only List. Most object mappers copy every field they name unchanged. The
 * day-part mappers differ: they write a fixed id of 1 into each row and drop the id when reading
 * back. Nothing here reads or writes the database itself; callers pass in and take back plain
 * objects.
 */
package com.alnoria.android.scenes.time_off.time_off_db

import com.alnoria.android.scenes.time_off.create_edit_time_off.data.DayPartModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBPendingRequestTable
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBRemainingTimeOffItem
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffDayPartTable
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffTable
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffUserRefTable
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeModel
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

//region TimeOffListItem
fun convertTimeOffListFromDB(entries: List<DBTimeOffTable>?): List<TimeOffListItem>{
    // A null entries list skips the loop, so the result is an empty list rather than null, and an
    // empty input also gives an empty list; for example, [rowA, rowB] gives [itemA, itemB] in the
    // same order.
    val result: ArrayList<TimeOffListItem> = arrayListOf()

    entries?.forEach {
        val item = convertTimeOffObjFromDB(it)
        result.add(item)
    }
    // toList() builds a new read-only List, so the ArrayList filled above is not handed out, and
    // later adds to it would not show in the result.
    return result.toList()
}

/**
 * Reverse direction of convertTimeOffListFromDB, with the same rules: null or empty input yields
 * an empty list, order is kept, and each element goes through convertTimeOffObjToDB.
 */
fun convertTimeOffListToDB(entries: List<TimeOffListItem>?): List<DBTimeOffTable>{
    val result: ArrayList<DBTimeOffTable> = arrayListOf()

    entries?.forEach {
        val item = convertTimeOffObjToDB(it)
       result.add(item)
    }
    return result.toList()
}

/**
 * Copies each field by name with no conversion or defaulting, so a row holds exactly the values
 * the item had. A field added to both TimeOffListItem and DBTimeOffTable is carried over only if a
 * line for it is added here and in convertTimeOffObjFromDB.
 */
fun convertTimeOffObjToDB(item: TimeOffListItem) : DBTimeOffTable {

    val result=DBTimeOffTable(
            id =item.id,
            companyId = item.companyId,
            employeeId = item.employeeId,
            dateFrom =item.dateFrom,
            dateTo = item.dateTo,
            timeOffType =item.timeOffType,
            timeOffTypeId = item.timeOffTypeId,
            timeOffStatusId=item.timeOffStatusId,
            timeOffDayPartId=item.timeOffDayPartId,
            timeOffHours = item.timeOffHours,
            workingDayHours = item.workingDayHours,
            requestDate =item.requestDate,
            requestByEmployee = item.requestByEmployee,
            responseMessage =item.responseMessage,
            requestMessage = item.requestMessage,
            responseDate =item.responseDate,
            responseByUser = item.responseByUser,
            IsActive = item.IsActive,
            notificationSubscribers = item.notificationSubscribers
    )

    return result
}

/**
 * Mirror of convertTimeOffObjToDB with the same field list; as long as the two stay in step,
 * converting to a row and back gives an item with the same values in those fields.
 */
fun convertTimeOffObjFromDB(item: DBTimeOffTable) : TimeOffListItem{
    return TimeOffListItem(
            id =item.id,
            companyId = item.companyId,
            employeeId = item.employeeId,
            dateFrom =item.dateFrom,
            dateTo = item.dateTo,
            timeOffType =item.timeOffType,
            timeOffTypeId = item.timeOffTypeId,
            timeOffStatusId=item.timeOffStatusId,
            timeOffDayPartId=item.timeOffDayPartId,
            timeOffHours = item.timeOffHours,
            workingDayHours = item.workingDayHours,
            requestDate =item.requestDate,
            requestByEmployee = item.requestByEmployee,
            responseMessage =item.responseMessage,
            requestMessage = item.requestMessage,
            responseDate =item.responseDate,
            responseByUser = item.responseByUser,
            IsActive = item.IsActive,
            notificationSubscribers = item.notificationSubscribers
    )

}
//endregion

//region TimeOffTypes
fun convertTimeOffTypeFromDB(entries:List<DBRemainingTimeOffItem>?):List<TimeOffTypeModel>{
    // Same loop as the time-off list mapper: null gives an empty list, and each
    // DBRemainingTimeOffItem becomes one TimeOffTypeModel, in input order.
    val result: ArrayList<TimeOffTypeModel> = arrayListOf()

    entries?.forEach {
        val item = convertTimeOffTypeObjFromDB(it)
        result.add(item)
    }
    return result.toList()
}

/**
 * Null or empty input gives an empty list; otherwise the output always has one row per input
 * model.
 */
fun convertTimeOffTypeToDB(entries:List<TimeOffTypeModel>?):List<DBRemainingTimeOffItem>{
    val result: ArrayList<DBRemainingTimeOffItem> = arrayListOf()

    entries?.forEach {
        val item = convertTimeOffTypeObjToDB(it)
        result.add(item)
    }
    return result.toList()
}

/**
 * The balance figures (openingBalance, daysAvailable, daysUsedPast, daysUsedTotal), year and
 * workingDayHours are copied as they are and nothing is recomputed, so a stored row reflects the
 * balance the model had when it was converted.
 */
fun convertTimeOffTypeObjToDB(item: TimeOffTypeModel):DBRemainingTimeOffItem{
    val result = DBRemainingTimeOffItem(
            id = item.id,
            employeeId = item.employeeId,
            name = item.name,
            description = item.description,
            companyId = item.companyId,
            abbreviation = item.abbreviation,
            eventColor = item.eventColor,
            eventIcon = item.eventIcon,
            isWorkingDay = item.isWorkingDay,
            isSickDay = item.isSickDay,
            isAttachmentRequired = item.isAttachmentRequired,
            durationType = item.durationType,
            limitType = item.limitType,
            isRequestable = item.isRequestable,
            isPartDay = item.isPartDay,
            isMultiDay = item.isMultiDay,
            isHours = item.isHours,
            isBusinessTrip = item.isBusinessTrip,
            sortOrder = item.sortOrder,
            openingBalance = item.openingBalance,
            daysAvailable = item.daysAvailable,
            daysUsedPast = item.daysUsedPast,
            daysUsedTotal = item.daysUsedTotal,
            year = item.year,
            workingDayHours = item.workingDayHours
    )
    return result
}

/**
 * Reads the same fields back; a new type attribute needs a line both here and in
 * convertTimeOffTypeObjToDB to survive the round trip.
 */
fun convertTimeOffTypeObjFromDB(item: DBRemainingTimeOffItem): TimeOffTypeModel {
    return  TimeOffTypeModel(
            id = item.id,
            employeeId = item.employeeId,
            name = item.name,
            description = item.description,
            companyId = item.companyId,
            abbreviation = item.abbreviation,
            eventColor = item.eventColor,
            eventIcon = item.eventIcon,
            isWorkingDay = item.isWorkingDay,
            isSickDay = item.isSickDay,
            isAttachmentRequired = item.isAttachmentRequired,
            durationType = item.durationType,
            limitType = item.limitType,
            isRequestable = item.isRequestable,
            isPartDay = item.isPartDay,
            isMultiDay = item.isMultiDay,
            isHours = item.isHours,
            isBusinessTrip = item.isBusinessTrip,
            sortOrder = item.sortOrder,
            openingBalance = item.openingBalance,
            daysAvailable = item.daysAvailable,
            daysUsedPast = item.daysUsedPast,
            daysUsedTotal = item.daysUsedTotal,
            year = item.year,
            workingDayHours = item.workingDayHours
    )
}
//endregion

//region PendingRequest
fun convertPendingRequestFromDB(entries:List<DBPendingRequestTable>?):List<PendingRequest>{
    // Null-safe list mapping like the ones above; each row becomes one PendingRequest, in order.
    val result: ArrayList<PendingRequest> = arrayListOf()

    entries?.forEach {
        val item = convertPendingRequestObjFromDB(it)
        result.add(item)
    }
    return result.toList()
}

/**
 * Opposite direction; null or empty input returns an empty list.
 */
fun convertPendingRequestToDB(entries:List<PendingRequest>?):List<DBPendingRequestTable>{
    val result: ArrayList<DBPendingRequestTable> = arrayListOf()

    entries?.forEach {
        val item = convertPendingRequestObjToDB(it)
        result.add(item)
    }
    return result.toList()
}

/**
 * employee, timeOffType, timeOffStatus and timeOffDayPart are assigned directly, with no
 * conversion here, so the row's field types must accept whatever PendingRequest holds in them;
 * createdDate and requestMessage also pass across unchanged.
 */
fun convertPendingRequestObjToDB(item: PendingRequest): DBPendingRequestTable{
    return DBPendingRequestTable(
            id = item.id,
            companyId =  item.companyId,
            employee = item.employee,
            dateFrom = item.dateFrom,
            dateTo = item.dateTo,
            timeOffType = item.timeOffType,
            timeOffStatus = item.timeOffStatus,
            timeOffDayPart = item.timeOffDayPart,
            timeOffHours = item.timeOffHours,
            requestDate = item.requestDate,
            workingDayHours = item.workingDayHours,
            requestByEmployee = item.requestByEmployee,
            requestMessage = item.requestMessage,
            createdDate = item.createdDate
    )
}

/**
 * Mirror of convertPendingRequestObjToDB over the same fourteen fields.
 */
fun convertPendingRequestObjFromDB(item:DBPendingRequestTable):PendingRequest{
    return PendingRequest(
            id = item.id,
            companyId =  item.companyId,
            employee = item.employee,
            dateFrom = item.dateFrom,
            dateTo = item.dateTo,
            timeOffType = item.timeOffType,
            timeOffStatus = item.timeOffStatus,
            timeOffDayPart = item.timeOffDayPart,
            timeOffHours = item.timeOffHours,
            requestDate = item.requestDate,
            workingDayHours = item.workingDayHours,
            requestByEmployee =item.requestByEmployee,
            requestMessage = item.requestMessage,
            createdDate = item.createdDate
    )
}
//endregion

//region DayPartModel
fun convertDayPartFromDB(entries:List<DBTimeOffDayPartTable>?):List<DayPartModel>{
    // Null gives an empty list; each day-part row becomes a DayPartModel built from only code and
    // text.
    val result: ArrayList<DayPartModel> = arrayListOf()

    entries?.forEach {
        val item = convertDayPartObjFromDB(it)
        result.add(item)
    }
    return result.toList()
}

/**
 * Sends each model through convertDayPartObjToDB, so every row in the returned list carries id 1;
 * for example, two models give two rows, both with id 1.
 */
fun convertDayPartToDB(entries:List<DayPartModel>?):List<DBTimeOffDayPartTable>{
    val result: ArrayList<DBTimeOffDayPartTable> = arrayListOf()

    entries?.forEach {
        val item = convertDayPartObjToDB(it)
        result.add(item)
    }
    return result.toList()
}

/**
 * The id is the constant 1 for every model; only code and text come from the item.
 */
fun convertDayPartObjToDB(item: DayPartModel):DBTimeOffDayPartTable{
    return DBTimeOffDayPartTable(
            id = 1,
            code = item.code,
            text = item.text
    )
}

/**
 * The row id is not read back: DayPartModel is built from code and text alone, so models read back
 * cannot be told apart by id.
 */
fun convertDayPartObjFromDB(item: DBTimeOffDayPartTable):DayPartModel{
    return DayPartModel(
                code = item.code,
                text = item.text
    )
}
//endregion

//region NotifyUserModel
fun converUserRefFromDB(entries:List<DBTimeOffUserRefTable>?):List<NotifyUserModel>{
    // Null-safe mapping of user-reference rows to NotifyUserModel, one model per row, in order.
    val result: ArrayList<NotifyUserModel> = arrayListOf()

    entries?.forEach {
        val item = convertUserRefObjFromDB(it)
        result.add(item)
    }
    return result.toList()
}

/**
 * Reverse mapping; null or empty input returns an empty list.
 */
fun converUserRefToDB(entries:List<NotifyUserModel>?):List<DBTimeOffUserRefTable>{
    val result: ArrayList<DBTimeOffUserRefTable> = arrayListOf()

    entries?.forEach {
        val item = converUserRefObjToDB(it)
        result.add(item)
    }
    return result.toList()
}

/**
 * Copies all sixteen fields by name, including display data such as iconClass, imageUrl,
 * parentIcon and colorReference, with no conversion.
 */
fun converUserRefObjToDB(item: NotifyUserModel): DBTimeOffUserRefTable{
    return DBTimeOffUserRefTable(
            id = item.id,
            companyId = item.companyId,
            dependentId = item.dependentId,
            sortOrder = item.sortOrder,
            isActive = item.isActive,
            isDisabled = item.isDisabled,
            iconClass = item.iconClass,
            imageUrl = item.imageUrl,
            parentLabel = item.parentLabel,
            parentIcon = item.parentIcon,
            option = item.option,
            alias = item.alias,
            subId = item.subId,
            colorReference = item.colorReference,
            name = item.name,
            type = item.type
    )
}

/**
 * Mirror of converUserRefObjToDB; both must list the same fields for a round trip to keep every
 * value.
 */
fun convertUserRefObjFromDB(item: DBTimeOffUserRefTable): NotifyUserModel{
    return NotifyUserModel(
            id = item.id,
            companyId = item.companyId,
            dependentId = item.dependentId,
            sortOrder = item.sortOrder,
            isActive = item.isActive,
            isDisabled = item.isDisabled,
            iconClass = item.iconClass,
            imageUrl = item.imageUrl,
            parentLabel = item.parentLabel,
            parentIcon = item.parentIcon,
            option = item.option,
            alias = item.alias,
            subId = item.subId,
            colorReference = item.colorReference,
            name = item.name,
            type = item.type
    )
}
//endregion
