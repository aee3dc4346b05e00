/*
 * Resets the wizard's selections and cached lists, then runs the view setup steps and routes back
 * presses to popFragment.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import android.view.WindowManager

import androidx.activity.OnBackPressedCallback

class OnCreateViewRunnable(private val view: NewEntryWizardView) : Runnable {
    override fun run() {
        // Copies tTEntityTaskModel into timeTrackingEntityTaskModel before the selections below
        // are cleared.
        view.timeTrackingEntityTaskModel = view.tTEntityTaskModel

        view.entityGroupDropDownModelData = null
        view.entityDropDownModelData = null
        view.entityTaskDropDownModelData = null

        view.taskList.clear()
        view.taskGroupedList.clear()
        view.groupedDropDownList.clear()

        view.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // These setup calls run after the reset, so they start from empty selections and lists.
        view.resetViewList()
        view.setProperties()
        view.initView()
        view.setHeaderTitle()

        view.setTextWatcherForNotes()
        view.setTextWatcherForDropDownSearch()

        view.cleanErrors()
        view.viewBinding.commentView.setupCharacterCount(true)

        // The callback is bound to viewLifecycleOwner, so the dispatcher removes it once the view
        // lifecycle is destroyed.
        view.activity?.onBackPressedDispatcher?.addCallback(view.viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                view.popFragment()
            }
        })
    }
}
