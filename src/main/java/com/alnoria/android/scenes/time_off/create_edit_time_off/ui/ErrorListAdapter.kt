package com.alnoria.android.scenes.time_off.create_edit_time_off.ui

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.setViewVisibility

/**
 * Error List Adapter class
 *
 * Shows a list of error messages; a horizontal swipe on a row notifies the listener.
 */
class ErrorListAdapter(
    val context: Context, var list: ArrayList<String>, private val listener: OnErrorClickListener
) : RecyclerView.Adapter<ErrorListAdapter.ViewHolder>(), GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {

    private lateinit var mDetector: GestureDetectorCompat
    /**
     * Both thresholds are compared with absolute values, in pixels and pixels per second, so the
     * swipe direction does not matter.
     */
    private val SWIPE_THRESHOLD = 100
    private val SWIPE_VELOCITY_THRESHOLD = 100

    /**
     * Function called to inflate the view in the recycler view
     * @return Error View Holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorListAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.error_cell_view, parent, false)
        )
    }

    /**
     * Function for getting the size of the list
     */
    override fun getItemCount() = list.size

    /**
     * Replaces the list and redraws every row, because bullet visibility depends on the total
     * size.
     */
    fun updateList(tempList: ArrayList<String>) {
        this.list = tempList
        notifyDataSetChanged()
    }

    /**
     * Function is used to perform UI operations in the Error View Holder
     */
    override fun onBindViewHolder(holder: ErrorListAdapter.ViewHolder, position: Int) {
        holder.errorText.setText(list[position])
        (holder.bulletIV.setViewVisibility(list.size > 1))

        mDetector = GestureDetectorCompat(context, this)
        mDetector.setOnDoubleTapListener(this)
        // Returning true consumes every touch on the row, so the detector receives the whole
        // gesture.
        holder.itemView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                mDetector.onTouchEvent(event)
                return true
            }
        })
    }

    /**
     * GestureDetector reports a later fling only if onDown returns true.
     */
    override fun onDown(p0: MotionEvent?): Boolean {
        return true
    }

    override fun onShowPress(p0: MotionEvent?) {
    }

    override fun onSingleTapUp(p0: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(p0: MotionEvent?) {
    }

    /**
     * A fling counts only when it is mostly horizontal and both its distance and its speed exceed
     * 100. For example, dx 150, dy 40 and vx 300 notifies the listener, whichever way the swipe
     * goes. Null events fail at !!, and the exception is caught and logged.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        try {
            val diffY = e2!!.getY() - e1!!.getY()
            val diffX = e2.getX() - e1.getX()
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        listener.onErrorClick()
                    } else {
                        listener.onErrorClick()
                    }
                }
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // The fling is reported as consumed even when it was too short or mostly vertical.
        return true
    }

    override fun onSingleTapConfirmed(p0: MotionEvent?): Boolean {
        return false
    }

    override fun onDoubleTap(p0: MotionEvent?): Boolean {
        return false
    }

    override fun onDoubleTapEvent(p0: MotionEvent?): Boolean {
        return false
    }

    /**
     * View Holder class for getting xml view elements Assigned to Kotlin Variables
     * @param view Implements view inflated in the Adapter class
     */
    public class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val errorText: TextView = view.findViewById(R.id.errorTV)
        val bulletIV: ImageView = view.findViewById(R.id.bulletIV)
    }

}
