/*
 * Shows the task board list screen. It builds two lists, one for boards and one for error
 * messages, and gets its data from a TaskBoardListViewModel scoped to the hosting activity. On
 * creation, the view sets the toolbar, wires the adapters and pull-to-refresh, then attaches
 * observers before asking the ViewModel to load. Board updates refill the adapter and the `tasks`
 * field. Error updates show a banner and the error list. Both updates recompute the empty view.
 * Tapping a board opens TaskListFragment over the container with the current `tasks`.
 */
package com.alnoria.android.scenes.task_board.task_board_list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnoria.android.R
import com.alnoria.android.databinding.ErrorRecyclerViewBinding
import com.alnoria.android.databinding.FragmentTaskBoardListBinding
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.disableRefresh
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.task_board.task_board_details.ui.TaskListFragment
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_board_list.data.TaskBoardAdapter
import com.alnoria.android.scenes.task_board.task_board_list.viewModels.TaskBoardListViewModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

class TaskBoardListFragment : BaseFragment(), TaskBoardListDisplayLogic,
    OnBackPressInterface, OnErrorClickListener, TaskBoardItemClickListener {

    private var _viewBinding: FragmentTaskBoardListBinding? = null
    /**
     * Throws if read while `_viewBinding` is null, so it is only usable between onCreateView and
     * onDestroy.
     */
    private val viewBinding: FragmentTaskBoardListBinding get() = _viewBinding!!

    private lateinit var taskBoardAdapter: TaskBoardAdapter
    private lateinit var errorListAdapter: ErrorListAdapter

    /**
     * Starts empty and is replaced with each list the ViewModel emits, so it always holds the last
     * delivered boards that are handed to the details screen.
     */
    var tasks: ArrayList<MobileTaskBoard> = arrayListOf()

    private lateinit var taskBoardItemViewModel: TaskBoardListViewModel
    private var customErrorRecyclerView: ErrorRecyclerViewBinding? = null
    private val errorList = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentTaskBoardListBinding.inflate(inflater, container, false)
        setToolbar()
        // The ViewModel is scoped to the activity, not the fragment, so other fragments in the
        // same activity get this instance and its last loaded list.
        taskBoardItemViewModel = ViewModelProvider(requireActivity())[TaskBoardListViewModel::class.java]
        setViews()
        setData()
        return viewBinding.root
    }

    // region UI Setup

    private fun setViews() {
        setErrorList()

        taskBoardAdapter = TaskBoardAdapter(requireContext(), tasks, this)
        viewBinding.taskBoardRV.layoutManager = LinearLayoutManager(context)
        viewBinding.taskBoardRV.adapter = taskBoardAdapter

        setRefreshView()
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed; setData is called only after they are attached.
     */
    private fun setData() {
        val observer = Observer<List<MobileTaskBoard>> { list ->
            taskBoardAdapter.updateList(list.orDefault())
            if (list != null) {
                tasks = list as ArrayList<MobileTaskBoard>;
            }
            // Emptiness is read from the ViewModel's current value rather than the lambda
            // argument; when that value is null, the result comes from orDefault on a null
            // Boolean.
            setEmptyView(taskBoardItemViewModel.taskBoardList.value?.isNullOrEmpty().orDefault())
        }

        val errorModelObserver = Observer<ErrorModel> { errorModel ->
            UIHelper().showBanner(errorModel.orDefault().Message, false)
            setErrorViews(errorModel)
            setEmptyView(taskBoardItemViewModel.taskBoardList.value?.isNullOrEmpty().orDefault())
        }

        taskBoardItemViewModel.taskBoardList.observe(viewLifecycleOwner, observer)
        taskBoardItemViewModel.taskBoardErrorModel.observe(viewLifecycleOwner, errorModelObserver)
        taskBoardItemViewModel.setData()
    }

    //endregion

    // region Error List VIew

    private fun setErrorList() {
        customErrorRecyclerView = viewBinding.errorView
        errorListAdapter = ErrorListAdapter(requireContext(), errorList, this)
        viewBinding.errorView.errorRecyclerView.layoutManager =
            LinearLayoutManager(context)
        viewBinding.errorView.errorRecyclerView.adapter = errorListAdapter
    }

    /**
     * showErrorList replaces errorList on each call, so with two entries in Errors only the second
     * entry's messages remain shown.
     */
    private fun setErrorViews(errorModel: ErrorModel?) {
        errorList.clear()
        errorModel.orDefault().Errors?.map {
            showErrorList(it.value.orDefault())
        }

        // If Errors gave no messages, one line is shown instead: the model's Message, or the
        // unexpected_error string when Message is null.
        if (errorList.isNullOrEmpty()) {
            val errors = arrayListOf<String>()
            errors.add(errorModel.orDefault().Message ?: getString(R.string.unexpected_error))
            showErrorList(errors)
        }
    }

    private fun showErrorList(list: ArrayList<String>) {

        errorList.clear()
        errorList.addAll(list)
        errorListAdapter.updateList(errorList)

        customErrorRecyclerView?.errorRecyclerView?.apply {
            // The error list is visible only while it holds at least one message.
            setViewVisibility(errorList.isNullOrEmpty().not())
        }
    }

    override fun onErrorClick() {
        customErrorRecyclerView?.errorRecyclerView?.apply {
            UIHelper().removeErrorView(this)
        }
    }

    //endregion

    private fun setEmptyView(isEmpty: Boolean) {
        with(viewBinding) {
            emptyDataView.setViewVisibility(isEmpty)
        }
    }


    /**
     * The spinner is switched off at once, and the reload result arrives through the taskBoardList
     * observer rather than here.
     */
    private fun setRefreshView() {
        val refreshView = viewBinding.parentTaskBoardListLayout
        refreshView.disableRefresh(true)
        refreshView.setOnRefreshListener {
            refreshView.isRefreshing = false
            taskBoardItemViewModel.setData()
        }
    }

    override fun onTaskClicked(item: MobileTaskBoard?) {
        item?.let {
            navigateTo(TaskListFragment(item,this,tasks))
        }
    }

    fun setToolbar() {
        // getString needs an attached context, so the toolbar is only set while the fragment is
        // added; onBackPress reuses this to restore the title.
        if (isAdded) {
            setMainToolbar(getString(R.string.task_board), true)
        }
    }

    override fun onBackPress() {
        setToolbar()
    }

    override fun getTaskList(list: List<MobileTaskBoard>?, errorModel: ErrorModel?) {
        taskBoardAdapter.updateList(list.orDefault())
        viewBinding.taskBoardRV.setViewVisibility(false)
        viewBinding.emptyDataView.setViewVisibility(true)
    }

    private fun navigateTo(frag: BaseFragment) {
        // The details fragment is added over R.id.container rather than replacing it.
        FragmentHelper(parentFragmentManager).addFragment(R.id.container, frag)
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

}
