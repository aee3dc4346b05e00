/*
 * Shows a searchable list of company bank accounts that the caller passes in, and hands a tapped
 * account to the dashboard router. onCreateView inflates the binding, sets the toolbar, and copies
 * the given list into currentBAList for the adapter. It then attaches the search watcher and a
 * back-press callback tied to the view lifecycle. Each change in the search box builds a new list
 * by case-insensitive name match, pushes it into the adapter and swaps in the empty view when
 * nothing matches. Going back pops this fragment, then calls the backPress interface supplied by
 * the caller.
 */
package com.alnoria.android.scenes.dashboard.dashboard.bank_account_list.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import com.orhanobut.logger.Logger
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentBankAccountListBinding
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setSearchBoxHeight
import com.alnoria.android.helpers.extensions.setSubtitleFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.dashboard.OnCellClickListener
import com.alnoria.android.scenes.dashboard.dashboard.DashboardRouter
import com.alnoria.android.scenes.dashboard.dashboard.bank_account_list.adapter.BankAccountListAdapter
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import java.util.Locale

/**
 * Bank Account List Fragment
 */
class BankAccountListFragment(
    private val bankAccountList: List<CompanyBankAccountItem>?,
    private val backPress: OnBackPressInterface
) : BaseFragment(), OnCellClickListener, OnBackPressInterface {

    /**
     * Set in onCreateView and nulled in onDestroyView, so viewBinding throws if it is read outside
     * that window.
     */
    private var _viewBinding: FragmentBankAccountListBinding? = null
    private val viewBinding get() = _viewBinding!!
    private lateinit var bankAccountListAdapter: BankAccountListAdapter
    private lateinit var router: DashboardRouter
    /**
     * The list the adapter is built with; filterBAList fills it once with addAll and nothing here
     * clears it.
     */
    private val currentBAList: ArrayList<CompanyBankAccountItem> = arrayListOf()
    /**
     * Holds the constructor list, or the orDefault value when that list is null.
     */
    private var bankAccounts: ArrayList<CompanyBankAccountItem> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentBankAccountListBinding.inflate(inflater, container, false)
        // Order matters: setupViews clears the search box before setTextWatcher registers the
        // watcher, so that clear does not call bankAccountFilter before the adapter exists.
        setToolbar()
        setupViews()
        swipeToRefresh()
        setTextWatcher()
        // The callback is bound to viewLifecycleOwner, so it is removed with the view; system back
        // follows the same popFragment path as the toolbar's left icon.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = popFragment()
        })
        return viewBinding.root
    }

    /**
     * Refresh
     */
    private fun swipeToRefresh() {
        val parentSwipableLayout = viewBinding.customListView.parentSwipableLayout
        // The refresh gesture only stops the spinner; the data comes from the constructor, so
        // nothing is reloaded.
        parentSwipableLayout.setOnRefreshListener {
            parentSwipableLayout.isRefreshing = false
        }
    }

    /**
     * Set Toolbar
     */
    private fun setToolbar() {
        // If the host is not MainActivity, the cast in the right-icon listener throws and the
        // catch ignores it, so the drawer tap does nothing.
        setMainToolbar(
            fragment = this,
            title = getString(R.string.bank_accounts),
            leftIcon = R.drawable.ic_arrow_left,
            rightIcon = R.drawable.ic_bottomnav_menu,
            leftClickListener = { popFragment() },
            rightClickListener = {
                try {
                    ((activity as MainActivity).openCloseDrawer())
                } catch (e: Exception) {
                }
            }
        )
    }

    /**
     * Setup Views
     */
    private fun setupViews() {
        // ADJUST_PAN pans the window to keep the focused search field visible when the keyboard
        // opens, instead of resizing the layout.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        setFontSize()
        router = DashboardRouter(parentFragmentManager)
        setSearchEmpty()
        // The text was just cleared, so this hides the close button.
        viewBinding.searchCloseBtn.setViewVisibility(
            viewBinding.searchInputEt.text.toString().isNotStringNullAndBlank()
        )
        filterBAList()
        setBankAccountListRecyclerView()
    }

    /**
     * Setting Search View to Empty
     */
    private fun setSearchEmpty() {
        viewBinding.searchInputEt.text = Editable.Factory().newEditable("")
    }

    /**
     * Setting Adapter for Recycler View
     */
    private fun setBankAccountListRecyclerView() {
        // Later searches pass new lists to the adapter through updateItems.
        bankAccountListAdapter = BankAccountListAdapter(currentBAList, this@BankAccountListFragment)
        viewBinding.customListView.customRv.setRV(bankAccountListAdapter)
        isEmptyViewVisible(currentBAList.isEmpty())
    }

    /**
     * Shows the empty view instead of the list when isEmpty is true
     */
    private fun isEmptyViewVisible(isEmpty: Boolean) {
        viewBinding.customListView.customRv.setViewVisibility(!isEmpty)
        viewBinding.customListView.customEmptyView.setViewVisibility(isEmpty)
    }

    /**
     * Filter the passed list
     */
    private fun filterBAList() {
        bankAccounts = fetchItems()
        currentBAList.addAll(bankAccounts.orDefault())
    }

    /**
     * Fetch Items
     */
    private fun fetchItems() = bankAccountList.orDefault()

    /**
     * On Cell Click Listener
     */
    override fun setOnCellClickListener(model: CompanyBankAccountItem) {
        UIHelper().hideSoftKeyboard(viewBinding.searchInputEt, (activity as MainActivity))
        router.routeToBankAccountModule(model, this@BankAccountListFragment)
    }  // end-setOnCellClickListener

    /**
     * Re-applies this fragment's title and icons when a screen opened from here reports a back
     * press.
     */
    override fun onBackPress() {
        setToolbar()
    }

    /**
     * Bank Account Filter
     */
    fun bankAccountFilter(text: CharSequence?) {
        // With a null or empty source list, the adapter and the empty view stay as they are.
        if (bankAccountList.isNullOrEmpty()) return
        val filteredList = ArrayList<CompanyBankAccountItem>()
        bankAccountList.drop(bankAccountList.size)
        val filter: List<CompanyBankAccountItem> =
            if (text.toString().lowercase(Locale.getDefault()).isEmpty()) {
                viewBinding.searchCloseBtn.setViewVisibility(
                    viewBinding.searchInputEt.text.toString().isNotStringNullAndBlank()
                )
                bankAccountList
            } else {
                // Both sides are lowercased with the default locale, so the query "Sav" matches
                // the name "Main Savings". An item with a null name never matches.
                for (itemPosition in bankAccountList.indices) {
                    if (bankAccountList[itemPosition].name?.lowercase(Locale.getDefault())?.let {
                            it.contains(text.toString().lowercase(Locale.getDefault()))
                        } == true
                    ) filteredList.add(bankAccountList[itemPosition])
                }
                filteredList
            }
        // filteredList is always an ArrayList; in the empty-query branch the cast relies on the
        // constructor list being an ArrayList.
        bankAccountListAdapter.updateItems(filter as ArrayList<CompanyBankAccountItem>)
        isEmptyViewVisible(filter.isEmpty())
    } // end-bankAccountFilter

    /**
     * Text Watcher
     */
    private fun setTextWatcher() {
        viewBinding.searchInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Shown on every change, even when the text is cleared; bankAccountFilter then
                // hides it again if the box is blank.
                viewBinding.searchCloseBtn.setViewVisibility(true)
                bankAccountFilter(text)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        viewBinding.searchCloseBtn.setOnClickListener {
            // Clearing the text fires onTextChanged, which restores the full list through
            // bankAccountFilter.
            setSearchEmpty()
            viewBinding.searchCloseBtn.setViewVisibility(false)
        }
    }

    /**
     * Pop the Fragment
     */
    private fun popFragment() {
        // A failure to hide the keyboard is ignored so that the pop below still runs.
        try {
            UIHelper().hideSoftKeyboard(viewBinding.searchInputEt, (activity as MainActivity))
        } catch (e: Exception) {
        }
        try {
            // The pop comes first, then the caller is notified through backPress; any exception
            // from either call is logged.
            parentFragmentManager.popBackStack()
            backPress.onBackPress()
        } catch (e: Exception) {
            Logger.e(e.message ?: e.localizedMessage)
        }
    }

    /**
     * onDestroyView
     */
    override fun onDestroyView() {
        // The binding is dropped before super so that it no longer holds views that are being
        // destroyed.
        _viewBinding = null
        super.onDestroyView()
    } // end-onDestroyView

    /**
     * Font size change based on Dynamic Format
     */
    private fun setFontSize() {
        // Sets the search field's text size and the search box height through the app's
        // dynamic-format extensions.
        viewBinding.searchInputEt.setSubtitleFontSize()
        viewBinding.searchOpenView.setSearchBoxHeight()
    } // end-setFontSize

} // end-BankAccountListFragment
