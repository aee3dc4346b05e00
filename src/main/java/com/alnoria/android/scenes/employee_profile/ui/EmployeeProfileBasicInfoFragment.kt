/*
 * Shows the basic information entries passed to the constructor in a recycler view. onCreateView
 * inflates the binding and calls setupViews, which builds an EmployeeBasicInfoAdapter from the
 * fragment's context and the list and attaches it to the recycler view. onDestroyView releases the
 * binding.
 */
package com.alnoria.android.scenes.employee_profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnoria.android.databinding.FragmentEmployeeProfileBasicInfoBinding
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.employee_profile.data.EmployeeBasicInfoModel
import com.alnoria.android.scenes.employee_profile.data.OnCellClickListener
import com.alnoria.android.scenes.employee_profile.ui.adapter.EmployeeBasicInfoAdapter
import com.alnoria.android.scenes.login.data.EmployeeProject

class EmployeeProfileBasicInfoFragment(
    private val employeeDataList: ArrayList<EmployeeBasicInfoModel> = arrayListOf(),
) : BaseFragment(), OnCellClickListener {

    private var _viewBinding: FragmentEmployeeProfileBasicInfoBinding? = null
    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; outside
     * that window the !! throws.
     */
    private val viewBinding: FragmentEmployeeProfileBasicInfoBinding get() = _viewBinding!!
    private lateinit var employeeBasicInfoAdapter: EmployeeBasicInfoAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _viewBinding =
            FragmentEmployeeProfileBasicInfoBinding.inflate(
                inflater, container, false
            )
        setupViews()
        return viewBinding.root
    }


    /**
     * Display employee's basic profile information in recycler view
     */
    private fun setupViews() {
        // requireContext throws when the fragment is not attached; it is called here from
        // onCreateView, when the fragment has a context.
        employeeBasicInfoAdapter = EmployeeBasicInfoAdapter(requireContext(), employeeDataList)
        viewBinding.profileBasicInfoRV.setRV(employeeBasicInfoAdapter)
    }

    override fun onDestroyView() {
        _viewBinding = null
        super.onDestroyView()
    }

    override fun setOnCellClickListener(model: EmployeeProject) {
    }


}
