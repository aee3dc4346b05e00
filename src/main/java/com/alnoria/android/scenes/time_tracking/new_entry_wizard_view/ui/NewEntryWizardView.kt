package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentNewEntryWizardViewBinding
import com.alnoria.android.helpers.DateTimeUtil
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskListTasksModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskListsModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.ViewElementClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.EntityCollapsibleAdapter
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.TaskCollapsibleAdapter
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.NewEntryWizardInteractor
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.data.NewEntryWizardPresenter
import java.util.ArrayList
import java.util.Calendar

class NewEntryWizardView(
    val viewElementList: ArrayList<NewTimeEntryListVM>,
    private val entityApiData: TimeTrackingEntitiesGroupModel?,
    var index: Int,
    private val toolbarTitle: String,
    private val onBackPressInterface: OnBackPressInterface,
    private val viewClickListener: ViewElementClickListener,
    val tTEntityTaskModel: TimeTrackingEntityTaskModel?
) : BaseFragment(), DropDownClickListener, NewEntryWizardDisplayLogic, OnErrorClickListener, TaskDropDownClickListener {

    lateinit var dropDownGroupedAapter: EntityCollapsibleAdapter
    lateinit var taskCollapsibleAdapter: TaskCollapsibleAdapter
    private lateinit var dropDownRecyclerView: RecyclerView
    private lateinit var taskDropDownRecyclerView: RecyclerView
    private var entityDropDownModelData: EntityDropDownModel? = null
    var entityGroupDropDownModelData: EntityDropDownModel? = null
    var entityTaskDropDownModelData: EntityDropDownModel? = null
    lateinit var interactor: NewEntryWizardInteractor
    private var _viewBinding: FragmentNewEntryWizardViewBinding? = null
    /**
     * Throws if read before onCreateView assigns _viewBinding.
     */
    val viewBinding: FragmentNewEntryWizardViewBinding get() = _viewBinding!!
    private val dropDownList = ArrayList<EntityDropDownModel>()
    private var isStartDateSelected = true
    private val oldViewList = ArrayList<NewTimeEntryListVM>()
    var timeTrackingEntityTaskModel: TimeTrackingEntityTaskModel? = null
    lateinit var errorAdapter: ErrorListAdapter
    val errorList = ArrayList<String>()
    val taskList = ArrayList<TimeTrackingEntityTaskListTasksModel>()
    val taskGroupedList = ArrayList<TimeTrackingEntityTaskListsModel>()
    val groupedDropDownList = ArrayList<TaskDropDownModel>()
    var isFetchingTask = false
    var isCalendarViewExpand = false
    var isBackPressed = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentNewEntryWizardViewBinding.inflate(inflater, container, false)
        setToolbar()
        // When called on the main thread, as onCreateView is, runOnUiThread runs the block at
        // once, so the fetch starts before the root view is returned.
        requireActivity().runOnUiThread(Runnable {
            if (viewElementList.any { it.viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN }) {
                // A group drop-down takes precedence over a plain entity drop-down. Both models
                // must already be set by resetViewList, or the !! throws a NullPointerException.
                getGroupByEntities(entityDropDownModelData!!, entityGroupDropDownModelData!!)
            } else if (viewElementList.any { it.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN }) {
                getEntities(entityDropDownModelData!!)
            }
        })
        val root: ConstraintLayout = viewBinding.root

        return root
    }

    /**
     * With false nothing happens. With the default, the back stack is popped first and the
     * listener is told afterwards.
     */
    private fun popFragment(isFromBackButton: Boolean = true) {
        if (isFromBackButton) {
            parentFragmentManager.popBackStack()
            onBackPressInterface.onBackPress()
        }
    }

    /**
     * Clears oldViewList first so repeated calls do not append duplicates. If several elements
     * share a component type, the last one wins for that drop-down model.
     */
    private fun resetViewList() {
        setSearchEmpty()
        oldViewList.clear()
        viewElementList.map { model ->
            if (model.viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN) {
                // The group model's id is the text of entityTypeId, not dataId.
                entityGroupDropDownModelData = EntityDropDownModel(
                    model.entityTypeId.toString(),
                    model.dataSubId,
                    model.entityTypeId,
                    model.dataName,
                    isConfigurable = true,
                    isCommentRequired = model.isCommentReqired,
                    entitySettingsOptionLevelType = model.entitySettingsOptionLevelType,
                    entityId = model.entityId
                )
            }
            if (model.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN) {
                // A missing dataId becomes an empty string, so the model is never built with a
                // null id.
                entityDropDownModelData = EntityDropDownModel(
                    model.dataId ?: "",
                    dataSubId = model.dataSubId,
                    entityTypeId = model.entityTypeId,
                    dataName = model.dataName,
                    isConfigurable = true,
                    isCommentRequired = model.isCommentReqired,
                    entitySettingsOptionLevelType = model.entitySettingsOptionLevelType,
                    entityId = model.entityId
                )
            }
            // Only the task model carries taskListId and taskId.
            if (model.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
                entityTaskDropDownModelData = EntityDropDownModel(
                    model.dataId ?: "",
                    dataSubId = model.dataSubId,
                    entityTypeId = model.entityTypeId,
                    dataName = model.dataName,
                    isConfigurable = true,
                    isCommentRequired = model.isCommentReqired,
                    entitySettingsOptionLevelType = model.entitySettingsOptionLevelType,
                    entityId = model.entityId,
                    taskListId = model.taskListId,
                    taskId = model.taskId
                )
            }


            // The snapshot copies only the named fields. Others, such as the comment-required
            // flag, fall back to the constructor's defaults in the copy.
            oldViewList.add(
                NewTimeEntryListVM(
                    viewComponent = model.viewComponent,
                    title = model.title,
                    dataId = model.dataId,
                    dataSubId = model.dataSubId,
                    entityTypeId = model.entityTypeId,
                    dataName = model.dataName,
                    taskId = model.taskId,
                    taskListId = model.taskListId,
                    entitySettingsOptionLevelType = model.entitySettingsOptionLevelType,
                    entityId = model.entityId
                )
            )

        }
    }

    /**
     * Wires interactor to presenter to this fragment. The local interactor shadows the field until
     * it is assigned to it.
     */
    private fun setProperties() {
        val interactor = NewEntryWizardInteractor()
        val presenter = NewEntryWizardPresenter()
        this.interactor = interactor
        interactor.setPresenter(presenter)
        presenter.setFragment(this)
    }

    private fun initView() {
        dropDownRecyclerView = viewBinding.listRC
        taskDropDownRecyclerView = viewBinding.taskListRC
        // Sets the keyboard action on the comment field to Done.
        viewBinding.commentView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setImeOptions(EditorInfo.IME_ACTION_DONE)

        errorAdapter = ErrorListAdapter(requireContext(), errorList, this)
        viewBinding.errorView.errorRecyclerView.setRV(errorAdapter)




        // Both adapters start with empty lists and are filled once data arrives.
        dropDownGroupedAapter = EntityCollapsibleAdapter(
            requireContext(),
            ArrayList(),
            this,
            isViewAll = false,
            isViewAllVisible = false
        )
        dropDownRecyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        dropDownRecyclerView.adapter = dropDownGroupedAapter

        taskCollapsibleAdapter = TaskCollapsibleAdapter(
            requireContext(),
            ArrayList(),
            this,
            isViewAll = false,
            isViewAllVisible = false
        )
        taskDropDownRecyclerView.layoutManager = LinearLayoutManager(context)
        taskDropDownRecyclerView.adapter = taskCollapsibleAdapter

        // An empty entityModels list is turned into null, so later code only has to test for null.
        if (entityApiData != null) {
            if (entityApiData.entityModels != null) {
                if (entityApiData.entityModels!!.size == 0) {
                    entityApiData.entityModels = null
                }
            }
        }

        initDateTime()
        setFontSize()

        // Hides the keyboard both when a drag starts and when scrolling settles.
        dropDownRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(this@NewEntryWizardView)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard(this@NewEntryWizardView)
                }
            }
        })

    }

    /**
     * Limits the date picker to the first entry of the organisation's dateSettings.
     * afterAdjustingCalendar always runs, even when no settings exist and the picker keeps its
     * current range.
     */
    private fun setDateTimeCalendarRange(afterAdjustingCalendar: () -> Unit) {
        VaultUserManager(requireContext()).getOrganizationsSystemPermissionModelInfo { vaultOrganizationsSystemPermissionModelModel ->
            if (vaultOrganizationsSystemPermissionModelModel?.dateSettings != null) {
                if (!vaultOrganizationsSystemPermissionModelModel.dateSettings.isNullOrEmpty() && vaultOrganizationsSystemPermissionModelModel.dateSettings!!.size > 0) {
                    val startCalendar: Calendar =
                        DateTimeUtil().getDateZeroInstance(vaultOrganizationsSystemPermissionModelModel.dateSettings?.get(0)?.startDate!!)
                    val endCalendar: Calendar =
                        DateTimeUtil().getDateZeroInstance(vaultOrganizationsSystemPermissionModelModel.dateSettings?.get(0)?.endDate!!)
                    // Sets min before max.
                    viewBinding.datePicker.minDate = startCalendar.timeInMillis
                    viewBinding.datePicker.maxDate = endCalendar.timeInMillis
                }
            }
            afterAdjustingCalendar.invoke()
        }
    }

}
