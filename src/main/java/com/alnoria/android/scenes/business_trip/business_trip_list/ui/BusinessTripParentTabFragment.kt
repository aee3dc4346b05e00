/*
 * Shows the business trip list as a one-tab pager and reloads it on request. In onCreateView,
 * setupProperties builds an interactor, presenter and router and points the presenter and router
 * back at this fragment. The loader is then shown and interactor.fetchFromApi is called, so
 * setupProperties must run first. Results arrive through updateBusinessTripFromApi, which fills
 * btList, rebuilds the single "my trips" tab and attaches a new TabAdapter to the pager. Refresh
 * requests repeat the fetch, and cell clicks open a details fragment through the router.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.alnoria.android.R
import com.alnoria.android.databinding.CustomTabViewBinding
import com.alnoria.android.databinding.FragmentBusinessTripParentTabBinding
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.helpers.tab.TabAdapter
import com.alnoria.android.helpers.tab.TabModel
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_document.data.OnCellClickListener
import com.alnoria.android.scenes.business_trip.business_trip_list.BusinessTripListInteractor
import com.alnoria.android.scenes.business_trip.business_trip_list.BusinessTripListRouter
import com.alnoria.android.scenes.business_trip.business_trip_list.data.BusinessTripListPresenter
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.BusinessTripTabFragment
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BusinessTripParentTabFragment : BaseFragment(), BusinessTripParentTabDisplayLogic,
    OnBackPressInterface, RefreshClickListener, OnCellClickListener {

    private lateinit var interactor: BusinessTripListInteractor
    private lateinit var router: BusinessTripListRouter
    private var customTabLayout: TabLayout? = null
    private var customViewPager: ViewPager? = null
    private val tabList = arrayListOf<TabModel>()
    private var btList: ArrayList<BusinessTripListModel> = arrayListOf()
    private var _viewBinding: FragmentBusinessTripParentTabBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; outside that
     * window it throws a NullPointerException.
     */
    private fun getViewBinding(): FragmentBusinessTripParentTabBinding = _viewBinding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentBusinessTripParentTabBinding.inflate(inflater, container, false)
        setToolbar()
        // Must come before fetchFromApi below, because interactor is lateinit and reading it unset
        // throws UninitializedPropertyAccessException.
        setupProperties()
        // Binds the custom tab view against the same root, so the fragment layout must contain the
        // customTabLayout and customViewPager ids.
        val customTabLayoutBinding = CustomTabViewBinding.bind(getViewBinding().root)
        customTabLayout = customTabLayoutBinding.customTabLayout
        customViewPager = customTabLayoutBinding.customViewPager
        // Hides the tabs and pager and turns on the activity loader until data arrives.
        isLoading(true)
        interactor.fetchFromApi()
        return getViewBinding().root
    }

    private fun setToolbar() {
        setMainToolbar(EAppMenuItem.BUSINESS_TRIP.title, true)
    }

    /**
     * The fragment keeps the interactor and router, the presenter and router point back at the
     * fragment, and the router reads list data from the interactor.
     */
    private fun setupProperties() {
        val businessTripParentTabFragment = this
        val interactor = BusinessTripListInteractor()
        val presenter = BusinessTripListPresenter()
        val router = BusinessTripListRouter()
        businessTripParentTabFragment.interactor = interactor
        businessTripParentTabFragment.router = router
        interactor.presenter = presenter
        presenter.fragment = businessTripParentTabFragment
        router.fragment = businessTripParentTabFragment
        router.businessTripListData = interactor
    }

    /**
     * A non-null list, even an empty one, replaces btList; a null list with an error shows a
     * banner and keeps the old btList. In both cases the tabs and pager are rebuilt and loading
     * ends.
     */
    private fun updateFromBusinessTrip(
        businessTrips: List<BusinessTripListModel>?,
        errorModel: ErrorModel?
    ) {
        if (isAdded()) {
            // UI updates must run on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                if (businessTrips != null) {
                    // The copy is taken before btList is cleared, so the data survives even if
                    // businessTrips is the same instance as btList.
                    val newList = arrayListOf<BusinessTripListModel>()
                    newList.addAll(businessTrips.orDefault())
                    btList.clear()
                    btList.addAll(newList)
                } else errorModel?.let {
                    showBanner(errorModel.orDefault().Message, false)
                }
                setTabViewAndData()
                setViewPager()
                isLoading(false)
            }
        }
    }

    /**
     * Builds exactly one tab that hosts a list fragment over btList, with this fragment as both
     * listeners; if an exception is thrown it is logged, and tabList may stay empty.
     */
    private fun setTabViewAndData() {
        try {
            if (isAdded()) {
                tabList.clear()
                tabList.add(
                    TabModel(
                        getString(R.string.my_trips),
                        BusinessTripListFragment(btList, this, this)
                    )
                )
            }
        } catch (e: Exception) {
            Logger.getLogger(javaClass.name).log(Level.WARNING, "Failed to build business trip tabs", e)
        }
    }

    private fun setViewPager() {
        if (isAdded()) {
            // A new adapter is created on each call; turning off isSaveEnabled stops the pager
            // from restoring saved state over the freshly set adapter.
            val adapter = TabAdapter(childFragmentManager, tabList)
            customViewPager?.let {
                customViewPager?.adapter = adapter
                customViewPager?.isSaveEnabled = false
                customTabLayout?.setupWithViewPager(customViewPager)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Restores this screen's toolbar when the user comes back from a pushed screen.
     */
    override fun onBackPress() {
        setToolbar()
    }

    override fun onRefresh() {
        isLoading(true)
        interactor.fetchFromApi()
    }

    /**
     * isRefreshing is ignored, and isLoading(false) here runs before the main-thread coroutine,
     * which calls it again.
     */
    override fun updateBusinessTripFromApi(
        apiData: List<BusinessTripListModel>?,
        errorModel: ErrorModel?,
        isRefreshing: Boolean
    ) {
        if (isAdded() ) {
            updateFromBusinessTrip(apiData, errorModel)
            isLoading(false)
        }
    }

    /**
     * The view references are cleared before super so the destroyed view hierarchy is not
     * retained.
     */
    override fun onDestroyView() {
        customTabLayout = null
        customViewPager = null
        _viewBinding = null
        super.onDestroyView()
    }


    override fun setOnCellClickListener(model: BusinessTripListModel) {
        navigateToDetails(model)
    }

    override fun setOnDocumentClickListener(document: FileSimpleModel?) {
    }

    /**
     * A null model does nothing; otherwise the details fragment is pushed on parentFragmentManager
     * with this fragment passed along.
     */
    override fun navigateToDetails(model: BusinessTripListModel?) {
        model?.let {
            router.setFragment(
                parentFragmentManager,
                BusinessTripTabFragment(it, this),
                context?.getString(R.string.business_trip_details)
            )
        }
    }

    /**
     * Visibility is the inverse of isLoading. The MainActivity cast throws if the activity is null
     * or of another type; the catch then shows the tabs and pager and logs the message.
     */
    fun isLoading(isLoading: Boolean) {
        try {
            customViewPager?.setViewVisibility(!isLoading)
            customTabLayout?.setViewVisibility(!isLoading)
            (activity as MainActivity).isLoading(isLoading)
        } catch (e: Exception) {
            customViewPager?.setViewVisibility(true)
            customTabLayout?.setViewVisibility(true)
            Logger.getLogger(BusinessTripParentTabFragment::class.java.name).warning(e.message.toString())
        }
    }
}
