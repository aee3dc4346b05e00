/*
 * Opens a time picker on each click, starting from the duration view's current subtitle, or from
 * "00:00" when isNotStringNullAndBlank rejects that subtitle; the chosen value goes back through
 * the bound reference fragment::setDurationForDurationView.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import android.view.View
import com.alnoria.android.R
import com.alnoria.android.custom_views.EditableHeaderDetails2
import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank

internal class DurationClickListener1(private val fragment: CreateNewTimeEntryFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val time = if (fragment.rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).subtitle.isNotStringNullAndBlank()) fragment.rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).subtitle else "00:00"
        AlertHelper().showAlertForTimePicker(fragment.requireContext(),time,fragment::setDurationForDurationView)
    }
}
