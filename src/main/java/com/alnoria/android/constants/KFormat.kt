/*
 * Holds date and time pattern strings in SimpleDateFormat letters: HH is 24-hour, hh with a is
 * 12-hour plus AM/PM, and MMM is a short month name.
 */
package com.alnoria.android.constants

class KFormat {

    companion object {
        const val dateFormat = "yyyy-MM-dd"
        const val dateMonthYear = "dd-MMM-yyyy"
        const val dateHourFormat = "yyyy-MM-dd HH:mm:ss"
        const val fullDateFormate = "EE MMM dd HH:mm:ss z yyyy"

        /**
         * A single M prints the month number without a leading zero.
         */
        const val dateTimeHourFormat = "dd-M-yyyy hh:mm:ss a"

        const val dayHourFormat = "EEE, dd MMM yyyy hh:mm a"
        const val dd_MM_yyyy = "dd-MM-yyyy"

        const val MM_dd_yyyy = "MM/dd/yyyy"


    }
}
