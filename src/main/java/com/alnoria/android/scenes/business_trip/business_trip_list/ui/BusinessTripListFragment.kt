/*
 * Shows business trips one year at a time, with back and next buttons that step between years.
 * filterBTList copies, sorts and groups the trips passed to the constructor by year, picks the
 * starting year and fills currentBTList. The adapter is built on that same list, so each year
 * change clears and refills it in place and then hands it to updateItems. setBTList sets up both
 * buttons for the current year, and each button click runs it again to reset them.
 * Swipe-to-refresh only forwards the gesture to refreshClickListener.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentBusinessTripListBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewInvisibility
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_document.data.OnCellClickListener
import com.alnoria.android.scenes.business_trip.business_trip_list.ui.adapter.BusinessTripListAdapter
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import java.util.logging.Logger

class BusinessTripListFragment(
    private val businessTripList: ArrayList<BusinessTripListModel>?,
    private val cellClickListener: OnCellClickListener,
    private val refreshClickListener: RefreshClickListener
) : BaseFragment(), OnCellClickListener {
    private var _viewBinding: FragmentBusinessTripListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _viewBinding is null.
     */
    private val viewBinding get() = _viewBinding!!

    private lateinit var businessTripListAdapter: BusinessTripListAdapter

    private var customEmptyView: LinearLayout? = null
    private var year = 0
    /**
     * Trips of the year on screen; the adapter holds this same list instance, so it is cleared and
     * refilled rather than replaced.
     */
    private val currentBTList = arrayListOf<BusinessTripListModel>()
    /**
     * Trips keyed by year, taken from monthId minus its last two characters, e.g. "202403" gives
     * 2024. Keys run oldest to newest because fetchItems sorts before grouping and groupBy keeps
     * first-seen order.
     */
    private var btMap: Map<Int, List<BusinessTripListModel>> = emptyMap()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before setupViews, which reads views through viewBinding.
        _viewBinding = FragmentBusinessTripListBinding.inflate(inflater, container, false)
        setupViews()
        swipeToRefresh()
        return viewBinding.root
    }

    private fun swipeToRefresh() {
        viewBinding.btParentSwipableLayout.apply {
            setOnRefreshListener {
                // Stops the spinner at once; how new data arrives is left to the listener.
                isRefreshing = false
                refreshClickListener.onRefresh()
            }
        }
    }

    private fun setupViews() {
        customEmptyView = viewBinding.customEmptyView
        // Runs before the adapter is created so currentBTList already holds the chosen year's
        // trips and the empty-view check sees them.
        filterBTList()
        setBusinessTripListRecyclerView()
    }

    private fun setBusinessTripListRecyclerView() {
        businessTripListAdapter = BusinessTripListAdapter(currentBTList, this)
        viewBinding.businessTripListView.setRV(businessTripListAdapter)
        // The empty view is set only here; later year switches update the adapter without calling
        // this.
        showEmptyView(currentBTList.isEmpty())
    }

    /**
     * Cell clicks from the adapter are passed straight on to the listener given to the
     * constructor.
     */
    override fun setOnCellClickListener(model: BusinessTripListModel) {
        cellClickListener.setOnCellClickListener(model = model)
    }

    override fun setOnDocumentClickListener(document: FileSimpleModel?) {
    }

    private fun filterBTList() {
        try {
            // If monthId is not numeric once two characters are dropped, toInt throws. The warning
            // is logged, and btMap keeps its earlier value, which is the empty map on the first
            // run.
            btMap = fetchItems().groupBy { it.monthId.dropLast(2).toInt() }
        } catch (e: Exception) {
            Logger.getLogger(BusinessTripListFragment::class.java.name).warning(e.message.orDefault())
        }

        val currentYear = DateHelper().getCurrentYear().toInt()
        currentBTList.clear()
        // Sets year to the current year if it has trips, otherwise to the newest key. Keys 2022
        // and 2023 in 2024 give 2023. An empty map leaves year and the list untouched.
        if (btMap.isNotEmpty()) {
            year = if (btMap.containsKey(currentYear))
                currentYear
            else
                btMap.keys.last()
            viewBinding.apply {
                btYearTitle.text = year.toString()
            }

            ArrayList<BusinessTripListModel>().apply {
                addAll(
                    btMap[year].orDefault()
                )
                currentBTList.clear()
                currentBTList.addAll(this)
            }
        }
        setBTList()
    }

    private fun setBTList() {
        when {
            btMap.isNotEmpty() -> {
                /**
                 * Next // last key is most Current Year
                 */
                if (btMap.isNotEmpty() && btMap.keys.last() == year) {
                    viewBinding.headerNextButton.apply {
                        isEnabled = false
                        setViewInvisibility(false)
                    }
                    viewBinding.headerNextButton.setOnClickListener(null)
                    viewBinding.headerNextButton.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorBlack
                            )
                        )
                } else {
                    viewBinding.headerNextButton.apply {
                        isEnabled = true
                        setViewInvisibility(true)
                    }
                    viewBinding.headerNextButton.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorBlack
                            )
                        )
                    viewBinding.btYearTitle.text = year.toString()
                    viewBinding.headerNextButton.setOnClickListener {
                        // Steps forward by exactly one, not to the next key: with keys 2021 and
                        // 2023, from 2021 this shows 2022 with btMap[2022].orDefault().
                        year++
                        currentBTList.clear()
                        viewBinding.btYearTitle.text = year.toString()
                        ArrayList<BusinessTripListModel>().apply {
                            addAll(
                                btMap[year].orDefault()
                            )
                            currentBTList.addAll(this)
                            businessTripListAdapter.updateItems(currentBTList = currentBTList)
                            // Re-runs setBTList so both buttons are re-evaluated for the new year,
                            // and next turns off once year reaches the last key.
                            setBTList()
                        }
                    }
                }

                /**
                 * Back // first key is most older Year
                 */
                if (btMap.isNotEmpty() && btMap.keys.firstOrNull() == year) {
                    viewBinding.headerBackButton.apply {
                        isEnabled = false
                        setViewInvisibility(false)
                    }
                    viewBinding.headerBackButton.setOnClickListener(null)
                    viewBinding.btYearTitle.text = year.toString()
                    viewBinding.headerBackButton.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(), R.color.colorBlack
                            )
                        )
                } else {
                    viewBinding.headerBackButton.apply {
                        isEnabled = true
                        setViewInvisibility(true)
                    }
                    viewBinding.headerBackButton.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(), R.color.colorBlack
                            )
                        )
                    viewBinding.headerBackButton.setOnClickListener {
                        year--
                        currentBTList.clear()
                        viewBinding.btYearTitle.text = year.toString()
                        ArrayList<BusinessTripListModel>().apply {
                            addAll(
                                btMap[year].orDefault()
                            )
                            currentBTList.addAll(this)
                            businessTripListAdapter.updateItems(currentBTList = currentBTList)
                            setBTList()
                        }
                    }
                }
            }
            else -> {
                /**
                 * Hide Header
                 * Show EmptyView
                 */
                currentBTList.clear()
                // btMap is empty in this branch, so the header gets false and showEmptyView gets
                // true.
                viewBinding.yearHeaderConstraintLayout.setViewVisibility(btMap.isNotEmpty())
                showEmptyView(show = btMap.isEmpty())
            }
        }
    }

    private fun showEmptyView(show: Boolean) {
        customEmptyView?.setViewVisibility(show)
        viewBinding.businessTripListView.setViewVisibility(!show)
    }

    /**
     * Builds a new model for each trip field by field, then orders them by the year part of
     * monthId compared as strings, which matches numeric order for four-digit years. A null
     * businessTripList gives an empty list.
     */
    private fun fetchItems(): ArrayList<BusinessTripListModel> {
        ArrayList<BusinessTripListModel>().apply {
            businessTripList?.forEach {
                add(
                    BusinessTripListModel(
                        id = it.id,
                        companyId = it.companyId,
                        monthId = it.monthId,
                        from = it.from,
                        to = it.to,
                        title = it.title,
                        description = it.description,
                        notes = it.notes,
                        participant = it.participant,
                        currency = it.currency,
                        totalAmount = it.totalAmount,
                        totalAmountBase = it.totalAmountBase,
                        businessTripStatusId = it.businessTripStatusId,
                        businessTripStatusComment = it.businessTripStatusComment
                    )
                )
            }
            return sortedBy { it.monthId.dropLast(2) }.orDefault()
        }
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held; viewBinding must not be read after
        // this.
        _viewBinding = null
        super.onDestroyView()
    }
}
