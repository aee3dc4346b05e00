/*
 * Shows the tasks of one board using an activity-scoped view model, whose LiveData pushes the task
 * list and errors into the adapter, the empty view and the error list. onCreateView sets the
 * toolbar, gets the view model, wires the views and observers, and builds the current dropdown
 * item, in that order. Tapping the board header builds dropdown entries from taskBoards and opens
 * a picker. The pick comes back through onDropdownItemSelected, which swaps the board, redraws the
 * toolbar and reloads. Child screens get this fragment as their back-press and refresh listener,
 * so returning to it redraws the toolbar and can reload the tasks.
 */
package com.alnoria.android.scenes.task_board.task_board_details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentTaskListBinding
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_list.ui.RefreshClickListener
import com.alnoria.android.scenes.dropdown.models.Dropdown
import com.alnoria.android.scenes.dropdown.models.DropdownStatus
import com.alnoria.android.scenes.dropdown.views.BaseDropdownFragment
import com.alnoria.android.scenes.dropdown.views.IDropdownGesture
import com.alnoria.android.scenes.task_board.create_task_board.UI.CreateTaskBoardFragment
import com.alnoria.android.scenes.task_board.task_board_details.Data.TaskBoardSimpleTask
import com.alnoria.android.scenes.task_board.task_board_details.viewModels.TaskBoardSimpleTaskViewModel
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.ui.TaskDetailsFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

/**
 * Shows the tasks of one board. Picking another board points taskBoardItem at a copy with its id and
 * name, so the board list's own item stays as it is.
 */
class TaskListFragment(
    private var taskBoardItem: MobileTaskBoard,
    private val backPressInterface: OnBackPressInterface,
    private val taskBoards:ArrayList<MobileTaskBoard>
) : BaseFragment(),
    TaskListDisplayLogic,
    OnTaskClickListener,
    OnBackPressInterface,
    OnErrorClickListener,
    View.OnClickListener,
    IDropdownGesture,
    RefreshClickListener{

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading viewBinding outside
     * that window throws.
     */
    private var _viewBinding: FragmentTaskListBinding? = null
    private val viewBinding get() = _viewBinding!!

    private lateinit var adapter: TaskAdapter
    private lateinit var taskBoardSimpleTaskItemViewModel: TaskBoardSimpleTaskViewModel
    private lateinit var errorListAdapter: ErrorListAdapter

    /**
     * The same list instance goes to TaskAdapter and to TaskDetailsFragment.
     */
    private val tasks = ArrayList<TaskBoardSimpleTask>()
    /**
     * Shared by reference with ErrorListAdapter, so showErrorList refills it in place instead of
     * replacing it.
     */
    private val errorList = ArrayList<String>()
    private var dropdownList = ArrayList<Dropdown>()
    private var previousSelectedItem: String? = null
    /**
     * Starts as the current board from setDropDownItems and is replaced on each two-argument
     * selection; its id is passed to the picker as the current value.
     */
    internal var taskBoardDropDownItem: Dropdown? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentTaskListBinding.inflate(inflater, container, false)

        setToolbar()
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity and outlives this fragment's view.
        taskBoardSimpleTaskItemViewModel =
            ViewModelProvider(requireActivity())[TaskBoardSimpleTaskViewModel::class.java]
        // setViews must run before setData, because the observers call adapter.updateList and a
        // LiveData that already holds a value delivers it as soon as it is observed.
        setViews()
        setData()
        setDropDownItems()
        // The create screen gets the current board id and this fragment as both listeners, so
        // closing it redraws the toolbar and a refresh reloads the tasks.
        viewBinding.createTaskFab.setOnClickListener {
            FragmentHelper(parentFragmentManager).addFragment(R.id.container,
                CreateTaskBoardFragment(boardId = taskBoardItem.id, tasks = ArrayList(), backPressInterface = this, refreshListener = this))
        }

        activity?.onBackPressedDispatcher?.apply {
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            // It pops this screen and then tells the owner.
            addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                    backPressInterface.onBackPress()
                }
            })
        }
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    private fun setViews() {
        setErrorList()
        // Starts the first load; results come back only through the observers in setData.
        taskBoardSimpleTaskItemViewModel.setData(taskBoardItem.id)
        adapter = TaskAdapter(
            requireContext(),
            tasks,
            this
        )
        viewBinding.taskList.setRV(adapter)

        viewBinding.taskBoardItemView.subtitle = taskBoardItem.name.orDefault()
        viewBinding.taskBoardItemView.setOnClickListener(this)
        viewBinding.taskBoardItemView.findViewById<TextInputLayout>(R.id.editable_parent_layout)
            .setOnClickListener(this)
        viewBinding.taskBoardItemView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener(this)
        viewBinding.taskBoardItemView.editEnabled = true
        setRefreshView()
    }

    private fun setData() {
        // A null list becomes the orDefault value before reaching the adapter, and the empty view
        // follows the LiveData's current value.
        taskBoardSimpleTaskItemViewModel.taskBoardSimpleTaskList.observe(viewLifecycleOwner) { it ->
            adapter.updateList(it.orDefault())
            val isEmpty = taskBoardSimpleTaskItemViewModel.taskBoardSimpleTaskList.value?.isEmpty()
            setEmptyView(isEmpty.orDefault())
        }
        // On error, the empty view is still judged from the last task list, so tasks loaded
        // earlier stay on screen with the banner.
        taskBoardSimpleTaskItemViewModel.taskBoardSimpleTaskErrorModel.observe(viewLifecycleOwner) {
            UIHelper().showBanner(it.orDefault().Message, isSuccess = false)
            setErrorViews(it)
            val isEmpty = taskBoardSimpleTaskItemViewModel.taskBoardSimpleTaskList.value?.isEmpty()
            setEmptyView(isEmpty.orDefault())
        }
    }

    private fun setErrorList() {
        errorListAdapter = ErrorListAdapter(requireContext(), errorList, this)
        viewBinding.errorView.errorRecyclerView.setRV(errorListAdapter)
    }

    private fun setErrorViews(errorModel: ErrorModel) {
        with(errorModel.orDefault()) {
            errorList.clear()
            // Each call to showErrorList clears errorList first, so only the last entry's messages
            // remain. With "A" to ["x"] and "B" to ["y","z"], the list ends as ["y","z"].
            Errors?.forEach {
                showErrorList(it.value.orDefault())
            }
            // The fallback also covers a model whose entries all hold empty lists. It uses
            // Message, or the generic string if Message is null.
            if (errorList.isEmpty()) {
                val errorsList = arrayListOf<String>()
                errorsList.add(this.Message ?: getString(R.string.unexpected_error))
                showErrorList(errorsList)
            }
        }
    }

    private fun showErrorList(errorsList: ArrayList<String>) {
        errorList.clear()
        errorList.addAll(errorsList)
        errorListAdapter.updateList(errorList)
        // Hides the error list when it is empty.
        viewBinding.errorView.errorRecyclerView.setViewVisibility(errorList.isNotEmpty())
    }

    override fun onErrorClick() {
        UIHelper().removeErrorView(viewBinding.errorView.errorRecyclerView)
    }

    private fun setEmptyView(isEmpty: Boolean) {
        viewBinding.emptyDataView.setViewVisibility(isEmpty)
    }

    private fun setRefreshView() {
        viewBinding.parentTaskListLayout.setOnRefreshListener {
            // The spinner is turned off at once instead of waiting for the reload to finish.
            viewBinding.parentTaskListLayout.isRefreshing = false
            taskBoardSimpleTaskItemViewModel.setData(taskBoardItem.id)
        }
    }

    private fun setToolbar() {
        // The right (arrow) icon acts like the system back handler. The left icon opens the
        // drawer, which needs the host to be MainActivity or the cast throws.
        setMainToolbar(fragment = this, title = taskBoardItem.name.orDefault(),
            rightIcon = R.drawable.ic_arrow_left,
            leftIcon = R.drawable.ic_bottomnav_menu,
            rightClickListener = {
                parentFragmentManager.popBackStack()
                backPressInterface.onBackPress()
            },
            leftClickListener = {
                (activity as MainActivity).openCloseDrawer()
            }
        )
    }

    /**
     * A second path into the adapter that skips the LiveData observers; errorModel is not read
     * here.
     */
    override fun getTasksDataFromApi(list: ArrayList<TaskBoardSimpleTask>?, errorModel: ErrorModel?) {
        adapter.updateList(list.orDefault())
        viewBinding.emptyDataView.setViewVisibility(list.isNullOrEmpty())
    }

    override fun onTaskClicked(data: TaskBoardSimpleTask) {
        // The details screen gets this fragment as its back-press listener, so the toolbar is
        // restored on return.
        FragmentHelper(parentFragmentManager).addFragment(R.id.container,
            TaskDetailsFragment(data, this, tasks))
    }

    override fun onRefresh() {
        // isAdded guards requireActivity, which throws once the fragment is detached.
        // runOnUiThread moves the reload to the main thread, or runs it at once if already there.
        if (isAdded) {
            requireActivity().runOnUiThread {
                taskBoardSimpleTaskItemViewModel.setData(taskBoardItem.id)
            }
        }
    }

    override fun onBackPress() {
        // Re-applies this board's title and icons after a screen added on top of this one is
        // closed.
        setToolbar()
    }

    private fun setDropDownItems(){
        // Builds the initial selection from the open board so the picker can show it as chosen.
        val id = taskBoardItem.id.orDefault()
        val value = taskBoardItem.name.orDefault()
        val status = DropdownStatus(0, true)
        taskBoardDropDownItem = Dropdown(id, value, status)
    }

    override fun onDropdownItemSelected(item: Dropdown) {
        // Unlike the two-argument variant, this one changes the id on the existing taskBoardItem
        // object in place and does not reload or update the toolbar.
        viewBinding.taskBoardItemView.subtitle = item.value ?: ""
        taskBoardItem.id = item.id.toString()
    }

    override fun onDropdownItemSelected(type: String, item: Dropdown) {
        viewBinding.taskBoardItemView.subtitle = item.value ?: ""
        // The title and the reload below both read from this new copy, so it must be assigned
        // first.
        taskBoardItem = taskBoardItem.copy(id = item.id.toString(), name = item.value.toString())
        taskBoardDropDownItem = item
        setToolbar()
        taskBoardSimpleTaskItemViewModel.setData(taskBoardItem.id)
    }

    override fun onClick(p0: View?) {
        // Only the task board header and its inner field open the board picker
        if (p0?.id == R.id.taskBoardItem_view || p0?.id == viewBinding.taskBoardItemView.findViewById<TextInputLayout>(R.id.editable_parent_layout).id ||
            p0?.id == viewBinding.taskBoardItemView.findViewById<EditText>(R.id.editable_text_subtitle).id) {
            // Entries keep the order of taskBoards. Only a board whose id equals
            // previousSelectedItem gets a status, carrying its index; for example, a match on the
            // second board gets DropdownStatus(1, true).
            dropdownList = ArrayList(taskBoards.mapIndexed { index, board ->
                if (board.id == previousSelectedItem) {
                    Dropdown(
                        id = board.id.orDefault(),
                        value = board.name,
                        status = DropdownStatus(index, true)
                    )
                } else {
                    Dropdown(
                        id = board.id.orDefault(),
                        value = board.name,
                        status = null
                    )
                }
            })
            setDropDownDataAndFrag(dropdownList)
        }
    }

    private fun setFrag(fragment: Fragment, tag: String = "dropDownFrag") {
        // Adds the fragment on top of the container rather than replacing it, so this fragment
        // stays underneath.
        FragmentHelper(parentFragmentManager).addFragment(R.id.container, fragment, tag)
    }

    private fun setDropDownDataAndFrag(
        dropDownList: ArrayList<Dropdown>,
        taskBoardDropDown: String = "Select Task Board Item",
    ) {
        // The label string is used both as the picker's type and as its title.
        requireActivity().runOnUiThread {
            BaseDropdownFragment(
                type = taskBoardDropDown,
                title = taskBoardDropDown,
                taskBoardDropDownItem?.id,
                dropDownList,
                onBackPressInterface = this,
                true
            ).apply {
                // Registers this fragment to receive the picker's onDropdownItemSelected
                // callbacks.
                addDropDownItemEventHandler(this@TaskListFragment)
            }.also {
                setFrag(it)
            }
        }
    }
}
