/*
 * Shows the details of one business-trip transaction as a fixed list of title/description rows and
 * a grid of attached documents. onCreateView wires an interactor, presenter and router, then
 * passes the incoming transaction to the interactor. setupData, the display-logic entry that the
 * presenter reaches through presenter.fragment, stores the view model that both the row list and
 * the document grid read. When the attachments have no URLs yet, it shows a shimmer and asks the
 * interactor to fetch them; once any URL is present, each file gets its own
 * DocumentReaderFragment. System back and toolbar back both pop this fragment and notify the
 * caller's backPressInterface.
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.alnoria.android.R
import com.alnoria.android.custom_views.DocumentReaderFragment
import com.alnoria.android.helpers.CurrencyData
import com.alnoria.android.helpers.EnumBusinessTripTransactionStatus
import com.alnoria.android.helpers.EnumCurrency
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.helpers.tab.TabAdapter
import com.alnoria.android.helpers.tab.TabModel
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.business_trip_transaction_details.BusinessTripTransactionDetailInteractor
import com.alnoria.android.scenes.business_trip.business_trip_transaction_details.BusinessTripTransactionDetailRouting
import com.alnoria.android.scenes.business_trip.business_trip_transaction_details.data.BusinessTripTransactionDetailPresenter
import com.alnoria.android.scenes.business_trip.business_trip_transaction_details.data.BusinessTripTransactionDetailViewModel
import com.alnoria.android.scenes.business_trip.business_trip_transaction_details.ui.adapter.BusinessTripDetailsAdapter
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.business_trip.models.TitleSubtitleModel
import com.alnoria.android.scenes.dashboard.OnCellClickListener
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * When data is null the interactor is given nothing, so the row list and the document grid stay
 * empty.
 */
class BusinessTripTransactionDetailFragment(val data: BusinessTripTransactionListModel?, val backPressInterface: OnBackPressInterface) :
    BaseFragment(), BusinessTripTransactionDetailDisplayLogic, OnCellClickListener,
    OnBackPressInterface {

    private lateinit var interactor: BusinessTripTransactionDetailInteractor
    private lateinit var router: BusinessTripTransactionDetailRouting
    private lateinit var rootView: View
    /**
     * Only setupData assigns this. The row builder and setDocViewerVisibility both read it, so
     * their output depends on setupData having run first.
     */
    var model: BusinessTripTransactionDetailViewModel? = null
    /**
     * Adapter backing list. setBusinessTripTransactionDetailsListRecyclerView appends rows to it
     * and never clears it.
     */
    private var businessTripTransactionDetailsList = ArrayList<TitleSubtitleModel>()
    private lateinit var businessTripDetailsAdapter: BusinessTripDetailsAdapter
    lateinit var viewPagerAdapter: TabAdapter
    var tabList: ArrayList<TabModel> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        rootView = inflater.inflate(R.layout.fragment_business_trip_expense_details, container, false)

        setToolbar()
        // Must run before the data block below, because interactor is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        setupProperties()
        setFontSize()

        data?.let {
            interactor.businessTripTransactionDetailData = it // Send business trip transaction data to interactor
            interactor.setData() // Set business trip transaction data
        }

        // Rows are built from model, so they appear only if setupData stored a model during the
        // setData call above; otherwise the list is left empty.
        setBusinessTripTransactionDetailsListRecyclerView()

        /// Handles the back navigation
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Dispatchers.Main posts this work, so the pop runs after the callback
                    // returns. The callback is registered with viewLifecycleOwner, so it is
                    // removed along with the view.
                    CoroutineScope(Dispatchers.Main).launch {
                        parentFragmentManager.popBackStack()
                        // Here the fragment is popped before the caller is notified; the toolbar's
                        // back lambda does the same two steps in the reverse order.
                        backPressInterface.onBackPress()
                    }
                }
            })
        return rootView
    }

    private fun setToolbar() {
        // The first lambda handles the arrow icon by notifying the caller and then popping. The
        // second toggles the drawer, which requires the host activity to be a MainActivity.
        setMainToolbar(
            this,
            getString(R.string.business_trip_transaction_detail),
            R.drawable.ic_arrow_left,
            R.drawable.ic_bottomnav_menu,
            null,
            {
                CoroutineScope(Dispatchers.Main).launch {
                    backPressInterface.onBackPress()
                    parentFragmentManager.popBackStack()
                }
            },
            {
                (activity as MainActivity).openCloseDrawer()
            }
        )
    }

    private fun setupProperties() {

        // Chain: interactor -> presenter -> this fragment. The router reaches this fragment
        // directly and uses the interactor as its data store.
        interactor = BusinessTripTransactionDetailInteractor()
        val presenter = BusinessTripTransactionDetailPresenter()
        router = BusinessTripTransactionDetailRouting()

        interactor.presenter = presenter
        presenter.fragment = this
        router.fragment = this
        router.dataStore = interactor
    }

    override fun setupData(model: BusinessTripTransactionDetailViewModel?, error: ErrorModel?) {
        // Results that arrive after the fragment is detached are dropped, since the later steps
        // need rootView, resources and requireContext.
        if (this.isAdded) {
            model?.let {

                this.model = it
                if (model.fileDoc != null) {
                    // Checks whether any file url is already available in the received data
                    val isUrlAlreadydefined = model.fileDoc!!.any { model ->
                        model?.url.isNotStringNullAndBlank()
                    }
                    // One non-blank URL is enough to render the whole file list at once; files
                    // without a URL are still passed to DocumentReaderFragment.
                    if (isUrlAlreadydefined) {
                        hideShimmer()
                        addDocumentFragInLayout(model.fileDoc)
                    } else if (model.fileDoc!!.size > 0) {
                        // Reached only when no file has a URL but the list is non-empty.
                        // hideShimmer is called only from the branch above, so the shimmer keeps
                        // running until setupData arrives again with URLs. A null businessTripId
                        // is replaced through orDefault.
                        CoroutineScope(Dispatchers.Main).launch {
                            startShimmer()
                            interactor.fetchFileUrl(
                                data?.businessTripId.orDefault(),
                                model.fileDoc
                            ) // Fetches the file url
                        }
                    }
                    // Runs on every branch, so the document title and separator always follow the
                    // stored model.
                    setDocViewerVisibility()
                } else setDocViewerVisibility()
            } ?: run {
                // A null model leaves this.model unchanged, so visibility follows the previously
                // stored model, or is hidden if none was stored.
                setDocViewerVisibility()
            }
        }
    }

    /// Adds the list of documents fragment in the files grid layout
    private fun addDocumentFragInLayout(files: ArrayList<FileSimpleModel>?) {

        // Each file gets its own FrameLayout container in the files grid, holding a
        // DocumentReaderFragment added through the child fragment manager.
        CoroutineScope(Dispatchers.Main).launch {

            files?.forEach { model ->
                val linearLayout = FrameLayout(requireContext())
                // A generated id makes every container unique, so each transaction targets its own
                // frame and findViewById below finds it.
                linearLayout.id = View.generateViewId()

                val documentFrag = DocumentReaderFragment.newInstance(
                    false,
                    this@BusinessTripTransactionDetailFragment,
                    false,
                    model,
                    model?.name,
                    null,
                    model?.name ?: ""
                )
                // commit() only schedules the transaction, so the frame added to the grid just
                // below is attached by the time the fragment's view is placed into it.
                childFragmentManager.beginTransaction()
                    .add(linearLayout.id, documentFrag)
                    .addToBackStack(null)
                    .commit()

                // Dynamically add the FrameLayout to the grid layout
                rootView.findViewById<GridLayout>(R.id.filesGridLayout).addView(linearLayout)
                // GridLayout.addView assigns default layout params, so layoutParams is non-null
                // here. Every frame gets the same fixed height from size104dp.
                rootView.findViewById<FrameLayout>(linearLayout.id).layoutParams.height =
                    resources.getDimension(R.dimen.size104dp).toInt()

                // Sets views image height and width respectively
                if (files.size > 1)
                    // With several files, each frame takes half the grid's current width (a 720px
                    // grid gives 360px frames), which makes two columns. A single file fills the
                    // row. A grid that has not been laid out yet reports width 0.
                    rootView.findViewById<FrameLayout>(linearLayout.id).layoutParams.width =
                        rootView.findViewById<GridLayout>(R.id.filesGridLayout).width.orDefault() / 2
                else rootView.findViewById<FrameLayout>(linearLayout.id).layoutParams.width =
                    ViewGroup.LayoutParams.MATCH_PARENT

                // Layout params were changed in place, so a relayout is requested for the new
                // sizes to take effect.
                rootView.findViewById<GridLayout>(R.id.filesGridLayout).invalidate()
                rootView.findViewById<GridLayout>(R.id.filesGridLayout).requestLayout()
            }
        }
    }

    /**
     * Returns "" for null, blank or the literal text "null". Otherwise the result is the currency
     * symbol, a space and the formatted number; for example, "12,5" with currencySymbol 1 becomes
     * the EURO symbol followed by 12.5 as formatted by the Double extension formatNumber. A null
     * currencySymbol counts as 0, which is NOT_SET.
     */
    private fun setAmount(model: BusinessTripTransactionDetailViewModel) = run {
        val amount = model.amount
        if (amount != null && amount != "null" && (amount.isNotEmpty() && amount.isNotBlank())) {
            val convertedDecimalVal = formatNumber(amount)
            val convertedWithCommaDecimalVal = convertedDecimalVal.formatNumber()
            fetchCurrency(model.currencySymbol ?: 0) + " " + convertedWithCommaDecimalVal
        } else ""
    }

    private fun formatNumber(amount: String): Double {
        val amountString = amount.replace(
            ",", "."
        )
        return amountString.toDouble()
    }


    /**
     * true gives the "shared" string, false gives "not shared", and a null flag gives an empty
     * string.
     */
    private fun fetchSharedStatus(model: BusinessTripTransactionDetailViewModel) = run {
        model.is_shared?.let { status ->
            if (status)
                getString(R.string.shared) else getString(R.string.not_shared)
        } ?: ""
    }


    /**
     * The separator and the document title are visible only when a model is stored and its fileDoc
     * list, defaulted through orDefault, is not empty.
     */
    private fun setDocViewerVisibility() {
        if (isAdded) {
            val fileVisible = this.model != null && !this.model?.fileDoc.orDefault().isEmpty()
            rootView.findViewById<ImageView>(R.id.fileSeparator).setViewVisibility(fileVisible)
            rootView.findViewById<TextView>(R.id.documentTitleTV).setViewVisibility(fileVisible)
        }
    }

    /**
     * Fetches the currency data for the given currency index
     */
    private fun fetchCurrency(index: Int, enumData: CurrencyData = CurrencyData.Symbol): String {
        // Maps the numeric currency index from the view model. 0 is NOT_SET, 1 to 8 are the listed
        // currencies, and any other value yields an empty string.
        return when (index) {
            1 -> {
                getCurrencyData(EnumCurrency.EURO, enumData)
            }

            2 -> {
                getCurrencyData(EnumCurrency.US_DOLLAR, enumData)
            }

            3 -> {
                getCurrencyData(EnumCurrency.POUND_STERLING, enumData)
            }

            4 -> {
                getCurrencyData(EnumCurrency.INDIAN_RUPEE, enumData)
            }

            5 -> {
                getCurrencyData(EnumCurrency.SERBIAN_DINAR, enumData)
            }

            6 -> {
                getCurrencyData(EnumCurrency.EGYPTIAN_POUND, enumData)
            }

            7 -> {
                getCurrencyData(EnumCurrency.CZECH_CROWN, enumData)
            }

            8 -> {
                getCurrencyData(EnumCurrency.HUNGARIAN_FORINT, enumData)
            }

            0 -> getCurrencyData(EnumCurrency.NOT_SET, enumData)
            else -> ""
        }
    }

    /**
     * Selects either the code or the symbol of the enum entry.
     */
    private fun getCurrencyData(currencyEnum: EnumCurrency, enumData: CurrencyData): String {
        return when (enumData) {
            CurrencyData.Code -> {
                currencyEnum.code
            }

            CurrencyData.Symbol -> {
                currencyEnum.symbol
            }
        }
    }


    // Sets up business trip transaction detail recycler view
    private fun setBusinessTripTransactionDetailsListRecyclerView() {
        // The adapter is created with the list before any rows are added; updateData at the end
        // pushes the filled list.
        businessTripDetailsAdapter =
            BusinessTripDetailsAdapter(businessTripTransactionDetailsList.orDefault())
        rootView.findViewById<RecyclerView>(R.id.business_trip_details_View).adapter =
            businessTripDetailsAdapter
        rootView.findViewById<RecyclerView>(R.id.business_trip_details_View).layoutManager =
            LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.business_trip_details_View).setViewVisibility(true)
        model?.let { model ->
            val leaveDate = if (!model.date.isNullOrEmpty()) {
                // Keeps only the text before the first space, so a value with a time part after a
                // space shows just its date part.
                model.date?.split(" ")?.firstOrNull()
            } else "-"
            businessTripTransactionDetailsList.add(
                TitleSubtitleModel(null, "", "", null).apply {
                    headerTitle = resources.getString(R.string.status)
                    // status is used as an index into the enum values. It must be a valid
                    // position, or the lookup throws ArrayIndexOutOfBoundsException.
                    description = EnumBusinessTripTransactionStatus.values()[model.status.orDefault()].Name.orDefault()
                })

            businessTripTransactionDetailsList.add(
                TitleSubtitleModel(null, "", "", null).apply {
                    headerTitle = resources.getString(R.string.participant)
                    description = model.participantName.orDefault()
                })
            businessTripTransactionDetailsList.add(
                TitleSubtitleModel().apply {
                    headerTitle = resources.getString(R.string.type)
                    description = model.type.orDefault()
                })

            businessTripTransactionDetailsList.add(
                TitleSubtitleModel().apply {
                    headerTitle = resources.getString(R.string.date)
                    // A date that is blank after the split, for example one starting with a space,
                    // is shown as "-".
                    description = if (!leaveDate.isNotStringNullAndBlank()) "-"
                    else leaveDate.toString()
                })

            businessTripTransactionDetailsList.add(
                TitleSubtitleModel().apply {
                    headerTitle = resources.getString(R.string.amount)
                    description = setAmount(model)
                })

            businessTripTransactionDetailsList.add(
                TitleSubtitleModel().apply {
                    headerTitle = resources.getString(R.string.shared_receipt)
                    description = fetchSharedStatus(model).orDefault()
                })
            businessTripTransactionDetailsList.add(
                TitleSubtitleModel().apply {
                    headerTitle = resources.getString(R.string.description)
                    description = model.description ?: ""
                })
        }
        // The rows are added in a fixed order: status, participant, type, date, amount, shared
        // receipt, description.
        businessTripDetailsAdapter.updateData(businessTripTransactionDetailsList.orDefault())
    }


    override fun setOnCellClickListener(model: CompanyBankAccountItem) {

    }

    override fun onBackPress() {
        // Reapplies this screen's toolbar when a back press is reported to this fragment.
        setToolbar()
    }

    private fun setFontSize() {
        rootView.findViewById<TextView>(R.id.documentTitleTV).setHeaderFontSize()
    }

    private fun startShimmer() {
        // Shows the shimmer overlay on the document list and starts its animation while file URLs
        // are being fetched.
        rootView.findViewById<ShimmerFrameLayout>(R.id.document_list_shimmer_layout).showShimmer(true)
        rootView.findViewById<ShimmerFrameLayout>(R.id.document_list_shimmer_layout).startShimmer()
    }

    /**
     * Also clears MainActivity's loading state through a cast, so the host must be a MainActivity.
     * The overlay is then stopped and hidden.
     */
    private fun hideShimmer() {
        (activity as MainActivity).isLoading(false)
        rootView.findViewById<ShimmerFrameLayout>(R.id.document_list_shimmer_layout).stopShimmer()
        rootView.findViewById<ShimmerFrameLayout>(R.id.document_list_shimmer_layout).showShimmer(false)
        rootView.findViewById<ShimmerFrameLayout>(R.id.document_list_shimmer_layout).hideShimmer()
    }
}
