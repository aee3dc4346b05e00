package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import android.annotation.SuppressLint
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentNewEntryWizardViewBinding
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel

class NewEntryWizardView : BaseFragment(), DropDownClickListener, NewEntryWizardDisplayLogic,
    OnErrorClickListener, TaskDropDownClickListener {

    private var _viewBinding: FragmentNewEntryWizardViewBinding? = null
    private var index = 0
    var isCalendarViewExpand = false
    private var entityApiData: TimeTrackingEntitiesGroupModel? = null
    private val viewElementList = ArrayList<NewTimeEntryListVM>()
    private var entityGroupDropDownModelData: EntityDropDownModel? = null
    private var isBackPressed = false
    private var isStartDateSelected = false
    private var isFetchingTask = false

    private fun initDateTime() {
        initCalendarView(this@NewEntryWizardView)
        initTimePicker(this@NewEntryWizardView)
    }

    /* Set Title */
    internal fun setHeaderTitle() {
        setTitle()
        checkViews()

        setHeaderView()

        viewBinding.previousBtn.setOnClickListener { onPrevBtnClicked() }
        viewBinding.nextBtn.setOnClickListener { onNextBtnClicked() }

        /* Close CalendarView */
        UIHelper().animateIconAndView(viewBinding.dateTimeView.customDialogCalendarView, false)

        viewElementList.forEach { item ->
            if (item.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER || item.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER) {
                // Only a value holding a hyphen is split: "09:00 - 17:00" puts "09:00" in the
                // header.
                if (item.dataName?.contains("-").orDefault()) {
                    viewBinding.dateTimeView.startTimeDateHeaderTitle.text =
                        item.dataName?.split(" - ")?.first()?.trim()
                }
            }
        }

        viewBinding.dateTimeView.startTimeCalendarHeaderLayout.setOnClickListener {
            isCalendarViewExpand = !isCalendarViewExpand

            UIHelper().animateIconAndView(
                viewBinding.dateTimeView.customDialogCalendarView,
                isCalendarViewExpand
            )
        }
    }

    private fun closeCalendarView() {
        /* Close CalendarView */
        UIHelper().animateIconAndView(viewBinding.dateTimeView.customDialogCalendarView, false)
    }

    private fun onNextBtnClicked() {
        isBackPressed = false

        if (index < viewElementList.size) {
            // The start picker and the end picker share one step, so moving forward from the start
            // date skips the end-date entry and advances the index by two.
            index += if (ifStartDate(viewElementList[index])) 2 else 1
            setTitle()
            checkViews()
        }
    }

    private fun onPrevBtnClicked() {
        isBackPressed = true
        isFetchingTask = false

        if (index > 0) {
            viewElementList.firstOrNull { it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN }
                ?.let { taskItem ->
                    if (index == 2) {
                        taskItem.taskId = null
                        taskItem.taskListId = null
                    }
                }
            // Leaving COMMENT or END_DATE_TIME_PICKER steps back two to undo that paired advance;
            // any other step goes back one.
            val value =
                if (viewElementList[index].viewComponent != ETimeTrackingViewComponent.COMMENT && viewElementList[index].viewComponent != ETimeTrackingViewComponent.END_DATE_TIME_PICKER) {
                    isStartDateSelected = false
                    1
                } else {
                    if (viewElementList[index].viewComponent == ETimeTrackingViewComponent.COMMENT) {
                        // Coming back from COMMENT lands on the time slot with its start date
                        // already chosen.
                        isStartDateSelected = true
                    }
                    2
                }
            index -= value
            // With a single entity group the group drop-down at index 0 is never shown, so going
            // back stops at index 1.
            if (index == 0 && entityApiData?.groups.orDefault().size == 1) {
                index = 1
            }
            setTitle()
            checkViews()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        /* Clear the EntityGroup selection when its id is "-1" */
        if (entityGroupDropDownModelData?.id == "-1") {
            entityGroupDropDownModelData = null
            viewElementList.forEach { item ->
                if (item.viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN) {
                    item.dataId = null
                    item.dataName = null
                    item.entityTypeId = null
                    item.timeTrackingEntityId = item.timeTrackingEntityId
                    item.commentOption = item.commentOption
                    item.entitySettingsOptionLevelType = item.entitySettingsOptionLevelType
                }
            }
            hideKeyboard()

            _viewBinding = null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTitle() {

        // Both date pickers share the time-slot title instead of their own element title.
        val title = if (ifStartDate(viewElementList[index]) || ifEndDate(viewElementList[index])) {
            getString(R.string.add_time_slot)
        } else {
            viewElementList[index].title
        }

        viewBinding.viewTitle.text = title

        setHeaderView()
    }

    private fun setHeaderView() {
        when (index) {
            1 -> {
                // Index 1 allows going back only when there is more than one entity group,
                // matching the clamp in onPrevBtnClicked.
                enableDisableBtn(entityApiData?.groups?.size.orDefault() > 1, viewBinding.previousBtn)
            }

            0 -> {
                enableDisableBtn(false, viewBinding.previousBtn)
            }

            else -> {
                enableDisableBtn(true, viewBinding.previousBtn)
            }
        }
        // Next is disabled on the last element, which keeps the index inside viewElementList.
        enableDisableBtn(
            index != viewElementList.size - 1, viewBinding.nextBtn
        )
    }

    /* Check Views are Set */
    fun checkViews() {
        // Old views are reset before the view for the current index is loaded.
        resetViews()
        checkAndLoadView()
    }
}
