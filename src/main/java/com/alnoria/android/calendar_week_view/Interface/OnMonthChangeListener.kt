package com.alnoria.android.calendar_week_view.Interface

import java.util.Calendar

interface OnMonthChangeListener<T> {
    fun onMonthChange(startDate: Calendar, endDate: Calendar): List<WeekViewDisplayable<T>>
}
