/*
 * Opens a date picker seeded with the current from-date text, writes the picked date (or
 * orDefault's fallback) back, then calls the fragment's fetchDates.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.ui

import android.view.View
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault

class FromDateClickListener(private val fragment: CreateEditTimeOffFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        UIHelper().showDatePickerDialog(fragment.requireContext(),
            fragment.viewBinding.fromDateView.subtitle) { date ->
            fragment.viewBinding.fromDateView.subtitle = date.orDefault()
            fragment.fetchDates()
        }
    }
}
