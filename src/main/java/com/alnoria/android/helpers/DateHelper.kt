/*
 * Turns date strings, either "yyyy-MM-dd" or UTC "yyyy-MM-ddTHH:mm:ss", into Date values and
 * display text, and builds relative day labels and hour or day summaries for timesheet entries.
 * Most methods start from fetchCurrentCalendar, which returns the current moment shifted so that
 * its fields show the wall time of the profile time zone picked by VaultApplication.timeZoneId.
 * Dates are compared through numberOfDays, which counts whole days between two "yyyy-MM-dd"
 * prefixes. Display strings come from fetchFormatedDate, whose field order follows the date-format
 * setting read into selectedDateFormat when an instance is built, so the helpers that create a
 * fresh DateHelper pick up the current settings on each call. showDateDialog sends the picked day
 * back through the same formatter.
 */
package com.alnoria.android.helpers

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnoria.android.R
import com.alnoria.android.constants.KInt
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import kotlin.math.sign

class DateHelper{

    /**
     * Both settings are read once, when the instance is constructed, so a change to the
     * preferences only takes effect in DateHelper instances created after it.
     */
    var is24Hours = SharedPreferenceHelper("settingsPrefDBRef")
        .getBoolean("timeFormatRef")
    var selectedDateFormat = SharedPreferenceHelper("settingsPrefDBRef")
        .getString("dateFormatRef")

    fun setDate(date : String?, timeZoneId: Int?) : String?{
        return utcToLocalForNormalDates(date, timeZoneId)
    }

    fun getTodayDate(isCalculateDays : Boolean = true) : String{
        val currentCalendar = fetchCurrentCalendar()
        val year = currentCalendar[Calendar.YEAR].roundToTwoDigits()
        // Calendar.MONTH is zero-based, so one is added to get 1 for January. This month is not
        // passed through roundToTwoDigits, but numberOfDays can still parse the string, because
        // SimpleDateFormat accepts a one-digit month for the MM field when parsing.
        val month = currentCalendar[Calendar.MONTH] + 1
        val day = currentCalendar[Calendar.DAY_OF_MONTH].roundToTwoDigits()

        return if(isCalculateDays)
            "$year-$month-$day"
        else
            fetchFormatedDate(day, month, year,false,true)
    }

    fun fetchTodayDateTime() : String{
        val todayDate = getTodayDate(true)
        // get current date time with Calendar()
        val currentCalendar = fetchCurrentCalendar()
        val hour = currentCalendar[Calendar.HOUR_OF_DAY].roundToTwoDigits()
        val minute = currentCalendar[Calendar.MINUTE].roundToTwoDigits()
        val seconds = currentCalendar[Calendar.SECOND].roundToTwoDigits()
        // The result has the same "date T time" shape that utcToLocal expects, since utcToLocal
        // replaces the "T" with a space before parsing.
        return "$todayDate"+"T$hour:$minute:$seconds"
    }

    fun fetchCurrentCalendar(): Calendar {
        val cal: Calendar = Calendar.getInstance() // who cares in what TZ
        val calNew: Calendar = Calendar.getInstance() // who cares in what TZ
        val currentTZOffset: Long = calNew.getTimeZone().getOffset(calNew.getTime().time).toLong()
        val profileTZ =
            TimeZone.getTimeZone(ETimeTrackingTimeZone.values()[VaultApplication.timeZoneId.orDefault()].format)
        val newProfileTZOffset: Long = profileTZ.getOffset(calNew.getTime().time).toLong()
        // Subtracting the gap between the device offset and the profile offset moves the instant
        // so that fields read in the device zone show the profile zone's wall time. For example, a
        // device at UTC+2 (7,200,000 ms) with a profile at UTC-5 (-18,000,000 ms) gives a gap of
        // 25,200,000 ms, so 14:00 on the device reads as 07:00. Only the instant changes, so the
        // calendar's time zone stays the device default.
        calNew.setTime( Date(calNew.getTime().time - (currentTZOffset - newProfileTZOffset)) );
        cal.setTime(calNew.time);
        return calNew
    }

    fun isToday(from : String, to : String) : Boolean{
        // numberOfDays parses only the leading "yyyy-MM-dd" of each string and ignores any
        // trailing time part. Either end falling on today is enough for a true result, even when
        // the other end lies on another day.
        val todayToFrom = numberOfDays(from, getTodayDate())
        val todayToTo = numberOfDays(getTodayDate(), to)

        val startDate = utcToLocal(from)
        val endDate = utcToLocal(to)
        val currentDate = fetchCurrentCalendar().time

        // Both comparisons are strict, so a current moment exactly equal to the start or the end
        // does not count here. Such cases can still be true through the day-count checks.
        val isBetweenStartAndEndDate = currentDate.after(startDate) && currentDate.before(endDate)

      return todayToFrom == 0 || todayToTo == 0 || isBetweenStartAndEndDate
    }


    private fun utcToLocalForNormalDates(date : String?, timeZoneId: Int?): String {
        // A null date gives an empty string rather than null. Any text that does not start with a
        // parsable date throws ParseException to the caller.
        if (date != null){
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            dateFormat.timeZone = setTimeZoneForCalId(timeZoneId)
            val newDate = dateFormat.parse(date)
            // Parsing and then formatting with the same pattern and zone gives back a normalised
            // "yyyy-MM-dd". Any time suffix is dropped, and lenient overflow rolls forward, so
            // "2024-02-30" becomes "2024-03-01".
            return dateFormat.format(newDate)
        }
        return ""
    }

    /**
     * Converts a given timestamp string in UTC (Coordinated Universal Time) to local time.
     *
     * @param dateString The timestamp string to be converted, in the format "yyyy-MM-dd HH:mm:ss".
     * The 'T' character in the input string will be replaced with a space to standardize the format.
     *
     * @return A `Date` representing the local time.
     * Returns null if `dateString` is null or there's an exception during the conversion process.
     *
     * Note:
     * - The function assumes the input timestamp is in UTC timezone.
     * - In case of an exception during parsing or conversion, it will be recorded using Firebase Crashlytics.
     * - The intermediate result is parsed back using the device's default timezone.
     */
    fun utcToLocal(dateString: String?): Date? {
        if (dateString == null)
            return null

        try {
            val replaceString = dateString.replace("T", " ")
            val utcTimeZone = TimeZone.getTimeZone("UTC")
            val utcDate = format(replaceString, utcTimeZone).toString()
            // Date.toString always writes the pattern "EEE MMM dd HH:mm:ss zzz yyyy" in the device
            // zone, so this second parse reads that text back into a Date. The result is the same
            // instant, to whole seconds.
            return format(utcDate, TimeZone.getDefault(), "EE MMM dd HH:mm:ss z yyyy")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return null
    }

    /**
     * Parses a date string into a `Date` object using the specified timezone and date format.
     *
     * @param dateString The date string to be parsed.
     * Must conform to the specified `formatString` format.
     *
     * @param timeZone The `TimeZone` to be used for date formatting and parsing.
     * Defaults to the device's default timezone if not specified.
     *
     * @param formatString The pattern describing the date format.
     * Defaults to "yyyy-MM-dd HH:mm:ss".
     *
     * @return A `Date` object representing the parsed date.
     * If `dateString` is `null`, returns the current date and time.
     *
     * @throws java.text.ParseException if the beginning of the specified string cannot be parsed.
     */
    fun format(
        dateString: String?,
        timeZone: TimeZone = TimeZone.getDefault(),
        formatString: String = "yyyy-MM-dd HH:mm:ss"
    ): Date {
        return if (dateString != null) {
            // Locale.ENGLISH lets the "EE MMM" pattern used by utcToLocal read the English day and
            // month names that Date.toString produces, whatever the device language.
            val dateFormat = SimpleDateFormat(formatString, Locale.ENGLISH)
            dateFormat.timeZone = timeZone
            dateFormat.parse(dateString)
        } else {
            Date()
        }
    }

    fun getMonthInfo(month : Int, infoEApp: EAppMonthInfo) : String {
        val monthInfo = when (infoEApp) {
            // The month index is zero-based into EAppMonth.values(), matching Calendar.MONTH. Any
            // index outside the enum's range throws ArrayIndexOutOfBoundsException.
            EAppMonthInfo.CODE -> EAppMonth.values()[month].code
            EAppMonthInfo.NAME -> EAppMonth.values()[month].title
        }
        return monthInfo
    }

    fun getCurrentYear() : String{
        val currentCalendar = fetchCurrentCalendar()
        return currentCalendar[Calendar.YEAR].toString()
    }

    fun getMonth() : String{
        val currentCalendar = fetchCurrentCalendar()
        // Unlike getCurrentYear, the month is one-based here, so May gives 5 before it is passed
        // to roundToTwoDigits.
        return (currentCalendar[Calendar.MONTH] + 1).roundToTwoDigits()
    }


    /**
     * Both dates are parsed as midnight in the device zone. The difference is rounded to the
     * nearest whole day, so a 23 h or 25 h gap gives 1. A malformed date throws ParseException.
     */
    fun numberOfDays(dateFrom: String, dateTo: String): Int {
        val oneDay = KInt.DAY_IN_MILLIS // 1 day == 86400000 ms

        //range between two dates
        var dateStart= SimpleDateFormat("yyyy-MM-dd").parse(dateFrom)
        val dateStop : Date
        // An empty dateTo compares dateFrom with itself, so the result is 0. The result is
        // negative when dateTo is earlier: "2024-05-02" to "2024-05-01" gives -1.
        if (dateTo.length > 0) {
            dateStop= SimpleDateFormat("yyyy-MM-dd").parse(dateTo)
        } else {
            dateStop= SimpleDateFormat("yyyy-MM-dd").parse(dateFrom)
        }

        val diff = dateStop.time - dateStart.time
        val days = Math.round(diff.toDouble() / oneDay)
        return days.toInt()
    }


    private fun setStringToDate(date: String?, timeZoneId: Int?): Date {
        val newDateAsString = utcToLocalForNormalDates(date, timeZoneId)
        // The normalised string is parsed again in the device default zone, giving midnight of
        // that day on the device.
        return SimpleDateFormat("yyyy-MM-dd").parse(newDateAsString)
    }

    fun setDateMonthYearNew(string: String) : String {
        // Blank input gives "-" as a placeholder instead of a date.
        if (string.isNotStringNullAndBlank())
        {
            val date =utcToLocal(string)
            val currentCalendar = fetchCurrentCalendar()
            currentCalendar.time =date
            val day = currentCalendar[Calendar.DAY_OF_MONTH].roundToTwoDigits()
            val month = currentCalendar[Calendar.MONTH]
            val year = currentCalendar[Calendar.YEAR].roundToTwoDigits()

            // The zero-based month is passed as it is, because getMonthInfo indexes EAppMonth from
            // 0. The output is only day and month code, with no year.
            return fetchFormatedDateNew(day, month)
        }
        return "-"
    }

    fun setDateMonthYear(string: String, hideYear: Boolean = false, isFullDate: Boolean = false): String {
        // The flags are passed straight to fetchFormatedDate. Blank input gives "-".
        return if (string.isNotStringNullAndBlank()) {
            val date =utcToLocal(string)
            val currentCalendar = fetchCurrentCalendar()
            currentCalendar.time =date
            val day = currentCalendar[Calendar.DAY_OF_MONTH].roundToTwoDigits()
            val month = currentCalendar[Calendar.MONTH] + 1
            val year = currentCalendar[Calendar.YEAR].roundToTwoDigits()

            fetchFormatedDate(day, month, year, hideYear, isFullDate)
        } else {
            "-"
        }
    }

    fun fetchAmPm(cal : Calendar): String {
            // Calendar.AM_PM is 0 for AM and 1 for PM, so the empty string is returned only for a
            // value outside those two.
            when (cal[Calendar.AM_PM]) {
                0 -> return "am"
                1 -> return "pm"
                else -> {}
            }
        return ""
    }

    fun getRoundHours(hours : Float) : String {
        // Float.roundToInt rounds a tie toward positive infinity, so 2.5 gives "3" and -2.5 gives
        // "-2".
        val roundUpFigure = hours.roundToInt()
        return roundUpFigure.toString()
    }

    fun fetchDayPart(dateTo: String, hideYear: Boolean, isFullDate: Boolean): String {
        val c = VaultApplication.appContext
        // The count is measured from today to dateTo, so 1 means tomorrow and -1 means yesterday.
        // Any other distance falls through to a formatted date.
        val numberOfDays = numberOfDays(DateHelper().getTodayDate(), dateTo)
        return if (numberOfDays == 1) {
            c.getString(R.string.tomorrow)
        } else if (numberOfDays == 0) {
            c.getString(R.string.today)
        } else if (numberOfDays == -1) {
            c.getString(R.string.yesterday)
        } else {
            if (isFullDate) {
                DateHelper().setDateMonthYear(dateTo, hideYear, isFullDate)
            } else {
                DateHelper().setDateMonthYear(dateTo, hideYear, isFullDate)
            }
        }
    }

    // region timesheet
    fun fetchDayPart(dayPart : Int, dateFrom : String, dateTo : String, hours : Float, workingDayHours : Float?, hideYear: Boolean = false, isFullDate: Boolean): String {
        val c = VaultApplication.appContext
        // The first part of the day, the second part and custom entries all share fetchData. An
        // unknown dayPart value yields an empty string.
        return if (dayPart == EnumDayPartList.FIRST_PART_OF_DAY.value)
            fetchData(dateFrom, dateTo, hours, hideYear, isFullDate)
        else if (dayPart == EnumDayPartList.SECOND_PART_OF_DAY.value)
            fetchData(dateFrom, dateTo, hours, hideYear, isFullDate)
        else if (dayPart == EnumDayPartList.ALL_DAY.value){
            // A full-day entry is labelled by dateTo alone.
            val numberOfDays = numberOfDays(DateHelper().getTodayDate(), dateTo)
            if ( numberOfDays == 1)
                c.getString(R.string.tomorrow)
            else if ( numberOfDays  == 0)
                c.getString(R.string.today)
            else if ( numberOfDays  == -1)
                c.getString(R.string.yesterday)
            else
            {
                if (isFullDate)
                {
                    "1 day (${DateHelper().setDateMonthYear(dateTo, hideYear, isFullDate)})"
                }
                else {
                    "1 day (${DateHelper().setDateMonthYear(dateTo,hideYear, isFullDate)})"
                }
            }
        }
        else if (dayPart == EnumDayPartList.MULTI_DAY.value){
            // When working-day hours are known, the day count comes from hours rather than dates:
            // 20 h over an 8 h day is 2.5, which rounds to 3 days.
            if (workingDayHours != null && workingDayHours != 0f)
                "${(hours / workingDayHours)
                    .roundToInt()} days (${DateHelper().setDateMonthYear(dateFrom, hideYear,false)} - ${DateHelper().setDateMonthYear(dateTo, hideYear,false)})"
            else
                "${DateHelper().numberOfDays(dateFrom,dateTo) + 1} days (${DateHelper().setDateMonthYear(dateFrom, hideYear,false)} - ${DateHelper().setDateMonthYear(dateTo, hideYear,false)})"
        }
        else if (dayPart == EnumDayPartList.CUSTOM.value)
            fetchData(dateFrom, dateTo, hours, hideYear, isFullDate)
        else
            ""
    }

    /**
     * Follows the same branches as the timesheet fetchDayPart, but prints dates through
     * setDateMonthYearNew, so they show as day and month code without a year.
     */
    fun fetchDayPartNew(dayPart : Int, dateFrom : String, dateTo : String, hours : Float, workingDayHours : Float?, hideYear: Boolean = false, isFullDate: Boolean): String {
        val c = VaultApplication.appContext
        return if (dayPart == EnumDayPartList.FIRST_PART_OF_DAY.value)
            fetchDataNew(dateFrom, dateTo, hours, hideYear, isFullDate)
        else if (dayPart == EnumDayPartList.SECOND_PART_OF_DAY.value)
            fetchDataNew(dateFrom, dateTo, hours, hideYear, isFullDate)
        else if (dayPart == EnumDayPartList.ALL_DAY.value){
            val numberOfDays = numberOfDays(DateHelper().getTodayDate(), dateTo)
            if ( numberOfDays == 1)
                c.getString(R.string.tomorrow)
            else if ( numberOfDays  == 0)
                c.getString(R.string.today)
            else if ( numberOfDays  == -1)
                c.getString(R.string.yesterday)
            else
            {
                if (isFullDate)
                {
                    "1 day (${DateHelper().setDateMonthYearNew(dateTo) })"
                }
                else {
                    "1 day (${DateHelper().setDateMonthYearNew(dateTo)})"
                }
            }
        }
        else if (dayPart == EnumDayPartList.MULTI_DAY.value){
            if (workingDayHours != null && workingDayHours != 0f)
                "${(hours / workingDayHours)
                    .roundToInt()} days (${DateHelper().setDateMonthYearNew(dateFrom)} - ${DateHelper().setDateMonthYearNew(dateTo)})"
            else
                "${DateHelper().numberOfDays(dateFrom,dateTo) + 1} days (${DateHelper().setDateMonthYearNew(dateFrom)} - ${DateHelper().setDateMonthYearNew(dateTo)})"
        }
        else if (dayPart == EnumDayPartList.CUSTOM.value)
            fetchDataNew(dateFrom, dateTo, hours, hideYear, isFullDate)
        else
            ""
    }
    private fun fetchDataNew(dateFrom: String, dateTo: String, hours: Float, hideYear: Boolean, isFullDate: Boolean): String {
        val c = VaultApplication.appContext
        // The isToday check comes first, so an entry whose range covers today is labelled today
        // even when dateTo is tomorrow. Hours print through Float.toString, so 8f shows as "8.0 h"
        // and 7.5f as "7.5 h".
        return if (DateHelper().isToday(dateFrom,dateTo))
            "${hours} h (${c.getString(R.string.today)})"
        else
        {
            // This relative label depends only on dateTo. A distance of 0 is not checked here,
            // because isToday has already handled that case.
            val numberOfDays = numberOfDays(DateHelper().getTodayDate(), dateTo)
            if ( numberOfDays == 1)
                "${hours} h (${c.getString(R.string.tomorrow)})"
            else if ( numberOfDays  == -1)
                "${hours} h (${c.getString(R.string.yesterday)})"
            else
            {
                if (isFullDate)
                {
                    "${hours} h (${DateHelper().setDateMonthYearNew(dateTo)})"
                }
                else {
                    "${hours} h (${DateHelper().setDateMonthYearNew(dateTo)})"
                }
            }
        }
    }

    private fun fetchData(dateFrom: String, dateTo: String, hours: Float, hideYear: Boolean, isFullDate: Boolean): String {
        val c = VaultApplication.appContext
        // Same decision order as fetchDataNew, except that the fallback date goes through
        // setDateMonthYear and so keeps the year and the user's date format.
        return if (DateHelper().isToday(dateFrom,dateTo))
            "${hours} h (${c.getString(R.string.today)})"
        else
        {
            val numberOfDays = numberOfDays(DateHelper().getTodayDate(), dateTo)
            if ( numberOfDays == 1)
                "${hours} h (${c.getString(R.string.tomorrow)})"
            else if ( numberOfDays  == -1)
                "${hours} h (${c.getString(R.string.yesterday)})"
            else
            {
                if (isFullDate)
                {
                    "${hours} h (${DateHelper().setDateMonthYear(dateTo, hideYear, isFullDate)})"
                }
                else {
                    "${hours} h (${DateHelper().setDateMonthYear(dateTo, hideYear, isFullDate)})"
                }
            }
        }
    }

    fun getYear(string: String?, timeZoneId: Int?): Int? {
        // Null or empty input gives null. Otherwise the year comes from the normalised
        // "yyyy-MM-dd" date, read at the device's local midnight.
        if (string != null && string.isNotEmpty()) {
            val stringToDate = setStringToDate(string, timeZoneId)
            val currentCalendar = fetchCurrentCalendar()
            currentCalendar.time =stringToDate
            return currentCalendar[Calendar.YEAR]
        }
        return null
    }

    private fun fetchFormatedDateNew(day: String, month: Int): String {
        val monthCode = getMonthInfo(month,EAppMonthInfo.CODE)
        // monthCode comes from a zero-based month index, so callers must not add one first.
        return "$day-$monthCode"
    }
    fun fetchFormatedDate(day: String, month: Int, year : String, isHideYear: Boolean = false, fullDate: Boolean = true): String {
        // The field order follows the stored setting. A blank or unknown setting falls back to
        // day-month-year. The year string is inserted as given.
        return if (selectedDateFormat == ESettingsDateFormat.dd_MM_yyyy.format) {
            "$day-${month.roundToTwoDigits()}-$year"
        } else if(selectedDateFormat == ESettingsDateFormat.MM_dd_yyyy.format) {
            "${month.roundToTwoDigits()}-$day-${year.toString()}"
        }else{
            "$day-${month.roundToTwoDigits()}-$year"
        }
    }

    fun showDateDialog(fragmentManager: FragmentManager, dateText: String?, isFutureOnly: Boolean, tag: String, callback: (String) -> Unit) {
        val builder = MaterialDatePicker.Builder.datePicker()
        // A blank setting falls back to the day-first pattern so that parsing still has a format
        // to use.
        val sdf = SimpleDateFormat(if (selectedDateFormat.isBlank()) ESettingsDateFormat.dd_MM_yyyy.format else selectedDateFormat, Locale.getDefault())
        // MaterialDatePicker selections are UTC-midnight milliseconds, so the text is parsed in
        // UTC to land on the same day.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // Text that is null, empty or does not match the pattern leaves the picker with no
        // preselected day instead of failing.
        runCatching { sdf.parse(dateText.orEmpty())?.time }.getOrNull()?.let { builder.setSelection(it) }
        // DateValidatorPointForward.now() disables every day before today.
        if (isFutureOnly) builder.setCalendarConstraints(CalendarConstraints.Builder().setValidator(DateValidatorPointForward.now()).build())
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { selection ->
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.timeInMillis = selection
            callback(fetchFormatedDate(calendar[Calendar.DAY_OF_MONTH].roundToTwoDigits(), calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR].toString()))
        }
        picker.show(fragmentManager, tag)
    }

    fun calculateDuration(startTime: Calendar, endTime: Calendar) : String {
        return try {
            // Integer division truncates the seconds and minutes. For example, 09:00 to 17:45
            // gives 31,500 s, then 525 min, then 8 h.
            val diff = (endTime.timeInMillis - startTime.timeInMillis) / 1000
            var diffMinutes = diff / 60
            val diffHours = diffMinutes / 60
            diffHours.sign
            var time: String
            try {
                // This leaves the minutes within the hour, so 525 minus 8 × 60 gives 45.
                diffMinutes = diffMinutes - diffHours * 60

                val minuteString = if (diffMinutes >= 0) {
                    diffMinutes.toInt().roundToTwoDigits().toString()
                } else {
                    0.roundToTwoDigits()
                }
                // An end before the start is clamped to zero. Truncation toward zero on -90
                // minutes gives -1 h and -30 min, and both show as 0.
                var hourString = (if (diffHours > 0) diffHours.toInt() else 0).roundToTwoDigits()

                // A duration longer than 24 hours, such as 25 h, resets the hour part to 0. The
                // minutes are kept.
                if (hourString.toInt() > 24){
                    hourString = 0.roundToTwoDigits()
                }

                time = "$hourString:$minuteString"
            } catch (e: Exception) {
                time = ""
            }
            time

        } catch (e: Exception) {
            ""
        }
    }

    // endregion

    private fun setTimeZoneForCalId(timeZoneId: Int?): TimeZone {
        return try {
            // Null or -1 selects the device default zone. Any other id takes the zone of
            // fetchCurrentCalendar, which is also the device default, because that method only
            // shifts the instant.
            if (timeZoneId != null) {
                when (timeZoneId) {
                    -1 -> TimeZone.getDefault()
                    else -> fetchCurrentCalendar().timeZone
                }
            } else {
                TimeZone.getDefault()
            }
        }
        catch (e  : Exception){
            // Any exception raised while resolving the zone, including one from
            // fetchCurrentCalendar's profile lookup, falls back to the device default zone.
            TimeZone.getDefault()
        }
    }
}
