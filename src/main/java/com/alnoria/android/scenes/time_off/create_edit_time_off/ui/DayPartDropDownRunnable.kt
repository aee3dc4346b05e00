/*
 * Sets up the day-part field of the time-off form when run against the fragment. If editing is
 * allowed, a tap on the field, its input layout or its text box hides the keyboard and asks the
 * interactor for day parts of the selected time-off type.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.ui

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.alnoria.android.R

class DayPartDropDownRunnable(private val fragment: CreateEditTimeOffFragment, private val canEdit: Boolean) :
    Runnable {
    override fun run() {
        fragment.apply {
            if (canEdit) {
                viewBinding.timeOffDayPartView.setOnClickListener(View.OnClickListener {
                    hideKeyboard()
                    // With no type selected, the id falls back to orEmpty's value; all three
                    // listeners pass false as the second argument.
                    interactor.fetchDayPart(timeOffTypeDropDownItem?.id.orEmpty(), false)
                })
                viewBinding.timeOffDayPartView
                    .findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .setOnClickListener {
                        hideKeyboard()
                        interactor.fetchDayPart(timeOffTypeDropDownItem?.id.orEmpty(), false)
                    }
                viewBinding.timeOffDayPartView
                    .findViewById<EditText>(R.id.editable_text_subtitle)
                    .setOnClickListener {
                        hideKeyboard()
                        interactor.fetchDayPart(timeOffTypeDropDownItem?.id.orEmpty(), false)
                    }
            }
            // Runs in both branches, so a read-only field is still marked non-editable even though
            // it gets no listeners.
            viewBinding.timeOffDayPartView.editEnabled = canEdit
        }
    }
}
