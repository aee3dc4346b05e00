/*
 * Shows a list of Dropdown items in a recycler view, with an optional search filter, and passes
 * the picked item to a registered handler before popping itself. onCreateView builds the adapter
 * and wires the views. It then sorts the constructor list into dropDownList and marks the
 * previously chosen id. Searching swaps the adapter contents for a filtered copy and leaves
 * dropDownList untouched. Picking an item rewrites every item's status, calls the handler with the
 * dropdown type, notifies onBackPressInterface and pops the fragment; cancel and system back only
 * notify and pop.
 */
package com.alnoria.android.scenes.dropdown.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentBaseDropdownBinding
import com.alnoria.android.helpers.EnumDayPartHours
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.dropdown.adapters.BaseDropdownAdapter
import com.alnoria.android.scenes.dropdown.models.Dropdown
import com.alnoria.android.scenes.dropdown.models.DropdownStatus
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import java.util.logging.Logger

open class BaseDropdownFragment(
    val type: String,
    val title: String?,
    private val previousItemId: String?,
    val list: ArrayList<Dropdown>,
    private val onBackPressInterface: OnBackPressInterface,
    val isSearchVisible: Boolean = false,
    val isGrouped: Boolean = false
) :
    BaseFragment(), IDropdownGesture {
    /**
     * Non-null only from onCreateView until onDestroyView; reading viewBinding outside that window
     * throws.
     */
    private var _viewBinding: FragmentBaseDropdownBinding? = null
    private val viewBinding get() = _viewBinding!!

    private lateinit var adapter: BaseDropdownAdapter

    /**
     * Starts as the id passed in and follows each new pick, so updateList can mark it again.
     */
    private var previousSelectedItem: String? = previousItemId

    /**
     * Full sorted list that search results are built from; filtering never replaces it.
     */
    private var dropDownList: ArrayList<Dropdown> = ArrayList()

    private var dropDownItemSelectHandler: IDropdownGesture? = null

    /**
     * Copied from type in onCreateView and sent to the handler with each selection.
     */
    private var dropDownType: String = ""

    private lateinit var dropDownItemSelected: Dropdown

//    ---> Handlers
    private var dropDownEvenHandler: IDropdownGesture? = null

    internal var currencyDropDowItem: Dropdown? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentBaseDropdownBinding.inflate(inflater, container, false)

//         Initialize adapter first
        adapter = BaseDropdownAdapter(
            requireContext(),
            dropDownList,
            this,
            isGrouped
        )

        initializeUI()

        // Placeholder so the lateinit field is set even when no item matches previousSelectedItem.
        dropDownItemSelected = Dropdown("", "", null)

        // Lists of day-part hours keep their given order, all others are sorted by value
        val shouldSort = !list.any { it.value == EnumDayPartHours.ONE_HOUR.typeName }

        dropDownList = if (shouldSort) {
            // Sorts by the lowerCase value, with null taken as empty, so items without a value
            // come first.
            ArrayList(list.sortedBy { (it.value ?: "").lowerCase() })
        } else {
            ArrayList(list)
        }

        // Runs after the list is replaced, so the mark lands on the items actually shown.
        updateList()

        dropDownType = type

        return viewBinding.root
    }

    override fun onDestroyView() {
        // The MainActivity cast or the keyboard call can throw; the error is only logged so
        // teardown continues.
        try {
            UIHelper().hideSoftKeyboard(viewBinding.searchInputEt, activity as MainActivity)
        } catch (e: Exception) {
            Logger.getLogger(BaseDropdownFragment::class.java.name).warning(e.localizedMessage.orDefault())
        }
        _viewBinding = null
        super.onDestroyView()
    }

    private fun initializeUI() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // setSearchView runs later and sets the search view's visibility again from
        // isSearchVisible, so that flag decides the final state.
        viewBinding.emptyDataView.setViewVisibility(list.isEmpty())
        viewBinding.searchView.setViewVisibility(list.isNotEmpty())
        setRecyclerView()
        setSearchView()
        setToolbar()
        // Bound to viewLifecycleOwner, so the callback goes away with the view; it notifies and
        // pops without reporting any item.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressInterface.onBackPress()
                    popFragment()
                }
            })


    }

    private fun setToolbar() {
        setMainToolbar(
            this,
            title = title ?: getString(R.string.select_item),
            leftIcon = R.drawable.ic_cancel_mark,
            rightIcon = R.drawable.ic_bottomnav_menu,
            leftClickListener = {
// Call the onBackPressInterface
                updateList()
                onBackPressInterface.onBackPress()
                popFragment()

            },
            rightClickListener = {
//                    Open drawer
                (activity as MainActivity).openCloseDrawer()
            },
        )
    }

    private fun setSearchView() {
        viewBinding.searchView.setViewVisibility(isSearchVisible)
        viewBinding.searchInputEt.hint = getString(R.string.enter_text)
        viewBinding.searchInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not need
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchLogic(s)
            }

            override fun afterTextChanged(editable: Editable?) {
                // Not need
            }

        })
    }

    /**
     * Keeps items whose value contains the query ignoring case, with null values taken as empty.
     * For "ab", "Cab" and "ABC" match and "Bat" does not. A null or empty query restores
     * dropDownList and hides the close button.
     */
    private fun searchLogic(s: CharSequence?) {
        if (!s.isNullOrEmpty()) {
            val filteredList = ArrayList<Dropdown>()
            for (data in dropDownList) {
                if ((data.value ?: "").contains(s, true)) {
                    filteredList.add(data)
                }
            }
            viewBinding.searchCloseBtn.setViewVisibility(true)
            adapter.updateItems(filteredList.orDefault())
            // Clearing the text fires onTextChanged with empty input, which restores the full list
            // through the else branch.
            viewBinding.searchCloseBtn.setOnClickListener {
                try {
                    viewBinding.searchInputEt.text.clear()
                    viewBinding.searchInputEt.clearFocus()
                    UIHelper().hideSoftKeyboard(
                        viewBinding.searchInputEt,
                        activity as MainActivity
                    )
                } catch (e: Exception) {
                    Logger.getLogger(BaseDropdownFragment::class.java.name).warning(e.localizedMessage.orDefault())
                }
            }

        } else {
            viewBinding.searchCloseBtn.setViewVisibility(false)
            adapter.updateItems(dropDownList)
        }
    }

    private fun setRecyclerView() {
        adapter.updateItems(dropDownList)
        viewBinding.dropdownRcView.setRV(adapter)
    }


    /**
     * Gives every item whose id equals previousSelectedItem a DropdownStatus of its index and
     * true, so a match at index 2 gets DropdownStatus(2, true). Other statuses stay as they are,
     * and with several matches the last becomes dropDownItemSelected.
     */
    private fun updateList() {
        dropDownList.forEachIndexed { index, dropdownItem ->
            if (dropdownItem.id == previousSelectedItem) {
                dropdownItem.status = DropdownStatus(index, true)
                dropDownItemSelected = dropdownItem
            }
        }
        adapter.updateItems(dropDownList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Copies the picked item's status onto the entry with the same id and sets every other status
     * to null, so only that entry stays marked.
     */
    override fun onDropdownItemSelected(item: Dropdown) {

        dropDownItemSelected = item

        dropDownList.forEach {
            if (it.id == item.id) {
                it.status = item.status
                previousSelectedItem = item.id
            } else {
                it.status = null
            }
        }
        adapter.updateItems(dropDownList)
        adapter.notifyDataSetChanged()

//        Return Back

        try {
            // Any exception from here on, including one from the handler or the pop, is caught and
            // shown as a select-any-item toast.
            viewBinding.root.refreshDrawableState()
            // With no handler registered nothing is reported, but the fragment still closes.
            dropDownEvenHandler?.onDropdownItemSelected(dropDownType, dropDownItemSelected)
            onBackPressInterface.onBackPress()
            popFragment()
        } catch (e: Exception) {
            Toast.makeText(requireActivity(), getString(R.string.select_any_item), Toast.LENGTH_SHORT)
                .show()
        }

    }

    /**
     * Left empty; the fragment acts on the one-argument form and only sends this form on to
     * dropDownEvenHandler.
     */
    override fun onDropdownItemSelected(type: String, item: Dropdown) {
    }

    private fun popFragment() {
        FragmentHelper(parentFragmentManager).popFragment(this, "dropDownFrag")
    }

    /**
     * Must be called before the user picks an item, or the result reaches no one.
     */
    fun addDropDownItemEventHandler(dropDownEvenHandler: IDropdownGesture) {
        this.dropDownEvenHandler = dropDownEvenHandler
        dropDownItemSelectHandler = dropDownEvenHandler
    }

}
