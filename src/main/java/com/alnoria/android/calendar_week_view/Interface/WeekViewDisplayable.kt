package com.alnoria.android.calendar_week_view.Interface

import com.alnoria.android.calendar_week_view.event.WeekViewEvent

interface WeekViewDisplayable<T> {
    fun toWeekViewEvent(): WeekViewEvent<T>
}
