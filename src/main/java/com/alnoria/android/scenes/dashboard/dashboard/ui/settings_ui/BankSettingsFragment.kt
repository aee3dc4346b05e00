/*
 * Settings screen for the bank account widget, with one switch that decides whether the total is
 * shown. The switch starts from a stored preference and writes every toggle straight back to it.
 * The view binding exists only between onCreateView and onDestroyView. Leaving the screen calls
 * the listener passed in at construction. Since the fragment is also an OnBackPressInterface, it
 * rebuilds its toolbar when a screen above it goes back.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.settings_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentBankSettingsBinding
import com.alnoria.android.helpers.EAppDropdownType
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.models.CurrencyModel
import com.alnoria.android.scenes.dropdown.models.Dropdown
import com.alnoria.android.scenes.dropdown.views.BaseDropdownFragment
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.services.DashboardServices
import com.alnoria.android.services.ServiceFactory

class BankSettingsFragment(private val backPressListener: OnBackPressInterface) :
    BaseFragment(), OnBackPressInterface {

    private var _viewBinding : FragmentBankSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    private val viewBinding: FragmentBankSettingsBinding
        get() = _viewBinding!!

    /**
     * Read once at construction and defaults to true when nothing has been stored; toggling the
     * switch saves the preference but does not change this field.
     */
    var isTotalVisible = SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardBankAccountTotalVisible", true)
    private val currencyList : ArrayList<CurrencyModel> = arrayListOf()

    val service: DashboardServices = ServiceFactory.makeRetrofitService(DashboardServices::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentBankSettingsBinding.inflate(inflater,container,false)
        setToolbar()
        // Set before the listener is attached, so restoring the stored value does not trigger a
        // save.
        viewBinding.totalSwitch.isChecked = isTotalVisible
        viewBinding.totalSwitch.setOnCheckedChangeListener { _, isChecked ->
            SharedPreferenceHelper("dashboardTimeTrackingDB").save("dashboardBankAccountTotalVisible",isChecked)
        }
        return viewBinding.root
    }

    private fun setToolbar(){
        val bankAccountString = getString(R.string.bank_account_widget)
        setMainToolbar(bankAccountString,false, true)
    }


    private fun navigateToDropDownFragment(){
        val currencyFragment = BaseDropdownFragment(EAppDropdownType.CURRENCY.title,EAppDropdownType.CURRENCY.title, "",fetchCurrencyDropDownList(), this)
        FragmentHelper(this@BankSettingsFragment.parentFragmentManager)
            .addFragment(R.id.container,currencyFragment)
    }

    /**
     * Maps each currency to a Dropdown with its id as a string, its name and null as the third
     * value; an empty currencyList gives an empty list.
     */
    private fun fetchCurrencyDropDownList() : ArrayList<Dropdown>{
        val tempList = arrayListOf<Dropdown>()
        currencyList.forEach { currencyModel ->
            tempList.add(
                Dropdown(currencyModel.id.toString(),currencyModel.name,null)
            )
        }
        return tempList
    }

    override fun onBackPress() {
        setToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Notifies the listener first, then drops the binding so the destroyed view is not held.
        backPressListener.onBackPress()
        _viewBinding = null
    }
}
