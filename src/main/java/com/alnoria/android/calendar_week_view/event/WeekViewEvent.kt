package com.alnoria.android.calendar_week_view.event

import android.graphics.Color
import java.util.Calendar

class WeekViewEvent<T> {
    var id: Long = 0
    var title: String = ""
    var startTime: Calendar? = null
    var endTime: Calendar? = null
    var location: String? = null
    var isAllDay: Boolean = false
    var style: Style = Style()
    var data: T? = null

    class Style {
        var textColor: Int = Color.BLACK
        var backgroundColor: Int = Color.WHITE
        var eventTagColor: Int = Color.GRAY
        var isTextStrikeThrough: Boolean = false
        var borderWidth: Int = 0
        var borderColor: Int = Color.LTGRAY

        class Builder {
            private val style = Style()
            fun setTextColor(color: Int) = apply { style.textColor = color }
            fun setBackgroundColor(color: Int) = apply { style.backgroundColor = color }
            fun setEventTagColor(color: Int) = apply { style.eventTagColor = color }
            fun setTextStrikeThrough(strikeThrough: Boolean) = apply { style.isTextStrikeThrough = strikeThrough }
            fun setBorderWidth(width: Int) = apply { style.borderWidth = width }
            fun setBorderColor(color: Int) = apply { style.borderColor = color }
            fun build(): Style = style
        }
    }

    class Builder<T> {
        private val event = WeekViewEvent<T>()
        fun setId(id: Long) = apply { event.id = id }
        fun setTitle(title: String) = apply { event.title = title }
        fun setStartTime(startTime: Calendar) = apply { event.startTime = startTime }
        fun setEndTime(endTime: Calendar) = apply { event.endTime = endTime }
        fun setLocation(location: String?) = apply { event.location = location }
        fun setAllDay(isAllDay: Boolean) = apply { event.isAllDay = isAllDay }
        fun setStyle(style: Style) = apply { event.style = style }
        fun setData(data: T) = apply { event.data = data }
        fun build(): WeekViewEvent<T> = event
    }
}
