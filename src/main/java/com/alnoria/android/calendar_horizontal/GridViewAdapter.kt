/*
 * Renders a list of week-day models as calendar cells and turns horizontal flings over those cells
 * into week changes. getView inflates a cell for a position, colors it by selection and by whether
 * its date is today, and attaches click, long-click and touch handlers. The adapter is also its
 * own gesture callback: one detector, built on the first getView that has a context, receives each
 * cell's touch events and calls back into onFling. submitList swaps the backing list and asks the
 * grid to redraw.
 */
package com.alnoria.android.calendar_horizontal

import android.content.Context
import android.content.res.ColorStateList
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import com.alnoria.android.R
import com.alnoria.android.calendar_horizontal.listeners.HorizontalCalendarGestureListener
import com.alnoria.android.calendar_horizontal.listeners.OnWeekDayClickListener
import com.alnoria.android.calendar_horizontal.model.WeekViewModel
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import java.util.Calendar

class GridViewAdapter(
    private val context: Context?,
    private var weekContent: ArrayList<WeekViewModel>,
    private val listener: OnWeekDayClickListener?,
    private val gestureListener: HorizontalCalendarGestureListener
) : BaseAdapter(),
    GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    private lateinit var mDetector: GestureDetectorCompat

    /**
     * Both thresholds are compared in onFling against absolute values: pixels of horizontal
     * travel, and horizontal velocity in pixels per second as reported by the gesture detector.
     */
    private val SWIPE_THRESHOLD = 30
    private val SWIPE_VELOCITY_THRESHOLD = 30

    override fun getItem(position: Int): Any {
        return weekContent[position]
    }

    /**
     * Ids are just positions, so after submitList the same id can refer to a different day.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns null when the adapter has no context; otherwise a new cell is inflated on every
     * call, and the recycled view v is not reused.
     */
    override fun getView(position: Int, v: View?, parent: ViewGroup?): View? {
        context?.let {
            // The first getView call builds the one shared detector, and each cell's touch listener
            // reads the field when touched, so all cells feed that same detector.
            if (!::mDetector.isInitialized) {
                mDetector = GestureDetectorCompat(it, this)
                mDetector.setOnDoubleTapListener(this)
            }

            val view = inflater.inflate(R.layout.week_view_cell, parent, false)
            val model = weekContent[position]
            // Today and the model's date are compared by day, month and year only, so the time of
            // day never affects the today highlight.
            val mCurrDate = DateHelper().fetchCurrentCalendar()
            val currentday = mCurrDate[Calendar.DAY_OF_MONTH]
            val currentmonth = mCurrDate[Calendar.MONTH]
            val currentyear = mCurrDate[Calendar.YEAR]
            val modelCalendar = DateHelper().fetchCurrentCalendar()
            modelCalendar.time = model.date

            val day = modelCalendar[Calendar.DAY_OF_MONTH]
            val month = modelCalendar[Calendar.MONTH]
            val year = modelCalendar[Calendar.YEAR]
            val selectedOrNormalColor: Int
            var selectedOrNormalTextColor: Int
            // Selection wins over today: a selected cell dated today gets green, an unselected
            // cell dated today gets pale grey, and any other date gets white.
            if (model.isSelected) {
                selectedOrNormalColor = R.color.colorGreen
                selectedOrNormalTextColor = R.color.colorWhite
            } else if (day == currentday && month == currentmonth && year == currentyear) {
                selectedOrNormalColor = R.color.pale_grey
                selectedOrNormalTextColor = R.color.colorWhite
            } else {
                selectedOrNormalColor = R.color.colorWhite
                selectedOrNormalTextColor = R.color.colorWhite
            }
            // Only selected cells keep white text; every unselected cell, today included, ends up
            // with the subtitle color.
            if (!model.isSelected) {
                selectedOrNormalTextColor = R.color.colorMockSubtitle
            }

            setColor(view, selectedOrNormalColor)

            setTextColor(view.findViewById(R.id.weekDayText), selectedOrNormalTextColor)
            setTextColor(view.findViewById(R.id.WeekDateText), selectedOrNormalTextColor)
            val dayOfWeek = returnDayOfWeek(modelCalendar[Calendar.DAY_OF_WEEK])
            view.findViewById<TextView>(R.id.weekDayText).text = dayOfWeek
            view.findViewById<TextView>(R.id.WeekDateText).text =
                "${modelCalendar[Calendar.DAY_OF_MONTH]}"
            // The position and model captured when the cell was bound are what the listener
            // receives on tap.
            view.setOnClickListener {
                listener?.onWeekDayClick(position, model)
            }

            view.setOnLongClickListener {

                // The day comes from modelCalendar and the month and year from actualDate; both
                // were set from model.date, so they describe the same date.
                val dateFormat = DateHelper()
                val actualDate = dateFormat.fetchCurrentCalendar()
                actualDate.time = model.date

                val formattedDate = DateHelper().fetchFormatedDate(
                    modelCalendar[Calendar.DAY_OF_MONTH].roundToTwoDigits(),
                    actualDate[Calendar.MONTH] + 1, // MONTH is 0 based (January is 0)
                    actualDate[Calendar.YEAR].roundToTwoDigits()
                )

                Toast.makeText(context, formattedDate, Toast.LENGTH_SHORT).show()

                return@setOnLongClickListener true
            }

            // works only for cell in calendar
            view.setOnTouchListener(object : View.OnTouchListener {
                // When the detector reports false, as onDown does here, the view's own touch
                // handling still runs, so click and long click keep working; a fling that returns
                // true consumes the up event, so no click fires for that swipe.
                override  fun onTouch(view: View?, event: MotionEvent): Boolean {
                    return mDetector.onTouchEvent(event)
                }
            })

            return view
        }
        return null
    }

    /**
     * context!! holds because both color helpers are only called from inside getView's context
     * check.
     */
    private fun setTextColor(tv: TextView, clr: Int) {
        tv.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@GridViewAdapter.context!!,
                    clr
                )
            )
        )
    }

    /**
     * A color resource loaded as a drawable becomes the cell's solid background.
     */
    private fun setColor(view: View, clr: Int) {
        view.background = ContextCompat.getDrawable(this@GridViewAdapter.context!!, clr)
    }

    override fun getCount(): Int {
        return weekContent.size
    }

    /**
     * Replaces the backing list and notifies the grid, so getCount and getView read the new days.
     */
    fun submitList(weekContent: ArrayList<WeekViewModel>) {
        this.weekContent = weekContent
        notifyDataSetChanged()
    }


    /**
     * The remaining gesture callbacks do nothing and return false, leaving those events to the
     * view.
     */
    override fun onShowPress(e: MotionEvent?) {}
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // A mostly horizontal, fast enough swipe moves to the previous or next week
        var result = false
        try {
            // A missing start or end event falls back to the value from orDefault instead of
            // throwing.
            val diffY = (e2?.y).orDefault() - (e1?.y).orDefault()
            val diffX = (e2?.x).orDefault() - (e1?.x).orDefault()
            if (Math.abs(diffX) > Math.abs(diffY) &&
                Math.abs(diffX) > SWIPE_THRESHOLD &&
                Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD
            ) {
                // Example: start x 100, end x 40, y shift 10, velocityX -500: 60 beats 10 and 30,
                // and 500 beats 30, so diffX < 0 calls swipeForWeek(true); a rightward swipe calls
                // it with false.
                if (diffX > 0) {
                    gestureListener.swipeForWeek(false)

                } else {
                    gestureListener.swipeForWeek(true)
                }
                result = true
            }
        } catch (exception: Exception) {
            // Any exception is only logged, and the fling is reported as not handled.
            exception.printStackTrace()
        }
        return result
    }

    override fun onLongPress(e: MotionEvent?) {}

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        return false
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        return false
    }
}
