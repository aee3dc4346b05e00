package com.alnoria.android.calendar_horizontal.listeners

import com.alnoria.android.calendar_horizontal.model.WeekViewModel

interface OnWeekDayClickListener {
    fun onWeekDayClick(position: Int, item: WeekViewModel)
}
