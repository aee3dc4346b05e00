/*
 * Shows a single-select list of time-tracking projects or tasks and hands the chosen item back to
 * a caller-supplied handler. onCreateView seeds any preselected item, then builds the toolbar,
 * adapter and RecyclerView before starting the fetch that matches the dropdown type. Each fetch
 * reads the user's company id, calls the Retrofit dropdown service through safeExecuteAsync while
 * MainActivity shows its loading state, and then passes the adapter a map from section header to
 * rows. Tapping a row and pressing the toolbar's right button both end in onDoneClicked, which
 * reports the selection and pops this fragment. onDestroy then notifies onBackPressInterface.
 */
package com.alnoria.android.scenes.dropdown.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentDropdownSingleSelectBinding
import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.helpers.EAppDropdownType
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.helpers.safeExecuteAsync
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.dropdown.adapters.ISingleSelectDropdownAdapter
import com.alnoria.android.scenes.dropdown.adapters.SingleSelectDropdownAdapter
import com.alnoria.android.scenes.dropdown.models.DropdownTimeTrackingTask
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.AddEntryModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskListBasicDetailModel
import com.alnoria.android.services.DropDownServices
import com.alnoria.android.services.ServiceFactory

/**
 * typeEApp picks which fetch runs and is also passed to the adapter and the handler. A non-blank
 * dependencyId limits the task fetch to that project. dropdownItem, when given, starts as the
 * current selection.
 */
class DropdownSingleSelectFragment(private val typeEApp: EAppDropdownType,
                                   val title: String?,
                                   private val handler: IDropdownSingleSelect,
                                   private val dependencyId:String,
                                   private val dropdownItem: DropdownTimeTrackingTask? = null,
                                   val onBackPressInterface: OnBackPressInterface)
    : BaseFragment(), ISingleSelectDropdownAdapter {

    private var _viewBinding: FragmentDropdownSingleSelectBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws
     * through the !! operator.
     */
    private val viewBinding get() = _viewBinding!!

    private lateinit var dropdownListAdapter: SingleSelectDropdownAdapter

    private lateinit var dropdownRecyclerView: RecyclerView

    /**
     * onDoneClicked refuses to finish while this is null.
     */
    private var selectedItem: DropdownTimeTrackingTask? = null

    /**
     * Flat list of every row built from the responses. It decides whether the empty view or the
     * list is shown.
     */
    private var dropdownListItems: ArrayList<DropdownTimeTrackingTask> = arrayListOf()

    private val dropdownServices: DropDownServices =
        ServiceFactory.makeRetrofitService(DropDownServices::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentDropdownSingleSelectBinding.inflate(inflater, container, false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        dropdownItem?.let {
            selectedItem = it
        }

        // Order matters here. The adapter must exist before setupRecyclerView attaches it. Both
        // lateinit fields must be set before the fetch, because its callbacks use them and would
        // otherwise throw.
        toggleToolbar()
        setupAdapter()
        setupRecyclerView()
        fetchDropdownItems(typeEApp)
        return viewBinding.root
    }

    private fun toggleToolbar() {
        // The cancel icon on the left closes without reporting anything. The right button goes
        // through the same done path as a row tap.
        this.setMainToolbar(this,
                            title ?: getString(R.string.select_any_item),
                            R.drawable.ic_cancel_mark,
                            null,
                            leftClickListener = {
                                onCloseClicked()
                            },
                            rightClickListener = {
                                onDoneClicked()
                            })
    }

    private fun onDoneClicked() {
        // Done stays blocked until a row has been chosen or a preselected dropdownItem was
        // supplied.
        if (selectedItem == null) {
            requireActivity().runOnUiThread {
                AlertHelper().setAlertDialog(requireContext(), getString(R.string.select_one_option))
            }
            return
        }
        toggleToolbar()
        selectedItem?.let {
            // Passing typeEApp along lets one handler serve several dropdown types.
            handler.onItemSelected(it, typeEApp)
        }
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs however the fragment is destroyed, whether through done, close or any other
        // removal, so the callback fires on every exit.
        onBackPressInterface.onBackPress()
    }

    private fun onCloseClicked() {
        toggleToolbar()
        parentFragmentManager.popBackStack()
    }

    private fun setupAdapter() {
        // The adapter starts with an empty map. Rows arrive later through updateItems once a fetch
        // succeeds.
        dropdownListAdapter = SingleSelectDropdownAdapter(requireContext(), typeEApp, mutableMapOf(), this)
    }

    private fun setupRecyclerView() {
         dropdownRecyclerView = viewBinding.rvSingleSelectDropdown
         viewBinding.rvSingleSelectDropdown.setRV(dropdownListAdapter)
    }

    /**
     * A single tap both selects and confirms, so the list closes on the first tap.
     */
    override fun onItemSelected(item: DropdownTimeTrackingTask, typeEApp: EAppDropdownType, position: Int) {
        selectedItem = item
        onDoneClicked()
    }

    private fun fetchDropdownItems(forTypeEApp: EAppDropdownType) {
        // Any other type fetches nothing and leaves the list empty.
        when(forTypeEApp) {
            EAppDropdownType.TIME_TRACKING_PROJECTS -> fetchTimeTrackingProjectsAsync()
            EAppDropdownType.TIME_TRACKING_TASK -> fetchTimeTrackingTasksAsync()
            else -> {}
        }
    }

    private fun fetchTimeTrackingProjectsAsync() {
        context?.let {
            VaultUserManager(it).getUserInfo { info->
                (activity as MainActivity).isLoading(true)
                // Loading is switched on before the request. onDone switches it off after both
                // success and error.
                safeExecuteAsync(
                    task = {
                        dropdownServices.getTimeTrackingProjectsAsync(company_id = info?.companyId ?: "")
                    },
                    onSuccess = { response ->
                        response?.let {
                            // Projects have no separate task, so id and name fill both the project
                            // and the task slots.
                            dropdownListItems = ArrayList(response.map {
                                DropdownTimeTrackingTask(
                                    it.id,
                                    it.name,
                                    it.id,
                                    it.name,
                                    null
                                )
                            })

                            requireActivity().runOnUiThread {
                                // Sorted on the lowerCase form of each value, so letter case does
                                // not affect the order.
                                dropdownListItems = ArrayList(dropdownListItems.sortedBy {
                                    it.value.lowerCase()
                                })
                                val updatedMap = mutableMapOf<String?, List<DropdownTimeTrackingTask>>()
                                // Projects go into one group under the null key, while tasks are
                                // grouped under named headers.
                                updatedMap[null] = dropdownListItems.toList()
                                dropdownListAdapter.updateItems(dropDownMap = updatedMap)
                                dropdownListAdapter.notifyDataSetChanged()
                                // Exactly one of the empty view and the list is visible at a time.
                                viewBinding.emptyView.customEmptyView.setViewVisibility(dropdownListItems.isEmpty())
                                dropdownRecyclerView.setViewVisibility(!dropdownListItems.isEmpty())
                            }
                        }
                    },
                    onError = {
                        showBanner(it?.Message, false)
                    },
                    onDone = {
                        (activity as MainActivity).isLoading(false)
                    }
                )
            }
        }
    }

    private fun fetchTimeTrackingTasksAsync() {
        context?.let {
            VaultUserManager(it).getUserInfo { info->
                (activity as MainActivity).isLoading(true)
                safeExecuteAsync(
                    task = {
                        if (dependencyId.isStringNullAndBlank())
                        {
                            dropdownServices.getTimeTrackingTasksAsync(company_id = info?.companyId ?: "")
                        }
                        else
                        {
                            dropdownServices.getTimeTrackingTasksAsync(projectId = dependencyId, company_id = info?.companyId ?: "")
                        }
                    },
                    onSuccess = { response ->
                        requireActivity().runOnUiThread {
                            setTaskListResponseData(response, response?.taskListModel)
                        }
                    },
                    onError = {
                        showBanner(it?.Message, false)
                    },
                    onDone = {
                        (activity as MainActivity).isLoading(false)
                    }
                )
            }
        }
    }


    /**
     * Builds the section map that the adapter shows. mutableMapOf keeps insertion order, so the
     * recent-tasks section comes first and each task list follows in response order. If no task
     * list is present, the method returns before touching the adapter or the views.
     */
    internal fun setTaskListResponseData(responseData: AddEntryModel?,taskListModel: List<TaskListBasicDetailModel>?){
        val updatedMap = mutableMapOf<String?, List<DropdownTimeTrackingTask>>()
        if (responseData?.taskListModel == null) {
            return
        }

        // Recent tasks are ordered by the last segment of their "a > b" task name
        val recentTaskValue = arrayListOf<DropdownTimeTrackingTask>()
        recentTaskValue.clear()
        (responseData.recentTaskModel?.sortedBy { it.taskName.split(">").last() } ?: emptyList()).forEach {
            // Example: "Alpha > Zeta" and "Beta > Apple" split to " Zeta" and " Apple", so the
            // Beta task sorts first. A name with no ">" sorts on its whole text.
            recentTaskValue.add(DropdownTimeTrackingTask(
                it.projectId,
                it.projectName,
                it.taskId,
                it.taskName,
                null
            ))
        }
        // dropdownListItems collects every row across all sections for the empty-state check at
        // the end.
        dropdownListItems.addAll(recentTaskValue)
        updatedMap[getString(R.string.recent_task)] = recentTaskValue
        print(updatedMap)

        taskListModel?.forEach { taskList ->
            val taskListValue = arrayListOf<DropdownTimeTrackingTask>()
            taskListValue.clear()
            taskList.taskListTaskModel?.forEach {
                // Task-list rows carry the list's projectId but an empty project name.
                val dropdownTimeTrackingTask = DropdownTimeTrackingTask(
                    taskList.projectId,
                    "",
                    it.taskListTaskId,
                    it.taskListTaskName,
                    null
                )

                dropdownListItems.add(dropdownTimeTrackingTask)
                taskListValue.add(dropdownTimeTrackingTask)
            }

            // If two task lists share a name, the later one replaces the earlier section in the
            // map. Its rows still remain in dropdownListItems.
            updatedMap[taskList.taskListName] = taskListValue
            print(updatedMap)
        }

        dropdownListAdapter.updateItems(dropDownMap = updatedMap)
        dropdownListAdapter.notifyDataSetChanged()
        // The list counts as empty only if neither the recent tasks nor any task list produced a
        // row.
        viewBinding.emptyView.customEmptyView.setViewVisibility(dropdownListItems.isEmpty())
        dropdownRecyclerView.setViewVisibility(!dropdownListItems.isEmpty())
    }
}
