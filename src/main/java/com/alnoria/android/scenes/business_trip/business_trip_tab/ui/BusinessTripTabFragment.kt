/*
 * Shows a business trip's details as tabs of transactions and documents, and fetches both lists on
 * every load or refresh. On view creation it wires the interactor, the presenter and itself
 * together, then asks the interactor for both lists. The presenter answers through the display
 * methods, which copy each result into a local list and count the responses. Only once both
 * responses have arrived are the tab fragments and the pager rebuilt and the loader hidden. A
 * tapped document opens a copy already in the download folder, found by name, or else is fetched,
 * and the router opens the details screens.
 */
package com.alnoria.android.scenes.business_trip.business_trip_tab.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.alnoria.android.R
import com.alnoria.android.constants.KString
import com.alnoria.android.databinding.FragmentBusinessTripDetailsBinding
import com.alnoria.android.helpers.EPermission
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.helpers.tab.TabAdapter
import com.alnoria.android.helpers.tab.TabModel
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_document.data.BusinessTripDocumentListModel
import com.alnoria.android.scenes.business_trip.business_trip_document.ui.BusinessTripDocumentListFragment
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.business_trip_expense.ui.BusinessTripExpenseListFragement
import com.alnoria.android.scenes.business_trip.business_trip_tab.BusinessTripTabInteractor
import com.alnoria.android.scenes.business_trip.business_trip_tab.BusinessTripTabRouter
import com.alnoria.android.scenes.business_trip.business_trip_tab.data.BusinessTripTabPresenter
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import java.io.File
import java.util.logging.Logger

class BusinessTripTabFragment(
    private val businessTripModel: BusinessTripListModel,
    private val backPressInterface: OnBackPressInterface
) : BaseFragment(), BusinessTripTabDisplayLogic, ActionAfterPermissionInterface,
    BTTabDataRefresh,
    OnBackPressInterface {

    /**
     * Holds the binding only between onCreateView and onDestroyView; viewBinding throws if it is
     * read outside that span.
     */
    private var _viewBinding: FragmentBusinessTripDetailsBinding? = null
    private val viewBinding get() = _viewBinding!!

    private lateinit var interactor: BusinessTripTabInteractor
    private lateinit var router: BusinessTripTabRouter

    /**
     * Page the pager selects after each rebuild. It starts at the first tab, and onRefresh sets it
     * so a refresh keeps the user's tab.
     */
    private var tabIndex = 0

    private var customTabLayout: TabLayout? =null
    private var customViewPager: ViewPager? =null
    private var customEmptyView: LinearLayout? =null

    /**
     * Responses received since the last callApi; isLoaderVisible builds the tabs once this passes
     * 1.
     */
    private var apiResponseCount=0

    /**
     * Document last tapped, read later by performOperationAfterPermission.
     */
    private var document: FileSimpleModel? = null

    /**
     * These lists are handed to the tab fragments' constructors; the display methods replace their
     * contents in place.
     */
    private  val btExpenses = ArrayList<BusinessTripTransactionListModel>()
    private val btDocs=ArrayList<BusinessTripDocumentListModel>()
    private val btTabList = ArrayList<TabModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentBusinessTripDetailsBinding.inflate(inflater, container, false)
        setToolbar()
        // Must run before callApi, because interactor and router are lateinit and would throw if
        // read first.
        setupProperties()
        customTabLayout = viewBinding.tabLayout.customTabLayout
        customViewPager = viewBinding.tabLayout.customViewPager
        customEmptyView = viewBinding.customEmptyView

        callApi()

        // Handle activity back press using fragment
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The callback is tied to viewLifecycleOwner, so it is dropped with the view; like the
            // toolbar's left icon, it lets the parent react before this fragment is popped.
            override fun handleOnBackPressed() {
                backPressInterface.onBackPress()
                parentFragmentManager.popBackStack()
            }
        })

        return viewBinding.root
    }

    private fun callApi() {
        // Starts a new round: the tabs are rebuilt once both fetches below have answered.
        apiResponseCount=0
        isLoading(true)
        interactor.fetchTransactions(businessTripModel.id)
        interactor.fetchDocuments(businessTripModel.id)
    }


    private fun setToolbar() {
        // Skipped when the fragment is not attached, because getString needs a host.
        if (isAdded) {
            setMainToolbar(
                fragment = this,
                title = getString(R.string.business_trip_details),
                leftIcon = R.drawable.ic_arrow_left,
                rightIcon = R.drawable.ic_bottomnav_menu,
                leftClickListener = {
                    backPressInterface.onBackPress()
                    parentFragmentManager.popBackStack()
                },
                rightClickListener = {(activity as MainActivity).openCloseDrawer()}
            )
        }
    }

    private fun setupProperties() {
        // Wires the interactor to the presenter and the presenter back to this fragment, so fetch
        // results come back through the display methods.
        val interactor = BusinessTripTabInteractor()
        val presenter = BusinessTripTabPresenter()
        val router = BusinessTripTabRouter()
        this.interactor = interactor
        this.router = router
        interactor.presenter = presenter
        presenter.fragment = this
    }

    // Display for transaction tab
    override fun displayTransactions(
        data: List<BusinessTripTransactionListModel>?,
        errorModel: ErrorModel?
    ) {
        if (isAdded) {
            // The list update and the counting run on the UI thread, next to the view changes they
            // trigger.
            requireActivity().runOnUiThread {
                // On error the previous list is kept. With neither data nor error nothing changes,
                // yet the response is still counted, so the tabs still get built.
                if (data != null) {
                    var recList = ArrayList<BusinessTripTransactionListModel>()
                    recList.addAll(data)
                    btExpenses.clear()
                    btExpenses.addAll(recList)
                } else if (errorModel != null) {
                    showBanner(errorModel.Message, false)
                }
                apiResponseCount++
                isLoaderVisible()
            }
        }
    }

    override fun displayBusinessTripDocs(
        data: List<BusinessTripDocumentListModel>?,
        errorModel: ErrorModel?
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                if (data != null) {
                    var recList = ArrayList<BusinessTripDocumentListModel>()
                    recList.addAll(data)
                    btDocs.clear()
                    btDocs.addAll(recList)
                } else if (errorModel != null) {
                    showBanner(errorModel.Message, false)
                }
                // Counted whether or not data came, the same as in displayTransactions.
                apiResponseCount++
                isLoaderVisible()
            }
        }
    }

    private fun setupViewPager() {
        if (isAdded) {
            val adapter = TabAdapter(childFragmentManager, btTabList)
            customViewPager?.adapter = adapter
            // With saving off, the pager's old state is not restored over the adapter built here;
            // the page comes from tabIndex instead.
            customViewPager?.isSaveEnabled = false
            customViewPager?.currentItem = tabIndex
            customTabLayout?.setupWithViewPager(customViewPager)
            adapter.notifyDataSetChanged()
        }
    }

    private fun setTabViewAndData() {
        try {
            // Rebuilt from scratch each round: the Transactions tab is always added, and the
            // Documents tab only when at least one document came back. Example: 3 expenses and 0
            // documents give a single tab.
            btTabList.clear()
            val fragement = BusinessTripExpenseListFragement(businessTripModel, btExpenses, this)
            val fragment = BusinessTripDocumentListFragment(businessTripModel, btDocs, this)
            customEmptyView?.setViewVisibility(false)
            val model = TabModel(getString(R.string.transaction), fragement)
            btTabList.add(model)
            if (btDocs.isNotEmpty()) {
                val model1 = TabModel(getString(R.string.documents), fragment)
                if (btTabList.size == 0) {
                    val model = TabModel(getString(R.string.transaction), fragement)
                    btTabList.add(model)
                }
                btTabList.add(model1)
                customEmptyView?.setViewVisibility(false)
            }
        } catch (e: Exception) {
            Logger.getLogger(BusinessTripTabFragment::class.java.name).warning(e.message.toString())
        }
    }

    override fun onRefresh(tabIndex: Int) {
        // Called by the tab fragments after their data changes; it keeps the index and refetches
        // both lists, which rebuilds every tab.
        this.tabIndex=tabIndex
        callApi()
    }

    // Callback from tab list for document item selected
    override fun onDocumentSelected(document: FileSimpleModel?) {
        // Stored for performOperationAfterPermission, which is then called directly with the
        // storage permission code.
        this.document=document
        // action after permission here
        performOperationAfterPermission(EPermission.STORAGE_PERMISSION.value)
    }

    override fun performOperationAfterPermission(code: Int) {
        // listFiles returns null when the path is not a readable directory; then the document is
        // fetched whenever it has an id.
        val file = File(KString.fileDownloadPath)
        val listFile= file.listFiles()
        var isAlreadyDownloaded=0
        if(listFile != null){
            // Looks in the download folder for a file with the document's name. A match opens the
            // local copy by name; otherwise a document with an id is fetched.
            file.listFiles()?.map {
                // A file matches by name only, and a null document never matches.
                if(document!=null&&it.name==(document?.name ?: ""))isAlreadyDownloaded=1
            }
            if(isAlreadyDownloaded==1){
                // Only the name is passed here, with no file model.
                router.routeToDetails(
                    parentFragmentManager, null, document?.name, this@BusinessTripTabFragment
                )
            } else if(document?.id!=null){
                // The id was checked as non-null, so orEmpty leaves it unchanged.
                interactor.fetchDocument(document?.id.orEmpty(), businessTripModel.id)
            }
        } else{
            if (document != null) {
                if(document?.id!=null)interactor.fetchDocument(document?.id.orEmpty(), businessTripModel.id)
            }
        }
    }

    override fun performOperationAfterPermissionDenied() {
    }

    override fun resultDocumentDownloadInfo(
        fileDocument: FileSimpleModel?,
        error: ErrorModel?
    ) {
        if (isAdded) {
            // A result with an id opens the details with the file model. An error hides the loader
            // and shows its message; otherwise nothing happens.
            if(fileDocument?.id!=null){
                router.routeToDetails(
                    parentFragmentManager, fileDocument, null, this@BusinessTripTabFragment
                )
            } else if( error != null){
                isLoading(false)
                showBanner(error.Message, false)
            }
        }
    }

    override fun onExpensesClickListener(model: BusinessTripTransactionListModel?) {
        router.routeToExpenseDetails(parentFragmentManager, model, businessTripModel, this@BusinessTripTabFragment, this@BusinessTripTabFragment)
    }

    // Back press called after coming back from details, set back toolbar
    override fun onBackPress() {
        setToolbar()
    }

    override fun onDestroyView() {
        // Hides the activity-wide loader so it does not stay up after this view is gone, before
        // the binding is cleared.
        isLoading(false)
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Empties the documents list that was handed to the documents tab fragment.
        btDocs.clear()
        super.onDestroy()
    }

    /**
     * On data fetch it will call two api's for
     * document and transactions if response count will be two
     * it will call setupViewPager.
     * and set all the documents and transactions in their respective tabs.
     */
    private fun isLoaderVisible() {
        // Example: after callApi the transactions answer makes the count 1 and nothing happens.
        // The documents answer makes it 2, which resets the count and builds the tab list before
        // the pager, because the adapter reads btTabList.
        if(apiResponseCount>1){
            apiResponseCount=0
            requireActivity().runOnUiThread {
                setTabViewAndData()
                setupViewPager()
                isLoading(false)
            }
        }else if(apiResponseCount<1) isLoading(true)
    }

    fun isLoading(isLoad: Boolean) {
        try {
            // Pager and tabs are hidden while loading and shown otherwise.
            customViewPager?.setViewVisibility(!isLoad)
            customTabLayout?.setViewVisibility(!isLoad)
            (activity as MainActivity).isLoading(isLoad)
        } catch (e: Exception) {
            // The cast throws when the host is absent or is not MainActivity; the views are then
            // left visible and the message is logged.
            customViewPager?.setViewVisibility(true)
            customTabLayout?.setViewVisibility(true)
            Logger.getLogger(BusinessTripTabFragment::class.java.name).warning(e.message.toString())
        }
    }

}
