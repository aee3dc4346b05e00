/*
 * Shows one company bank account as two lists: label and value rows built from the account, and
 * address rows with icons, each given to its own RecyclerView adapter. onCreateView inflates the
 * binding and fills both lists through fetchDetailsData, which also chooses between the address
 * list and its empty text. System back and the toolbar's left icon both go through popFragment,
 * which pops the back stack and then notifies the supplied OnBackPressInterface. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package com.alnoria.android.scenes.dashboard.dashboard.bank_account_details.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.orhanobut.logger.Logger
import com.alnoria.android.R
import com.alnoria.android.databinding.DashboardBankAccountDetailsBinding
import com.alnoria.android.helpers.EAppCountry
import com.alnoria.android.helpers.EnumCurrency
import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewMargin3IconHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.models.TitleSubtitleIconModel
import com.alnoria.android.scenes.business_trip.models.TitleSubtitleModel
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

class BankAccountDetailsFragment(
    val data: CompanyBankAccountItem?,
    private val backPress: OnBackPressInterface,
) : BaseFragment() {

    private var _viewBinding: DashboardBankAccountDetailsBinding? = null
    /**
     * The force-unwrap throws if this is read before onCreateView or after onDestroyView has
     * cleared the backing field.
     */
    private val viewBinding: DashboardBankAccountDetailsBinding get() = _viewBinding!!
    private lateinit var appContext: Context
    /**
     * The detail adapter receives this same list instance; fetchDetailsData clears and refills it,
     * and addItem appends to it.
     */
    private val bankAccountDetailsDataList: ArrayList<TitleSubtitleModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _viewBinding = DashboardBankAccountDetailsBinding.inflate(inflater, container, false)
        appContext = VaultApplication.appContext

        viewBinding.addressHeader.text = getString(R.string.bank_address)
        viewBinding.icon.setFontAwesome("far fa_map_marker", "#212121", false)
        // fetchDetailsData must run after inflation, because besides returning the rows it sets
        // visibility and an adapter on addresRV and emptyTextView.
        val adapter = BankAccountDetailsAdapter(fetchDetailsData(data))
        viewBinding.bankDetailsRV.setRV(adapter)
        viewBinding.addressHeader.setHeaderFontSize()
        viewBinding.icon.setViewMargin3IconHeight()
        // Bound to viewLifecycleOwner, so the callback is removed with the view; created enabled,
        // it takes every back press while the view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popFragment()
                }
            })
        setToolbar()
        return viewBinding.root
    }

    private fun fetchDetailsData(data: CompanyBankAccountItem?): ArrayList<TitleSubtitleModel> {
        // The list lives on the fragment and can outlast its view, so clearing it keeps a
        // recreated view from showing duplicate rows.
        bankAccountDetailsDataList.clear()
        // With null data the rows stay empty, no address adapter is set, and the address views
        // keep their layout defaults.
        data?.let {
            addItem(
                icon = null,
                title = getString(R.string.company_bank),
                subtitle = it.companyBank?.name.orDefault(),
            )
            addItem(
                icon = null,
                title = getString(R.string.bank_details),
                subtitle = it.companyBank?.details.orDefault(),
            )
            addItem(
                icon = null,
                title = getString(R.string.account_number),
                subtitle = it.details?.accountNumber.orDefault(),
            )
            addItem(
                icon = null,
                title = getString(R.string.iban),
                subtitle = it.details?.iban.orDefault(),
            )

            addItem(
                icon = null,
                title = getString(R.string.swift),
                subtitle = it.details?.swiftCode.orDefault(),
            )
            addItem(
                icon = null,
                title = getString(R.string.account_description),
                subtitle = it.description.orDefault(),
            )
            // currencyId is used as a position in EnumCurrency.values(); for example, an id of 2
            // selects the third constant and shows its name followed by its code in parentheses.
            val currency = if (it.currencyId != null) {
                EnumCurrency.values()[it.currencyId!!.toInt()].name + " (" + EnumCurrency.values()[it.currencyId!!.toInt()].code + ")"
            } else {
                "-"
            }
            addItem(
                icon = null,
                title = getString(R.string.currency),
                subtitle = currency,
            )
            val bankContact = it.companyBank?.bankDetails?.bankContact
            // The four contact fields are passed to KFun.addNewLine, and its result becomes one
            // row with a user icon.
            val contactData =
                KFun(requireContext()).addNewLine(bankContact?.fullName, bankContact?.position, bankContact?.email, bankContact?.phone1)
            addItem(
                icon = "far fa_user_alt",
                title = getString(R.string.bank_contact),
                subtitle = contactData.orDefault(),
            )

            val address = it.companyBank?.bankDetails?.address

            val addressList = arrayListOf<TitleSubtitleIconModel>()
            // A row is added only when the extension reports line1 as neither null nor blank.
            if (address?.line1.isNotStringNullAndBlank()) addressList.add(
                TitleSubtitleIconModel("fas fa_map_marker", address?.line1.toString())
            )
            // City and postal code are combined by KFun.addComma into one row, which is added only
            // if the combined text is not blank.
            val cityPostalCode = KFun(requireContext()).addComma(address?.city, address?.postalCode)
            if (cityPostalCode.isNotStringNullAndBlank()) addressList.add(
                TitleSubtitleIconModel("fas fa_building", cityPostalCode.toString())
            )
            // Inside this block, it refers to the address and no longer to the account.
            address?.let {
                if (it.country != null && it.country.isNotStringNullAndBlank()) {
                    try {
                        val country =
                            EAppCountry.values()[it.country!!.toInt()].name
                        addressList.add(
                            TitleSubtitleIconModel("fas fa_flag", country.toString())
                        )
                    } catch (_: Exception) {
                    }
                }
            }
            // An empty address list hides the list and shows the empty text; otherwise the
            // reverse.
            if (addressList.isEmpty()) {
                viewBinding.addresRV.setViewVisibility(false)
                viewBinding.emptyTextView.setViewVisibility(true)
            } else {
                viewBinding.addresRV.setViewVisibility(true)
                viewBinding.emptyTextView.setViewVisibility(false)
            }


            // The adapter is set even when the list is empty, in which case the list view is
            // already hidden.
            viewBinding.addresRV.setRV(BankAccountAddressAdapter(addressList))
        }
        return bankAccountDetailsDataList
    }

    private fun setToolbar() {
        setMainToolbar(
            this,
            getString(R.string.bank_account_details),
            R.drawable.ic_arrow_left,
            R.drawable.ic_bottomnav_menu,
            leftClickListener = { popFragment() },
            rightClickListener = {
                try {
                    (activity as MainActivity).openCloseDrawer()
                } catch (e: Exception) {
                    // Reached if the activity is not a MainActivity, since the cast then fails.
                    Logger.e(e.localizedMessage.orDefault())
                }
            }
        )
    }

    private fun popFragment() {
        try {
            // popBackStack only queues the pop, so backPress runs right after the request, before
            // the transaction completes.
            parentFragmentManager.popBackStack()
            backPress.onBackPress()
        } catch (e: Exception) {
            Logger.e(e.message ?: e.localizedMessage)
        }
    }

    /**
     * No call here passes txtClr, so it stays null; null titles and subtitles are normalised with
     * orDefault.
     */
    private fun addItem(icon: String?, title: String?, subtitle: String?, txtClr: String? = null) {
        bankAccountDetailsDataList.add(
            TitleSubtitleModel(
                icon = icon,
                headerTitle = title.orDefault(),
                description = subtitle.orDefault(),
                textColor = txtClr,
            )
        )
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view's references while the fragment
        // instance lives on.
        _viewBinding = null
        super.onDestroyView()
    }
}
