/*
 * Declares the requests a time-off tab screen can make: building the header's year range from hire
 * and termination years, and loading time-off lists, pending requests, absences and special days,
 * each with a refresh flag.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs

interface TimeOffTabBusinessLogic {
    fun fetchTimeOffHeaderYears(dateHiredYear: String?, dateTerminatedYear: String?)

    fun getTimeOffListFromApi(
        year: String,
        companyId: String,
        isRefreshing: Boolean,
        isCalledFromPushNotification: Boolean

    )

    fun getPendingRequestDataFromApi(
        isRefreshing: Boolean,
        isCalledFromPushNotification: Boolean
    )

    fun getAbsencesFromApi(isRefreshing: Boolean)

    fun getSpecialDaysFromApi(isRefreshing: Boolean)
}
