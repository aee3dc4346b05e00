/*
 * Turns a time-tracking event into a week view event. Canceled events lose their tag color and get
 * struck-through text, and the model itself is carried along as the event's data.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.data

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.alnoria.android.R
import com.alnoria.android.calendar_week_view.Interface.WeekViewDisplayable
import com.alnoria.android.calendar_week_view.event.WeekViewEvent
import com.alnoria.android.helpers.VaultApplication
import java.util.Calendar

class EventModel(val id: String,
                 val title: String,
                 val startTime: Calendar,
                 val endTime: Calendar,
                 val location: String,
                 val color: Int,
                 val isAllDay: Boolean,
                 val isCanceled: Boolean) : WeekViewDisplayable<EventModel> {

    override fun toWeekViewEvent(): WeekViewEvent<EventModel> {
        val borderColor = ContextCompat.getColor(VaultApplication.appContext, R.color.colorLightGray)

        // A canceled event's tag turns white, the same as the white background, so the
        // strikethrough is what marks it.
        val eventColor = if (!this.isCanceled) this@EventModel.color else Color.WHITE

        // Every event shares black text on white with no border width, so the tag color is what
        // carries the event's own color.
        val style = WeekViewEvent.Style.Builder()
            .setTextColor(Color.BLACK)
            .setBackgroundColor(Color.WHITE)
            .setEventTagColor(eventColor)
            .setTextStrikeThrough(this.isCanceled)
            .setBorderWidth(0)
            .setBorderColor(borderColor)
            .build()

        // setData attaches this model so the built week view event can hand the original
        // EventModel back.
        return WeekViewEvent.Builder<EventModel>()
            .setId(0)
            .setTitle(title)
            .setStartTime(startTime)
            .setEndTime(endTime)
            .setLocation(location)
            .setAllDay(isAllDay)
            .setStyle(style)
            .setData(this@EventModel)
            .build()
    }
}
