package com.alnoria.android.scenes.evaluations.evaluations_month.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentEvaluationMonthListBinding
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.evaluations.evaluations_employees.view.EmployeesFragment
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats
import com.alnoria.android.scenes.evaluations.evaluations_month.viewModel.EvaluationMonthListViewModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

/**
 * When isItFromDashboard is true, the first non-empty list delivered opens the dashboard's tapped
 * month (without one, that list's first month) straight away.
 */
class EvaluationMonthListFragment(private var isItFromDashboard: Boolean = false, private val month: EvaluationStats? = null) : BaseFragment() , MonthRefreshInterface,
    OnMonthClickListener, OnErrorClickListener, OnBackPressInterface {

    /** Evaluation month list view view binding*/
    private var _viewBinding: FragmentEvaluationMonthListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that throws.
     */
    private val viewBinding get() = _viewBinding!!

    /** View Model declaration*/
    private lateinit var evalMonthListVM: EvaluationMonthListViewModel

    /** Error view list*/
    private lateinit var errorListAdapter: ErrorListAdapter
    private val errorList: ArrayList<String> = ArrayList()

    /** To initialize list view adapter*/
    val adapter = EvalMonthListAdapter(ArrayList(), this@EvaluationMonthListFragment)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _viewBinding = FragmentEvaluationMonthListBinding.inflate(inflater, container, false)

        // Initializing view model
        evalMonthListVM = ViewModelProvider(requireActivity())[EvaluationMonthListViewModel::class.java]

        VaultUserManager(requireContext()).getUserInfo(
            onResult = { user ->
                VaultApplication.companyId = user?.companyId
            }
        )

        setToolbar()
        evalMonthListVM.isFromDashboard = isItFromDashboard
        setViews()
        setData()

        return viewBinding.root
    }

    private fun setViews(){
        // To set error views
        setErrorList()

        // Load the month list
        evalMonthListVM.setData()

        // Set adapter to the list
        viewBinding.rcCustomTemplate.customRv.setRV(adapter)

        // Set up refresh view
        setRefreshView()

    }

    /** Method to set and bind list outcomes to adapter and receive errors
     * */
    private fun setData() {
        // Observe the evaluation month list
        evalMonthListVM.evalMonthList.observe(viewLifecycleOwner) {
            // Sort by the month id, year first. A null monthId sorts first; non-numeric text throws.
            val list = it?.sortedBy { eval -> eval.monthId?.toInt() }
            adapter.updateList(list.orDefault())

            evalMonthListVM.evalMonthList.value?.let {
                setEmptyView((evalMonthListVM.evalMonthList.value as (ArrayList<EvaluationStats>)).isEmpty())
            }

            if (it != null){

                // it[0] is the first item of the list as delivered, not of the sorted copy. The
                // field is cleared once details are opened, so later deliveries do not open them again.
                if (it.isNotEmpty() && (isItFromDashboard)){
                    isItFromDashboard = false
                    navigateToDetails(month ?: it[0])
                }

                evalMonthListVM.isFromDashboard = false
            }else{
                setEmptyView((evalMonthListVM.evalMonthList.value as (ArrayList<EvaluationStats>?))?.isEmpty().orDefault())
            }

        }

        // Observe errors
        evalMonthListVM.evalErrorModel.observe(viewLifecycleOwner){
            UIHelper().showBanner(it.orDefault().Message, isSuccess = false)
            setErrorViews(it)
            // The empty state follows the last loaded list, so an error leaves earlier results
            // visible.
            setEmptyView((evalMonthListVM.evalMonthList.value as (ArrayList<EvaluationStats>?))?.isEmpty().orDefault())
        }
    }

    private fun setEmptyView(isEmpty: Boolean){
        viewBinding.rcCustomTemplate.customRv.setViewVisibility(!isEmpty)
        viewBinding.rcCustomTemplate.customEmptyView.setViewVisibility(isEmpty)
    }

    /** To set refresh view and to perform refresh when user drags the list*/
    private fun setRefreshView() {
        viewBinding.rcCustomTemplate.parentSwipableLayout.apply {
            setOnRefreshListener {
                // The spinner is hidden immediately and does not track the reload.
                this.isRefreshing = false
                // Reload the month list
                evalMonthListVM.setData()
            }
        }
    }

    /** To set toolbar title */
    private fun setToolbar() {
        setMainToolbar(EAppMenuItem.EVALUATIONS.title, isParent = true)
    }

    /** Handle click action to navigate to evaluation employee list screen from month list view*/
    override fun onMonthClicked(item: EvaluationStats) {
        navigateToDetails(item)
    }

    private fun navigateToDetails(month: EvaluationStats){
        // Adds EmployeesFragment on top of this one and passes this fragment to it twice as
        // callbacks.
        parentFragmentManager.apply {
            FragmentHelper(this)
                .addFragment(
                    R.id.container,
                    EmployeesFragment(
                        month,
                        this@EvaluationMonthListFragment,
                        this@EvaluationMonthListFragment
                    ),
                    key = "nav_evaluation_employee"
                )
        }
    }

    /** Error view functions are implemented here*/
    /**===================Starts here=========================================*/

    /** To set error list and initialize error adapter to show errors*/
    private fun setErrorList() {
        errorListAdapter = ErrorListAdapter(requireContext(), errorList, this@EvaluationMonthListFragment)
        viewBinding.errorRV.errorRecyclerView.setRV(errorListAdapter)
    }

    /** To extract errors from error model and show in error view*/
    private fun setErrorViews(errorModel: ErrorModel?) {
        // Messages from all entries are collected and shown together.
        // If none were found, the top-level message or unexpected_error is shown.
        errorModel.orDefault().apply {
            val messages = ArrayList<String>()
            this.Errors?.map {
                messages.addAll(it.value.orDefault())
            }

            if (messages.isEmpty()) {
                messages.add(this.Message ?: getString(R.string.unexpected_error))
            }
            showErrorList(messages)
        }
    }

    /** To show error in error view*/
    private fun showErrorList(list: ArrayList<String>) {
        errorList.clear()
        errorList.addAll(list)
        errorListAdapter.updateList(errorList)
        viewBinding.errorRV.errorRecyclerView.setViewVisibility(errorList.isNotEmpty())
    }

    /** To handle close icon click from error view*/
    override fun onErrorClick() {
        //Remove error views
        UIHelper().apply {
            removeErrorView(viewBinding.errorRV.errorRecyclerView)
        }
    }
    /**==================Ends here=============================================*/

    override fun onBackPress() {
        setToolbar()
        // After returning from details, the list is no longer opened automatically.
        isItFromDashboard = false
    }

    override fun onRefresh(month: EvaluationStats?, isRatingGiven: Boolean) {
        if (isRatingGiven){
            month?.let {
                evalMonthListVM.isFromDashboard = false
                evalMonthListVM.evalMonthList.value?.remove(it)
                adapter.updateList(evalMonthListVM.evalMonthList.value.orDefault())
            }

            // Nothing is reloaded when no rating was given.
            evalMonthListVM.setData()
        }
    }

    override fun onDestroyView() {
        // The view model is scoped to the activity and outlives this view. Clearing the list stops
        // a re-created view from receiving the old list at once and acting on it again.
        evalMonthListVM.evalMonthList.value = null
        _viewBinding = null
        super.onDestroyView()
    }
}
