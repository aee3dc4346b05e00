/*
 * Opens a date picker seeded with the current to-date text and writes the picked date (or
 * orDefault's fallback) back; unlike the from-date listener, it calls nothing afterwards.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.ui

import android.view.View
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault

class ToDateClickListener(private val fragment: CreateEditTimeOffFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        UIHelper().showDatePickerDialog(fragment.requireContext(),
            fragment.viewBinding.toDateView.subtitle) { date ->
            fragment.viewBinding.toDateView.subtitle = date.orDefault()

        }

    }
}
