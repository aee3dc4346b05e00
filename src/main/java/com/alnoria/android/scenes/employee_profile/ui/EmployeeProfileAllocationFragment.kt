/*
 * Shows the current month and year as a title and lists the projects passed to the constructor,
 * with their allocation, in a recycler view. onCreateView inflates the binding, sets the title
 * from fetchMonth and then calls setAllocationRV. setAllocationRV turns off the container's swipe
 * refresh, attaches an EmployeeProjectAllocationAdapter and switches between the list and the
 * empty view. A null project list is treated the same as an empty one.
 */
package com.alnoria.android.scenes.employee_profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnoria.android.databinding.FragmentEmployeeProfileAllocationBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EAppMonthInfo
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.employee_profile.data.OnCellClickListener
import com.alnoria.android.scenes.employee_profile.ui.adapter.EmployeeProjectAllocationAdapter
import com.alnoria.android.scenes.login.data.EmployeeProject
import java.util.Calendar

class EmployeeProfileAllocationFragment(
    private val projects: ArrayList<EmployeeProject>? = null,
) : BaseFragment(), OnCellClickListener {

    private var _viewBinding: FragmentEmployeeProfileAllocationBinding? = null
    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; outside
     * that window the backing field is null and the !! throws.
     */
    private val viewBinding: FragmentEmployeeProfileAllocationBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _viewBinding =
            FragmentEmployeeProfileAllocationBinding.inflate(
                inflater, container, false
            )
        /*Assign allocation txt view's text - Month & year*/
        viewBinding.allocationTitleTv.text = fetchMonth()
        setAllocationRV()
        return viewBinding.root
    }

    /**
     * Fetch current month & year
     */
    private fun fetchMonth(): String {
        // Calendar.MONTH is zero-based and is passed as it is to getMonthInfo with
        // EAppMonthInfo.NAME to get the month name; the year comes from a separate getCurrentYear
        // call.
        val calendar = DateHelper().fetchCurrentCalendar()
        val month = calendar[Calendar.MONTH]
        val dateHelper = DateHelper()
        val monthName = dateHelper.getMonthInfo(month, EAppMonthInfo.NAME)
        return "$monthName ${dateHelper.getCurrentYear()}"
    }

    /**
     * Display list of employee's allocation project in recycler view
     */
    private fun setAllocationRV() {
        /*Disable parent rv cell swipe refresh*/
        viewBinding.customView.parentSwipableLayout.isRefreshing = false
        // Clearing isRefreshing and then disabling the layout leaves this fixed list with no
        // refresh state on its container.
        viewBinding.customView.parentSwipableLayout.isEnabled = false

        /*Assign adapter*/
        viewBinding.customView.customRv.setRV(
            EmployeeProjectAllocationAdapter(projects.orDefault())
        )

        /*Show rv if list not empty, else show empty view*/
        viewBinding.allocationRvLayout.setViewVisibility((projects ?: ArrayList()).isNotEmpty())
        // Both visibility flags come from the same test with opposite sense: null or zero projects
        // give false for the list layout and true here, and one or more projects give the reverse.
        isEmptyViewVisible(projects.isNullOrEmpty())
    }

    /**
     * handles app initials custom empty view visibility
     */
    private fun isEmptyViewVisible(isEmpty: Boolean) {
        viewBinding.customView.customRv.setViewVisibility(isEmpty.not())  //Parent allocation list
        viewBinding.customView.customEmptyView.setViewVisibility(isEmpty)
    }

    override fun onDestroyView() {
        // Dropping the binding here stops it from holding the destroyed view tree while the
        // fragment instance itself stays alive.
        _viewBinding = null
        super.onDestroyView()
    }

    override fun setOnCellClickListener(model: EmployeeProject) {
    }

}
