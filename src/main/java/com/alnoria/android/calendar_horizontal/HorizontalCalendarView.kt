/*
 * Shows a seven-day strip in a GridView, lets the user move it a week at a time with arrow
 * buttons, and tracks one highlighted day. Construction inflates the layout, reads the stored
 * first-day-of-week setting, sets up touch handling, then builds the current week. Every week
 * change goes through calculateWeek, which refills the shared currentWeek list from an anchor date
 * held in firstDay and hands that list to the adapter. previousSelectedDate carries the
 * highlighted day across week changes. Day clicks update the view's own selection before they are
 * passed on to itemClickListener.
 */
package com.alnoria.android.calendar_horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.GestureDetectorCompat
import com.alnoria.android.R
import com.alnoria.android.calendar_horizontal.listeners.HorizontalCalendarGestureListener
import com.alnoria.android.calendar_horizontal.listeners.OnWeekDayClickListener
import com.alnoria.android.calendar_horizontal.model.WeekViewModel
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.SharedPreferenceHelper
import java.util.Calendar
import java.util.Date

/**
 * The view serves as its own gesture-detector callback and its own week-day click listener, and
 * relays clicks outward.
 */
class HorizontalCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): LinearLayout(context, attrs, defStyle, defStyleRes), OnWeekDayClickListener, HorizontalCalendarGestureListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Called only after onWeekDayClick has already updated the selection and recorded the clicked
     * date.
     */
    var itemClickListener: OnWeekDayClickListener? = null

    /**
     * Day to highlight when a week is rebuilt; it is compared by day, month and year only.
     */
    private var previousSelectedDate: Calendar?

    private val currentWeek: ArrayList<WeekViewModel>
    /**
     * Anchor for navigation: holds the day before the first shown day, so adding or subtracting 7
     * lands on the anchor of the next or previous week.
     */
    private var firstDay: Calendar
    /**
     * Holds the raw stored value until setData converts it to Calendar's 1 to 7 day-of-week range.
     */
    private var firstDayIndex: Int

    /**
     * Inflating with this view as root attaches the layout and returns the root, so this refers to
     * the view itself.
     */
    private val layoutView: View
    private var adapter: GridViewAdapter? = null

    /**
     * Assigned in setView, which init runs before any touch can arrive.
     */
    private lateinit var mDetector: GestureDetectorCompat

    init {
        layoutView = LayoutInflater.from(context).inflate(R.layout.calendar_week_view, this)

        firstDayIndex = SharedPreferenceHelper("settingsPrefDBRef").getWeekFirstDayInt("firstDayOfWeekRef")
        firstDay = DateHelper().fetchCurrentCalendar()
        previousSelectedDate = null
        currentWeek = ArrayList()

        setView()
        setData()
    }

    private fun setView() {
        this.mDetector = GestureDetectorCompat(context, this)
        // Set the gesture detector as the double tap
        // listener.
        this.mDetector.setOnDoubleTapListener(this)

        // The same view is passed for both of the last two arguments.
        adapter = GridViewAdapter(context, currentWeek, this@HorizontalCalendarView, this)
        val gridView = layoutView.findViewById<GridView>(R.id.weekViewGV)
        gridView.adapter = adapter
        // Width is only known after layout, so the column width is set in a posted runnable;
        // dividing by 7 gives one column per weekday.
        gridView.post {
            layoutView.findViewById<GridView>(R.id.weekViewGV).columnWidth = layoutView.findViewById<GridView>(R.id.weekViewGV).width / 7
        }

        layoutView.findViewById<ImageView>(R.id.leftArrow).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                setCalendarForPreviousWeek()
            }
        })

        layoutView.findViewById<ImageView>(R.id.rightArrow).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                setCalendarForNextWeek()
            }
        })

        layoutView.findViewById<GridView>(R.id.weekViewGV).setOnTouchListener(object: OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Every gesture callback below returns false, so this returns false and the
                // GridView still gets the touch for its own item handling.
                return mDetector.onTouchEvent(event)
            }
        })
    }

    fun setData() {
        // Convert the stored index to Calendar's 1-based day-of-week numbering
        if (firstDayIndex == 0) {
            firstDayIndex = 1
        } else {
            // For example, a stored 1 becomes 2, which is Calendar.MONDAY.
            firstDayIndex++
        }
        fetchCurrentWeek()
    }

    /**
     * A null date leaves the shown week and the selection unchanged.
     */
    fun setWeekForSelectedDate(date: Date? = null) {
        val currentCalendar = DateHelper().fetchCurrentCalendar()
        if (date != null) {
            firstDay.time = date
            currentCalendar.time = firstDay.time

            previousSelectedDate = DateHelper().fetchCurrentCalendar()
            previousSelectedDate?.time = currentCalendar.time

            val currentDay = currentCalendar.get(Calendar.DAY_OF_WEEK)
            // Moves to the day before the week's first day, because calculateWeek advances one day
            // before adding each entry.
            currentCalendar.add(Calendar.DAY_OF_MONTH, - (currentDay - firstDayIndex + 1))

            // Step back a full week when the first day of the week falls after the current day
            if(firstDayIndex > currentDay){
                currentCalendar.add(Calendar.DAY_OF_MONTH, -7)
            }

            calculateWeek(currentCalendar)
        }
    }

    fun fetchCurrentWeek() {
        val cal = DateHelper().fetchCurrentCalendar()
        previousSelectedDate = DateHelper().fetchCurrentCalendar()
        if (previousSelectedDate != null) {
            previousSelectedDate?.time = cal.time
        }

        // Calendar numbers days from 1 for Sunday to 7 for Saturday.
        val currentDay = cal.get(Calendar.DAY_OF_WEEK)

        // Example: today is Wednesday (4) and the week starts on Monday (2), so this steps back 4
        // - 2 + 1 = 3 days to Sunday, and the week shows Monday to Sunday.
        cal.add(Calendar.DAY_OF_MONTH, -(currentDay - firstDayIndex + 1))

        // Step back a full week when the first day of the week falls after the current day
        if(firstDayIndex > currentDay) cal.add(Calendar.DAY_OF_MONTH, -7)

        calculateWeek(cal)
    }

    override fun onWeekDayClick(position: Int, item: WeekViewModel) {
        // Only the clicked position stays selected; every other entry is cleared.
        currentWeek.forEachIndexed { i, it ->
            it.isSelected = i == position
        }
        adapter?.submitList(currentWeek)

        // Storing the clicked date keeps it highlighted when the user pages away and back.
        previousSelectedDate = DateHelper().fetchCurrentCalendar()
        previousSelectedDate?.time = item.date

        itemClickListener?.onWeekDayClick(position, item)
    }

    private fun setCalendarForNextWeek() {
        val cal = DateHelper().fetchCurrentCalendar()
        cal.time = firstDay.time
        cal.add(Calendar.DAY_OF_MONTH, 7)

        calculateWeek(cal)
    }

    private fun setCalendarForPreviousWeek()   {
        val cal = DateHelper().fetchCurrentCalendar()
        cal.time = firstDay.time
        cal.add(Calendar.DAY_OF_MONTH, -7)
        calculateWeek(cal)
    }

    /**
     * The passed calendar is advanced 7 days while the list is built, so callers must not reuse it
     * as the anchor.
     */
    private fun calculateWeek(cal: Calendar) {
        currentWeek.clear()
        firstDay.time = cal.time
        // The loop runs seven times; i itself is not used.
        for (i in firstDayIndex until firstDayIndex+7) {
            // Without a stored selection, today's date is highlighted instead.
            var selected = true

            cal.add(Calendar.DAY_OF_MONTH, 1)

            if (previousSelectedDate != null) {
                selected =   cal.get(Calendar.DAY_OF_MONTH) == previousSelectedDate?.get(Calendar.DAY_OF_MONTH)  &&
                        cal.get(Calendar.MONTH) == previousSelectedDate?.get(Calendar.MONTH)   &&
                        cal.get(Calendar.YEAR) == previousSelectedDate?.get(Calendar.YEAR)
            } else {
                selected =   cal.get(Calendar.DAY_OF_MONTH) == DateHelper().fetchCurrentCalendar().get(Calendar.DAY_OF_MONTH) &&
                        cal.get(Calendar.MONTH) == DateHelper().fetchCurrentCalendar().get(Calendar.MONTH) &&
                        cal.get(Calendar.YEAR) == DateHelper().fetchCurrentCalendar().get(Calendar.YEAR)
            }

            currentWeek.add(WeekViewModel(cal.time, selected))
        }
        adapter?.submitList(currentWeek)
    }

    override fun swipeForWeek(isNext: Boolean) {
        if (isNext) {
            setCalendarForNextWeek()
        } else {
            setCalendarForPreviousWeek()
        }
    }

    /**
     * All the gesture callbacks from here to the end return false or do nothing, so the detector
     * consumes no touch events.
     */
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
}
