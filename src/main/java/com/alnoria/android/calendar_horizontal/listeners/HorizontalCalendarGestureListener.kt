package com.alnoria.android.calendar_horizontal.listeners

interface HorizontalCalendarGestureListener {
    fun swipeForWeek(isNext: Boolean)
}
