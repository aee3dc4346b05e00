package com.alnoria.android.helpers

import java.text.SimpleDateFormat
import java.util.Calendar

class DateTimeUtil {
    fun getDateZeroInstance(date: String): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat("yyyy-MM-dd").parse(date.take(10))!!
        return calendar
    }
}
