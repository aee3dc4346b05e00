/*
 * Shows a dashboard card that presents polls one at a time, each with radio-button options, arrow
 * navigation and an "x of N Polls" counter. Assigning pollList reruns setPollsCountView, which
 * returns to the first poll and rebinds the arrows. setData fills in the title and options for one
 * index, and a checked option is recorded in pollResponseItem. Assigning pollItemToBeRemoved drops
 * that poll and redraws the card, and an empty list or an out-of-range index makes the view ask
 * refreshPollsInterface for new data. Tapping the header collapses or expands the body, starting
 * from a flag read from shared preferences.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alnoria.android.R
import com.alnoria.android.helpers.FontAwesome.FontCache
import com.alnoria.android.helpers.FontAwesome.FontTextView
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setConfirmationButtonHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.dashboard.dashboard.data.PollResponseItem
import com.alnoria.android.scenes.dashboard.dashboard.data.PollWidgetItem
import com.alnoria.android.scenes.dashboard.dashboard.ui.RefreshPollsWidget

import java.util.logging.Logger

import kotlin.properties.Delegates

class PollWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Receives refreshPolls when the list empties after a removal or when setData gets an index
     * outside the list; while null, those requests are dropped.
     */
    var refreshPollsInterface: RefreshPollsWidget? = null
    /**
     * Inflating with this as the root attaches the layout's views to the widget, so the
     * findViewById calls below search them.
     */
    private val layoutRootView: View = LayoutInflater.from(context).inflate(R.layout.dashboard_poll_widget_view, this)
    private val sp = context.getSharedPreferences("dashboardTimeTrackingDB", Context.MODE_PRIVATE)
    /**
     * Starts from the stored flag and defaults to true when it is unset; the header click only
     * flips this field and does not write it back.
     */
    private var isCollapsibleLayout: Boolean = sp?.getBoolean("dashboardWidgetVisibleKey", true) ?: true

    /**
     * The observer fires only when the whole list is reassigned, not on in-place add or remove, so
     * removePollItem calls setPollsCountView itself.
     */
    var pollList: ArrayList<PollWidgetItem> by Delegates.observable(arrayListOf()) { _, _, _ ->
        this.setPollsCountView()
    }

    // Assigning the item to remove drops the matching poll from the list
    var pollItemToBeRemoved: PollResponseItem by Delegates.observable(PollResponseItem("", "", "","")) { _, _, _ -> removePollItem() }

    /**
     * Example: with polls A, B and C, and pollItemToBeRemoved.pollId equal to B's id, B is removed
     * and the card shows A as "1 of 2 Polls". When ids repeat, lastOrNull removes only the last
     * match. When nothing matches, nothing is removed but the view still returns to the first
     * poll.
     */
    internal fun removePollItem() {
        // Clears any recorded answer so it is not tied to a poll that may no longer be shown.
        pollResponseItem = PollResponseItem(null, null, null, null)
        pollList.lastOrNull { it.poll.id == pollItemToBeRemoved.pollId }?.run { pollList.remove(this) }
        this.setPollsCountView()
        // setPollsCountView does nothing for an empty list, so this refresh request is the only
        // thing that replaces the card's content.
        if (pollList.isEmpty()) {
            this.refreshPollsInterface?.refreshPolls(pollList.orDefault())
        }
    }

    var pollResponseItem: PollResponseItem = PollResponseItem(null, null, null,null)

    /**
     * Must stay after the property initializers above, since setView reads layoutRootView and
     * isCollapsibleLayout.
     */
    init {
        this.setView()
    }

    private fun setView() {
        // At construction pollList is still empty, so the header starts singular; setData updates
        // it later.
        layoutRootView.findViewById<TextView>(R.id.pollHeaderTitleTv).text = if(pollList.size > 1) resources.getString(R.string.polls) else resources.getString(R.string.poll)
        var obj = UIHelper()
        obj.animateIconAndView(layoutRootView.findViewById(R.id.poll_layout), isCollapsibleLayout)
        setFontSize()
        layoutRootView.findViewById<FontTextView>(R.id.pollHeaderIconTV).typeface = getTypeface(context)
        layoutRootView.findViewById<FontTextView>(R.id.pollHeaderIconTV).text = resources.getString(R.string.fa_comments)

        layoutRootView.findViewById<ConstraintLayout>(R.id.dashboard_poll_widget_header).setOnClickListener {
            this.isCollapsibleLayout = !this.isCollapsibleLayout
            var obj = UIHelper()
            obj.animateIconAndView(layoutRootView.findViewById(R.id.poll_layout), isCollapsibleLayout)
        }
    }


    fun getTypeface(context: Context): Typeface {
        return FontCache.get(context, "fa-solid-900.ttf")
    }

    /**
     * The title comes from pollList[index] but the options come from pollItem, so callers pass
     * pollList[index] as pollItem to keep the two matched.
     */
    fun setData(index: Int = 0, pollItem: PollWidgetItem) {
        // Reset so a choice made on one poll is not kept when another poll is shown.
        pollResponseItem = PollResponseItem(null, null, null, null)
        if (pollList.isNotEmpty() && index >= 0 && pollList.size > index) {
            layoutRootView.findViewById<TextView>(R.id.pollTitleTV).text = pollList.get(index).poll.title
            layoutRootView.findViewById<RadioGroup>(R.id.pollRadioGroup).apply {
                this.background = null
                this.jumpDrawablesToCurrentState()
                // Clearing the group first makes switching polls replace the old options instead
                // of adding to them.
                this.removeAllViews()
                // One button is added per option in list order, null entries included, so child
                // position N matches pollOptions index N; the checked listener relies on this.
                pollItem.pollOptions?.forEach { pollOption ->
                    val radioButton = RadioButton(this@PollWidgetView.context)
                    radioButton.buttonTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this@PollWidgetView.context, R.color.colorSlateGrey2))
                    radioButton.background = null
                    radioButton.jumpDrawablesToCurrentState()
                    radioButton.text = pollOption?.name
                    radioButton.setHeaderFontSize()
                    this.addView(radioButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }
                // i is the id of the checked button, which RadioGroup assigns to children added
                // without one. Example: checking the second child records the poll id,
                // pollOptions[1].id and the poll's pollAnswerId.
                setOnCheckedChangeListener { radioGroup, i ->
                    (0 until radioGroup.childCount).forEach {
                        var selectedRadioButton = radioGroup.getChildAt(it) as RadioButton
                        if (selectedRadioButton.isChecked) {
                            pollResponseItem = PollResponseItem(pollItem.poll.id, pollItem.pollOptions?.get(it)?.id, pollItem.poll.pollAnswerId,null)
                        }
                        // Turns every button grey and then the checked one green; this repeats
                        // once per child and ends in the same state.
                        try {
                            // When the check is cleared, i is -1, no view is found, and the failed
                            // cast is logged by the catch below.
                            val rd = (this@PollWidgetView.findViewById<View>(i) as RadioButton).apply {
                                (0 until radioGroup.childCount).forEach {
                                    if (radioGroup.getChildAt(it) is RadioButton) {
                                        (radioGroup.getChildAt(it) as RadioButton).apply {
                                            this.jumpDrawablesToCurrentState()
                                            this.background = null
                                            this.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this@PollWidgetView.context, R.color.colorSlateGrey2))
                                        }
                                    }
                                }
                                this.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this@PollWidgetView.context, R.color.colorGreen))
                                this.background = null
                                this.jumpDrawablesToCurrentState()
                                this.invalidate()
                                this.requestLayout()

                            }
                        } catch (e: Exception) {
                            Logger.getLogger(PollWidgetView::class.java.name).warning(e.message ?: "")
                        }
                        selectedRadioButton.invalidate()
                    }
                }
            }
        } else {
            this.refreshPollsInterface?.refreshPolls(pollList.orDefault())
        }
        layoutRootView.findViewById<TextView>(R.id.pollHeaderTitleTv).text = resources.getString(if(pollList.size > 1)R.string.polls  else  R.string.poll)
    }

    /**
     * Always starts at index 0, because the first element sits at position 0. index is a local
     * captured by the arrow listeners set below, so each call replaces the listeners and restarts
     * navigation from the first poll.
     */
    internal fun setPollsCountView() {
        if (pollList.isNotEmpty()) {
            var index = 0
            var firstValue = pollList.firstOrNull()
            firstValue?.let {
                index = pollList.indexOf(it)
            }
            layoutRootView.findViewById<LinearLayout>(R.id.polls_nav_layout).setViewVisibility(pollList.isNotEmpty() && pollList.size > 1)
            // The left arrow starts disabled because index is 0; the right arrow is enabled when
            // there is a second poll.
            layoutRootView.findViewById<ImageView>(R.id.left_arrow_icon).setArrowUI((pollList.size > 1 && index != 0))
            layoutRootView.findViewById<ImageView>(R.id.right_arrow_icon).setArrowUI(pollList.size > 1)
            setCount(index)
            firstValue?.let { setData(index, it) }
            layoutRootView.findViewById<ImageView>(R.id.left_arrow_icon).setOnClickListener {
                // Example: with 3 polls at index 2, a tap moves to index 1, shows "2 of 3 Polls"
                // and leaves both arrows enabled.
                if (index - 1 >= 0) {
                    --index
                    setHeaderData(index)
                    layoutRootView.findViewById<ImageView>(R.id.right_arrow_icon).setArrowUI((index + 1 < pollList.size))
                    layoutRootView.findViewById<ImageView>(R.id.left_arrow_icon).setArrowUI(index > 0)
                } else {
                    layoutRootView.findViewById<ImageView>(R.id.left_arrow_icon).setArrowUI(false)
                }
            }
            layoutRootView.findViewById<ImageView>(R.id.right_arrow_icon).setOnClickListener {
                // At the last poll a tap only disables the right arrow; otherwise it moves forward
                // and disables the arrow once index + 1 reaches the size.
                if (index + 1 < pollList.size) {
                    ++index
                    setHeaderData(index)
                    layoutRootView.findViewById<ImageView>(R.id.right_arrow_icon).setArrowUI((index + 1 < pollList.size))
                    layoutRootView.findViewById<ImageView>(R.id.left_arrow_icon).setArrowUI((index - 1 >= 0))
                } else {
                    layoutRootView.findViewById<ImageView>(R.id.right_arrow_icon).setArrowUI(false)
                }
            }

        }
    }

    /**
     * Callers check the bounds first, because get throws when index is outside the list.
     */
    private fun setHeaderData(index: Int) {
        val pollItem = pollList.get(index)
        setCount(index)
        setData(index, pollItem)
    }

    private fun setCount(index: Int) {
        // Converts the zero-based index for display: index 0 of 3 shows "1 of 3 Polls".
        var count = "${index + 1} of ${pollList.size} Polls"
        layoutRootView.findViewById<TextView>(R.id.polls_count).text = count
    }

    /**
     * Disabled arrows ignore taps and turn dark slate grey; enabled arrows are black, as chosen by
     * getClr.
     */
    private fun ImageView.setArrowUI(isEnable: Boolean) {
        this.isEnabled = isEnable
        this.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@PollWidgetView.context, getClr(isEnable)))
    }

    /**
     * Runs from init before the widget has a parent, when rootView is the widget itself, so these
     * lookups reach the inflated layout.
     */
    private fun setFontSize() {
        rootView.findViewById<TextView>(R.id.pollHeaderTitleTv).setHeaderFontSize()
        rootView.findViewById<TextView>(R.id.polls_count).setDetailsFontSize()
        rootView.findViewById<TextView>(R.id.pollTitleTV).setDetailsFontSize()
        // pollVoteButton is looked up as a TextView for its font size, which works because a
        // Button is a TextView, and again as a Button for its height.
        rootView.findViewById<TextView>(R.id.pollVoteButton).setDetailsFontSize()
        rootView.findViewById<Button>(R.id.pollVoteButton).setConfirmationButtonHeight()
    }

    private fun getClr(isSelectColor: Boolean): Int {
        return if (isSelectColor)
            R.color.colorBlack else
            R.color.colorDarkSlateGray2
    }

}
