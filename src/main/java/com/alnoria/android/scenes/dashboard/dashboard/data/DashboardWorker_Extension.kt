/*
 * Converts dashboard data in both directions between the models the dashboard uses and the DB
 * entity classes: time tracking stats, company bank accounts, absences, special days, polls and
 * side menu items. Each list converter creates a new ArrayList, maps every element in order
 * through a single-item converter, and returns the result through toList. List converters that
 * take a nullable list return an empty list for null rather than null. Some single-item converters
 * pass arguments by position, so they depend on the target constructor's parameter order.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBAbsences
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBCompanyBankAccount
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBPolls
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBSpecialDays
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBTimeTrackingStats
import com.alnoria.android.scenes.side_menu.models.SideMenuItem
import com.alnoria.android.storage.MenuItems.data.DBSideMenuItem

/**
 * Returns null only when dbStats is null. Otherwise the 15 stats fields are passed by position, so
 * their order must match the TimeTrackingEmployeeStatsModel constructor. A reordered pair of
 * same-typed parameters would swap values with no compile error.
 */
fun convertFromDBTTStats(
    dbStats: DBTimeTrackingStats?
): TimeTrackingEmployeeStatsModel? {
    dbStats?.let {
        return TimeTrackingEmployeeStatsModel(
            it.minutesInMonthExpected,
            it.minutesInWeekExpected,
            it.minutesInDayExpected,
            it.minutesInMonthNotWorking,
            it.minutesInMonth,
            it.minutesThisWeek,
            it.minutesToday,
            it.timeTrackingPrecision,
            it.firstEntryToday,
            it.lastUpdateOn,
            it.lastUpdateDate,
            it.performanceColor,
            it.progressBarForDay,
            it.progressBarForWeek,
            it.progressBarForMonth,
        )
    }
    // Reached only for a null input, because the let block returns from the function itself.
    return null
}

/**
 * The constant 1 fills the entity's first constructor slot, so every stats object converted here
 * gets the same value there. convertFromDBTTStats never reads that slot back.
 */
fun convertToDBTTStats(stats: TimeTrackingEmployeeStatsModel): DBTimeTrackingStats =
    DBTimeTrackingStats(
        1,
        stats.minutesInMonthExpected,
        stats.minutesInWeekExpected,
        stats.minutesInDayExpected,
        stats.minutesInMonthNotWorking,
        stats.minutesInMonth,
        stats.minutesThisWeek,
        stats.minutesToday,
        stats.timeTrackingPrecision,
        stats.firstEntryToday,
        stats.lastUpdateOn,
        stats.lastUpdateDate,
        stats.performanceColor,
        stats.progressBarForDay,
        stats.progressBarForWeek,
        stats.progressBarForMonth,
    )

/**
 * A null list gives an empty list. For example, two entities give two items in the same order.
 */
fun convertListBankAccount(dataList: List<DBCompanyBankAccount>?): List<CompanyBankAccountItem> {
    val list = arrayListOf<CompanyBankAccountItem>()

    dataList?.forEach {
        list.add(convertDBBankAccount(it))
    }
    // toList hands back a new list, separate from the ArrayList used to build it.
    return list.toList()
}

fun convertDBListBankAccount(dataList: List<CompanyBankAccountItem>?): List<DBCompanyBankAccount> {
    val list = arrayListOf<DBCompanyBankAccount>()

    dataList?.forEach {
        list.add(convertBankAccount(it))
    }
    return list.toList()
}

/**
 * The leading 0 fills the entity's first positional parameter. The item's own id goes to the named
 * id parameter, and convertDBBankAccount drops that first slot on the way back.
 */
private fun convertBankAccount(data: CompanyBankAccountItem): DBCompanyBankAccount =
    DBCompanyBankAccount(
        0,
        id = data.id,
        companyBank = data.companyBank,
        name = data.name,
        currencyId = data.currencyId,
        lastBalanceAmount = data.lastBalanceAmount,
        lastBalanceAmountBase = data.lastBalanceAmountBase,
        isActive = data.isActive,
        details = data.details,
        file = data.file,
        description = data.description
    )

private fun convertDBBankAccount(data: DBCompanyBankAccount): CompanyBankAccountItem =
    CompanyBankAccountItem(
        id = data.id,
        companyBank = data.companyBank,
        name = data.name,
        currencyId = data.currencyId,
        lastBalanceAmount = data.lastBalanceAmount,
        lastBalanceAmountBase = data.lastBalanceAmountBase,
        isActive = data.isActive,
        details = data.details,
        file = data.file,
        description = data.description
    )


/**
 * Unlike convertAbsences, this takes a non-null list.
 */
fun convertDBAbsences(dataList: List<AbsenteeStatusModel>): List<DBAbsences> {
    val list = arrayListOf<DBAbsences>()
    dataList.forEach {
        list.add(convertAbsence(it))
    }
    return list.toList()
}

/**
 * Only this direction applies orDefault to employeeIsNotAtWork. The reverse converter copies the
 * field unchanged.
 */
private fun convertAbsence(data: AbsenteeStatusModel): DBAbsences =
    DBAbsences(
        id = data.id,
        employee = data.employee,
        dateFrom = data.dateFrom,
        dateTo = data.dateTo,
        dayPart = data.dayPart,
        hours = data.hours,
        status = data.status,
        workingDayHours = data.workingDayHours,
        type = data.type,
        requestMessage = data.requestMessage,
        specialDays = data.specialDays,
        employeeIsNotAtWork = data.employeeIsNotAtWork.orDefault(),
    )

/**
 * Requires a non-null list and maps each model through convertSpecialDay, keeping the order.
 */
fun convertDBSpecialDays(dataList: List<SpecialDayModel>): List<DBSpecialDays> {
    val list = arrayListOf<DBSpecialDays>()
    dataList.forEach { list.add(convertSpecialDay(it)) }
    return list.toList()
}

private fun convertSpecialDay(data: SpecialDayModel): DBSpecialDays =
    DBSpecialDays(
        id = data.id,
        monthDayId = data.monthDayId,
        companyId = data.companyId,
        companyName = data.companyName,
        companyLogoUrl = data.companyLogoUrl,
        specialDayName = data.specialDayName,
        isWeekEnd = data.isWeekEnd,
        isPublicHoliday = data.isPublicHoliday,
        isWeekDay = data.isWeekDay,
        hoursExpected = data.hoursExpected,
    )

/**
 * Mirrors convertDBSpecialDays and copies the same ten named fields back.
 */
fun convertSpecialDays(dataList: List<DBSpecialDays>): List<SpecialDayModel> {
    val list = arrayListOf<SpecialDayModel>()
    dataList.forEach {
        list.add(convertDBSpecialDay(it))
    }
    return list.toList()
}

private fun convertDBSpecialDay(data: DBSpecialDays): SpecialDayModel =
    SpecialDayModel(
        id = data.id,
        monthDayId = data.monthDayId,
        companyId = data.companyId,
        companyName = data.companyName,
        companyLogoUrl = data.companyLogoUrl,
        specialDayName = data.specialDayName,
        isWeekEnd = data.isWeekEnd,
        isPublicHoliday = data.isPublicHoliday,
        isWeekDay = data.isWeekDay,
        hoursExpected = data.hoursExpected,
    )

/**
 * A null list gives an empty result. The call inside resolves to the private single-entity
 * overload of convertDBAbsences by its parameter type, not to the public list version.
 */
fun convertAbsences(dataList: List<DBAbsences>?): List<AbsenteeStatusModel> {
    val list = arrayListOf<AbsenteeStatusModel>()
    dataList?.forEach {
        list.add(convertDBAbsences(it))
    }
    return list.toList()
}

private fun convertDBAbsences(data: DBAbsences): AbsenteeStatusModel =
    AbsenteeStatusModel(
        id = data.id,
        employee = data.employee,
        dateFrom = data.dateFrom,
        dateTo = data.dateTo,
        dayPart = data.dayPart,
        hours = data.hours,
        status = data.status,
        workingDayHours = data.workingDayHours,
        type = data.type,
        requestMessage = data.requestMessage,
        specialDays = data.specialDays,
        employeeIsNotAtWork = data.employeeIsNotAtWork,
    )

fun convertDBPolls(polls: List<PollWidgetItem>): List<DBPolls> {
    val list = arrayListOf<DBPolls>()

    polls.forEach {
        list.add(convertPoll(it))
    }
    return list.toList()
}

/**
 * The entity id is copied from the nested poll's id, so it always matches data.poll.id. orDefault
 * is applied to pollOptions here and in convertPollFromDB.
 */
fun convertPoll(data: PollWidgetItem): DBPolls =
    DBPolls(
        id = data.poll.id,
        poll = data.poll,
        pollOptions = data.pollOptions.orDefault()
    )

fun convertPollsFromDB(polls: List<DBPolls>): List<PollWidgetItem> {
    val list = arrayListOf<PollWidgetItem>()
    polls.forEach {
        list.add(convertPollFromDB(it))
    }
    return list.toList()
}

/**
 * The entity id is not passed on; the item is rebuilt from poll and pollOptions only.
 */
fun convertPollFromDB(data: DBPolls): PollWidgetItem =
    PollWidgetItem(
        poll = data.poll,
        pollOptions = data.pollOptions.orDefault()
    )

fun convertDBMenuItems(items: List<SideMenuItem>): List<DBSideMenuItem> {
    val list = arrayListOf<DBSideMenuItem>()

    items.forEach {
        list.add(convertMenuItem(it))
    }
    return list.toList()
}

/**
 * Eight named fields are stored. The SideMenuItem value in the sixth constructor position has no
 * column, so it is lost on the way in.
 */
fun convertMenuItem(data: SideMenuItem): DBSideMenuItem =
    DBSideMenuItem(
        priorityId = data.priorityId,
        isChecked = data.isChecked,
        icon = data.icon,
        title = data.title,
        count = data.count,
        isBottomTab = data.isBottomTab,
        isVisible = data.isVisible,
        isEditMode = data.isEditMode,
    )

fun convertMenuItemsFromDB(items: List<DBSideMenuItem>): List<SideMenuItem> {
    val list = arrayListOf<SideMenuItem>()

    items.forEach {
        list.add(convertMenuItemFromDB(it))
    }
    return list.toList()
}

/**
 * The arguments are positional, and null fills the sixth slot that convertMenuItem does not store.
 * priorityId sits seventh here, so a change to the SideMenuItem parameter order must be mirrored
 * in this call.
 */
fun convertMenuItemFromDB(data: DBSideMenuItem): SideMenuItem =
    SideMenuItem(
        data.isChecked,
        data.icon,
        data.title,
        data.count,
        data.isBottomTab,
        null,
        data.priorityId,
        data.isVisible,
        data.isEditMode
    )
