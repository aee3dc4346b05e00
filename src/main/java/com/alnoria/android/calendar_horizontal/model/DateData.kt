package com.alnoria.android.calendar_horizontal.model

data class DateData(var year: Int, var month: Int, var day: Int, var hour: Int = 0, var minute: Int = 0)
