/*
 * Runs the screen for adding an expense transaction to a business trip. The user picks a type and
 * currency from dropdowns, enters an amount, date and description, and can attach camera images or
 * PDFs. The fragment wires itself to an interactor, presenter and router. It forwards dropdown and
 * save requests to the interactor, which reports back through the display-logic callbacks such as
 * responseResult, getBusinessTripTransactionType, getTransactionCurrency and
 * responseForUploadFile. The attachment list imageData is shared between the picker result
 * handlers, the horizontal MultiFileAdapter and the remove callback.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.GridView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.alnoria.android.R
import com.alnoria.android.constants.KInt
import com.alnoria.android.custom_views.DocumentReaderFragment
import com.alnoria.android.databinding.FragmentCreateBusinessTripExpenseFragmentBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EAppMonthInfo
import com.alnoria.android.helpers.ESettingsDateFormat
import com.alnoria.android.helpers.EnumBusinessTripDropDownType
import com.alnoria.android.helpers.EnumCurrency
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.ImageCaptureAndCropInterface
import com.alnoria.android.helpers.ImageHelper
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.ToastHelpers
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isStringBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_document.data.Files
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.BTTabDataRefresh
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.NewBusinessTripTransactionInteractor
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.NewBusinessTripTransactionRouting
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.NewBusinessTripTransaction
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.NewBusinessTripTransactionModel
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.NewBusinessTripTransactionPresenter
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.TransactionTypeModel
import com.alnoria.android.scenes.dropdown.models.Dropdown
import com.alnoria.android.scenes.dropdown.models.DropdownStatus
import com.alnoria.android.scenes.dropdown.views.IDropdownGesture
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.logging.Logger

import org.jetbrains.anko.sdk27.coroutines.onCheckedChange

/**
 * Receives the trip being edited (null for a new one), a listener used to refresh the trip tabs
 * after a successful save, and an interface notified whenever this screen is popped or destroyed.
 */
class NewBusinessTripTransactionFragment(
    val model: BusinessTripListModel? = null,
    private val onRefreshListener: BTTabDataRefresh,
    private val backPressInterface: OnBackPressInterface,
) : BaseFragment(), NewBusinessTripTransactionFragmentDisplayLogic,
    ImageCaptureAndCropInterface, View.OnClickListener, IDropdownGesture,
    OnBackPressInterface, OnErrorClickListener, OnImageClickListener {
    /**
     * Request code passed to startActivityForResult in pickPdfFromStorage; onActivityResult
     * handles only results carrying this code.
     */
    private val PDF_SELECTION_CODE = 1001
    private var _viewBinding: FragmentCreateBusinessTripExpenseFragmentBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; using it
     * outside that window throws because the backing field is then null.
     */
    private val viewBinding: FragmentCreateBusinessTripExpenseFragmentBinding get() = _viewBinding!!

    lateinit var interactor: NewBusinessTripTransactionInteractor
    lateinit var router: NewBusinessTripTransactionRouting
        private set
    /**
     * Holds the currently chosen currency; setData seeds it from the user's profile and
     * onDropdownItemSelected replaces it, and its id is sent as currencyId on save.
     */
    internal var btTransactionCurrencyDropDowItem: Dropdown? = null
    internal var btTransactionTypeDropDowItem: Dropdown? = null
    /**
     * Compared against each transaction type id when the type list arrives, so the matching entry
     * is shown as checked.
     */
    private var previousSelectedItem: String? = null
    lateinit var createBusinessTripTransactionModel: NewBusinessTripTransactionModel
    private lateinit var multiFileAdapter: MultiFileAdapter
    /**
     * Attachments in display order; the same list instance is handed to MultiFileAdapter and then
     * re-sent through updateItems after every change.
     */
    var imageData = ArrayList<Uri>()
    private var errorRecyclerView: RecyclerView? = null
    /**
     * Open/closed state of the attach menu: false means the image and PDF buttons are about to be
     * shown on the next toggle.
     */
    private var clicked = false
    /**
     * Lazy so the animation is loaded only on first use, when the fragment already has a context.
     */
    private val fromBottom: Animation by lazy {
        AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.from_bottom_anim
        )
    }
    private val toBottom: Animation by lazy {
        AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.to_bottom_anim
        )
    }

    private var businessTripTransactionTypeModelResponse = ArrayList<TransactionTypeModel>()
    /**
     * Read once at construction; a null model gives the orDefault value.
     */
    private var companyId = model?.companyId.orDefault()
    private var loggedUserEmail: String? = ""
    private var loggedUserName: String? = ""
    private var loggedUserId: String? = ""
    /**
     * Reused for both the transaction type list and the currency list, whichever was fetched last.
     */
    private var dropDownList = ArrayList<Dropdown>()
    private val errorList = arrayListOf<String>()
    private lateinit var errorListAdapter: ErrorListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _viewBinding = FragmentCreateBusinessTripExpenseFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        // setToolbar runs first and only needs the model, while setupProperties must run before
        // any listener can reach interactor; setData runs last because its callback writes into
        // the already inflated views.
        setToolbar()
        setupProperties()
        initializeView()
        setData()
        // Tied to viewLifecycleOwner, so the callback is removed automatically when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    hideKeyboard()
                    popFragment()
                }
            },
        )
        // Makes the whole row toggle the checkbox, not just the box itself.
        viewBinding.isSharedLayout.setOnClickListener {
            viewBinding.isSharedCheckBox.isChecked =
                !viewBinding.isSharedCheckBox.isChecked
        }
        adjustViewForKeyboard(viewBinding.scrollView5)
        // Skips the check transition animation and clears the ripple background each time the
        // state changes.
        viewBinding.isSharedCheckBox.onCheckedChange { buttonView, _ ->
            buttonView?.jumpDrawablesToCurrentState()
            buttonView?.background = null
        }
        // Turns on the character counter for the description field.
        viewBinding.btNewTransactionDescriptionTv.setupCharacterCount(true)

        viewBinding.floatingActionButtonImage.setFontAwesome("far fa_image", "#212121", false)
        viewBinding.uploadDocumentButton.setFontAwesome("far fa_file_pdf", "#212121", false)
        // Clears old errors, collapses the attach menu through the toggle, then opens the PDF
        // picker.
        viewBinding.uploadDocumentButton.setOnClickListener {
            errorList.clear()
            errorListAdapter.updateList(errorList)
            onAddButtonClicked()
            pickPdfFromStorage()
        }
        viewBinding.floatingActionButtonImage.setOnClickListener {
            onAddButtonClicked()
            // Only devices reporting any camera start capture; the MainActivity flag is set first,
            // before the ImageHelper is created and the capture starts.
            if (context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == true) {
                (activity as MainActivity).isCameraFlow = true
                ImageHelper(activity as MainActivity, this, this).captureImage()
            } else {
                ToastHelpers().debug(
                    requireContext(),
                    getString(R.string.camera_not_available),
                )
            }
        }
        return viewBinding.root
    }

    // MARK: - Setup
    private fun setupProperties() {
        // Wires the scene cycle: the fragment calls the interactor, the interactor calls the
        // presenter, and the presenter calls back into this fragment; the router reads data from
        // the interactor.
        val interactor = NewBusinessTripTransactionInteractor()
        val presenter = NewBusinessTripTransactionPresenter()
        val router = NewBusinessTripTransactionRouting()

        this.interactor = interactor
        this.router = router
        interactor.presenter = presenter
        presenter.fragment = this
        router.dataStore = interactor
    }

    private fun initializeView() {
        setFontSize()
        errorRecyclerView = viewBinding.newTransactionErrorRV.errorRecyclerView
        val listener = this
        // The dropdown view, its inner EditText and its TextInputLayout each get a handler, so a
        // tap on any of them requests the type list for this trip.
        viewBinding.btNewTransactionTypeDd.setOnClickListener(listener)
        viewBinding.btNewTransactionTypeDd.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener {
                interactor.getBusinessTripTransactionType(model?.id)
            }
        viewBinding.btNewTransactionTypeDd.findViewById<TextInputLayout>(R.id.editable_parent_layout)
            .setOnClickListener {
                interactor.getBusinessTripTransactionType(model?.id)
            }
        viewBinding.btNewTransactionAmountTv.findViewById<EditText>(R.id.editable_text_subtitle)
            .also {
                // Restricts the amount keyboard to plain number input.
                it.inputType = InputType.TYPE_CLASS_NUMBER
            }
        viewBinding.btNewTransactionDate.also {
            try {
                // Prefills the date with today's date; Calendar.MONTH is zero-based, so one is
                // added before formatting, and any failure is only logged, leaving the field
                // empty.
                val c = DateHelper().fetchCurrentCalendar()
                val maxDay = c.get(Calendar.DAY_OF_MONTH).roundToTwoDigits()
                val maxMonth = c.get(Calendar.MONTH) + 1
                val maxYear = c.get(Calendar.YEAR).roundToTwoDigits()
                it.subtitle =
                    DateHelper().fetchFormatedDate(
                        day = maxDay,
                        month = maxMonth,
                        year = maxYear,
                    )
            } catch (e: Exception) {
                Logger.getLogger(NewBusinessTripTransactionFragment::class.java.name).warning(e.localizedMessage.orDefault())
            }
        }.findViewById<EditText>(R.id.editable_text_subtitle).setOnClickListener {
            // Opens the picker starting at the field's current value and writes the chosen date
            // back; the parent layout below does the same so the whole field responds to taps.
            UIHelper().showDatePickerDialog(requireContext(), viewBinding.btNewTransactionDate.subtitle) { date ->
                viewBinding.btNewTransactionDate.subtitle = date.orDefault()
            }
        }
        viewBinding.btNewTransactionDate.findViewById<TextInputLayout>(R.id.editable_parent_layout).setOnClickListener {
            UIHelper().showDatePickerDialog(requireContext(), viewBinding.btNewTransactionDate.subtitle) { date ->
                viewBinding.btNewTransactionDate.subtitle = date.orDefault()
            }
        }
        viewBinding.btNewTransactionCurencyDd.setOnClickListener(listener)
        viewBinding.btNewTransactionCurencyDd.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener {
                interactor.getTransactionCurrency()
            }
        viewBinding.btNewTransactionCurencyDd.findViewById<TextInputLayout>(R.id.editable_parent_layout)
            .setOnClickListener {
                interactor.getTransactionCurrency()
            }

        viewBinding.uploadBtTransactionReciept.setOnClickListener(listener)

        // The adapter and this fragment share errorList, so clearing or adding to it is followed
        // by updateList to refresh the rows.
        errorListAdapter =
            ErrorListAdapter(
                requireContext(),
                errorList,
                this,
            )
        errorRecyclerView?.setRV(errorListAdapter)

        multiFileAdapter = MultiFileAdapter(requireContext(), imageData, this)
        // Attachments scroll horizontally; updateItems pushes the current, possibly empty, list to
        // the adapter.
        viewBinding.multiFileRv.setRV(multiFileAdapter, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        multiFileAdapter.updateItems(imageData)
    }

    private fun setToolbar() {
        setMainToolbar(
            fragment = this,
            title = getString(R.string.add_expense),
            leftIcon = R.drawable.ic_arrow_left,
            rightIcon = if (isEditBusinessTripTransaction()) R.drawable.ic_checkmark else null,
            leftClickListener = {
                hideKeyboard()
                popFragment()
            },
            rightClickListener = {
                onSaveClicked()
            },
        )
    }

    /**
     * Pops this screen and tells the owner so it can restore its own state.
     */
    private fun popFragment() {
        parentFragmentManager.popBackStack()
        backPressInterface.onBackPress()
    }

    private fun onSaveClicked() {
        hideKeyboard()
        try {
            // Saving goes ahead only when every required field passes validation.
            val allFieldsOk = checkForEmptyFields()
            if (allFieldsOk) {
                saveClicked()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true only if type, date, amount and currency all have text. Each check runs on its
     * own before the results are combined, so every blank field gets its error text in one pass,
     * not just the first.
     */
    private fun checkForEmptyFields(): Boolean {
        errorList.clear()
        errorListAdapter.updateList(errorList)
        val isBtType = isBtTransactionEmpty()
        val isBtDate = isDateEmpty()
        val isBtTypeAndDateValid = isBtDate && isBtType
        val isBtAmount = isBtAmountEmpty()
        val isBtAmountEmpty = isBtAmount && isBtTypeAndDateValid
        val isBtCurrency = isBtCurrencyEmpty()
        val isBtCurrencyEmpty = isBtCurrency && isBtAmountEmpty

        if (errorList.isNotEmpty()) {
            viewBinding.scrollView5.fullScroll(View.FOCUS_UP)
        }

        return isBtCurrencyEmpty
    }

    /**
     * Ignores null or empty messages, adds each distinct message only once, and shows the error
     * list while it has entries.
     */
    private fun setErrorView(errorMsg: String?) {
        if (errorMsg?.isNotEmpty() == true) {
             if(!errorList.contains(errorMsg)){
                 errorList.add(errorMsg)
             }
            errorListAdapter.updateList(tempList = errorList)
            errorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
        }
    }

    /**
     * Despite the name, returns true when the type field is filled and false when it is blank,
     * setting or clearing the field's error text to match; the next three checks follow the same
     * pattern.
     */
    private fun isBtTransactionEmpty(): Boolean {
        return if (viewBinding.btNewTransactionTypeDd.subtitle.isStringBlank()) {
            viewBinding.btNewTransactionTypeDd.errorString =
                getString(R.string.transaction_type_required_msg)
            return false
        } else {
            viewBinding.btNewTransactionTypeDd.errorString = ""
            true
        }
    }

    private fun isBtAmountEmpty(): Boolean {
        return if (viewBinding.btNewTransactionAmountTv.subtitle.isStringBlank()) {
            viewBinding.btNewTransactionAmountTv.errorString =
                getString(R.string.amount_empty_msg)
            return false
        } else {
            viewBinding.btNewTransactionAmountTv.errorString = ""
            true
        }
    }

    private fun isBtCurrencyEmpty(): Boolean {
        return if (viewBinding.btNewTransactionCurencyDd.subtitle.isStringBlank()) {
            viewBinding.btNewTransactionCurencyDd.errorString =
                getString(R.string.currency_empty_msg)
            return false
        } else {
            viewBinding.btNewTransactionCurencyDd.errorString = ""
            true
        }
    }

    private fun isDateEmpty(): Boolean {
        return if (viewBinding.btNewTransactionDate.subtitle.isStringBlank()) {
            viewBinding.btNewTransactionDate.errorString =
                getString(R.string.as_of_date_empty_msg)
            return false
        } else {
            viewBinding.btNewTransactionDate.errorString = ""
            true
        }
    }

    private fun setData() {
        // The user-info callback fills the participant name and the default currency. View updates
        // are posted to the UI thread and skipped when the binding has already been released, so a
        // late callback after onDestroyView does nothing.
        VaultUserManager(requireContext()).getUserInfo { info ->
            loggedUserEmail = info?.email
            loggedUserName = info?.fullName
            loggedUserId = info?.id
            // The user's currency starts as the selected dropdown item, with its id also used as
            // the checked position.
            btTransactionCurrencyDropDowItem =
                Dropdown(
                    id = info?.currency?.id.toString(),
                    value = info?.currency?.code ?: "",
                    status =
                        DropdownStatus(
                            position = info?.currency?.id.orDefault(),
                            isChecked = true,
                        ),
                )
            activity?.runOnUiThread {
                val binding = _viewBinding ?: return@runOnUiThread
                binding.btNewTransactionParticipantView.subtitle = loggedUserName.orDefault()
                binding.btNewTransactionCurencyDd.subtitle = btTransactionCurrencyDropDowItem?.value.orDefault()
            }
        }
    }

    private fun saveClicked() {
        try {
            (activity as MainActivity).isLoading(true)
            val employeeId = model?.participant?.id
            // Uses the date format stored in settings, falling back to dd_MM_yyyy when none is
            // saved, so parsing matches how the date field was filled.
            val dateFormat =
                SharedPreferenceHelper("settingsPrefDBRef").getString("dateFormatRef").ifEmpty { ESettingsDateFormat.dd_MM_yyyy.format }
            val sdf = SimpleDateFormat(dateFormat, Locale.ROOT)
            val date = sdf.parse(viewBinding.btNewTransactionDate.subtitle)
            if (date != null) {
                val cl = Calendar.getInstance()
                cl.time = date
                // Rebuilds the date as day, month code and four-digit year joined by dashes. The
                // day is not zero-padded, so the 5th is sent as 5, and the zero-based month index,
                // for example 2 for March, is passed to getMonthInfo to get its code.
                val formattedDate =
                    """${cl.get(Calendar.DAY_OF_MONTH)}-${
                        DateHelper().getMonthInfo(
                            cl.get(
                                Calendar.MONTH,
                            ),
                            EAppMonthInfo.CODE,
                        )
                    }-${cl.get(Calendar.YEAR)}"""
                // filesId starts empty and is filled from the upload response in
                // responseForUploadFile before the interactor is asked to create the transaction.
                createBusinessTripTransactionModel = NewBusinessTripTransactionModel(
                    businessTripId = model?.id,
                    companyId = companyId,
                    amount = viewBinding.btNewTransactionAmountTv.subtitle,
                    currencyId = btTransactionCurrencyDropDowItem?.id,
                    description = viewBinding.btNewTransactionDescriptionTv.subtitle,
                    isShareable = viewBinding.isSharedCheckBox.isChecked,
                    transactionDate = formattedDate,
                    transactionTypeId = btTransactionTypeDropDowItem?.id,
                    participantId = employeeId,
                    filesId = arrayListOf(),
                )
                createBusinessTripTransaction()
            }
        } catch (e: Exception) {
            (activity as MainActivity).isLoading(false)
            showBanner(resources.getString(R.string.unexpected_error), isSuccess = false)
        }
    }

    private fun isEditBusinessTripTransaction(): Boolean {
        return model != null
    }

    /**
     * Handles taps on the dropdown containers and the receipt button registered in initializeView.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.bt_new_transaction_type_dd -> {
                interactor.getBusinessTripTransactionType(model?.id)
            }
            R.id.bt_new_transaction_curency_dd -> {
                interactor.getTransactionCurrency()
            }
            R.id.upload_bt_transaction_reciept -> {
                onAddButtonClicked()
            }
        }
    }

    private fun pickPdfFromStorage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf" // Only allow PDF files
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        // The chooser shows only openable PDF content; the result comes back through
        // onActivityResult with PDF_SELECTION_CODE.
        startActivityForResult(Intent.createChooser(intent, "Select PDF"), PDF_SELECTION_CODE)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Cancelled picks, other request codes and missing data are ignored.
        if (requestCode == PDF_SELECTION_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val fileUri = data.data
            if (fileUri != null) {
                // Reads the file size through an asset descriptor that use closes right away; a
                // null descriptor leaves length null, which is reported as too big.
                val length =
                    requireContext().contentResolver.openAssetFileDescriptor(fileUri, "r")?.use { it.length }
                // KInt.maxFileSize is 5 * 1024 * 1024 = 5,242,880 bytes. Files up to and
                // including this size are accepted.
                if (length != null && length <= KInt.maxFileSize) { // 5 MB limit
                    showPdfFromUri(fileUri)
                } else {
                    setErrorView("File size is too big.")
                }
            }
        }
    }

    /**
     * Appends the PDF and refreshes the list; this path has no count check.
     */
    private fun showPdfFromUri(uri: Uri) {
        imageData.add(uri)
        multiFileAdapter.updateItems(imageData)
    }

    /**
     * Camera images are accepted only while at most one attachment is present, so this path adds
     * at most two; once two are held, the receipt button is hidden.
     */
    override fun setImage(intent: Uri) {
        adjustViewForKeyboard(viewBinding.scrollView5)
        if (imageData.size <= 1) {
            imageData.add(intent)
            if (imageData.size >= 2) viewBinding.uploadBtTransactionReciept.setViewVisibility(imageData.size < 2)
        }
        multiFileAdapter.updateItems(imageData)
    }

    override fun onDropdownItemSelected(item: Dropdown) {
        adjustViewForKeyboard(viewBinding.scrollView5)
    }

    /**
     * Called by the dropdown with the type name it was opened for; events arriving after the
     * fragment is detached are dropped.
     */
    override fun onDropdownItemSelected(
        type: String,
        item: Dropdown,
    ) {
        if (isAdded) {
            if (type == EnumBusinessTripDropDownType.CATEGORY.name) {
                btTransactionTypeDropDowItem = item
                viewBinding.btNewTransactionTypeDd.subtitle = btTransactionTypeDropDowItem?.value.orDefault()
            } else if (type == EnumBusinessTripDropDownType.CURRENCY.name) {
                btTransactionCurrencyDropDowItem = item
                // The currency id is parsed as an integer and used as an index into
                // EnumCurrency.values(), so it must be a valid position. A non-numeric id makes
                // toInt throw, and a null id falls back to orDefault.
                val itemID = item.id?.toInt().orDefault()
                viewBinding.btNewTransactionCurencyDd.subtitle = EnumCurrency.values()[itemID].code
            }
        }
    }

    /**
     * Runs on the UI thread because the interactor may call back from elsewhere.
     */
    override fun responseResult(result: NewBusinessTripTransaction?) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                (activity as MainActivity).isLoading(false)
                // A returned businessTripId marks success: the tabs refresh, a success banner
                // shows, and the back stack is popped up to and including the entry tagged
                // CreateBusinessTripExpense.
                if (result?.newTransactionModel?.businessTripId != null) {
                    onRefreshListener.onRefresh(0)
                    showBanner(
                        getString(R.string.saved_success),
                        isSuccess = true,
                    )
                    parentFragmentManager.popBackStack(
                        "CreateBusinessTripExpense",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE,
                    )
                } else {
                    showBanner(result?.errorModel?.Message, false)
                    // Field errors are flattened from every key of the Errors map into the error
                    // list, with duplicates dropped by setErrorView; with no field errors, the
                    // top-level message is shown instead.
                    if (!result?.errorModel?.Errors.isNullOrEmpty()) {
                        result?.errorModel?.Errors?.values?.forEach {
                            it?.forEach {
                                setErrorView(it)
                            }
                        }
                    } else {
                        setErrorView(
                            errorMsg = result?.errorModel?.Message,
                        )
                    }
                }
            }
        }
    }

    override fun getBusinessTripTransactionType(
        result: List<TransactionTypeModel>?,
        error: ErrorModel?,
    ) {
        if (isAdded) {
            if (result != null) {
                businessTripTransactionTypeModelResponse = ArrayList(result)
                // Maps each type to a dropdown entry whose position is its index in the response,
                // checked only when its id matches previousSelectedItem.
                dropDownList =
                    businessTripTransactionTypeModelResponse.mapIndexed { i, it ->
                        Dropdown(
                            id = it.id,
                            value = it.name,
                            status =
                                if (it.id == previousSelectedItem) {
                                    DropdownStatus(
                                        position = i,
                                        isChecked = true,
                                    )
                                } else {
                                    null
                                },
                        )
                    } as ArrayList<Dropdown>
                setDropDownDataAndFrag(
                    dropDownList,
                    EnumBusinessTripDropDownType.CATEGORY,
                )
            } else {
                showBanner(error?.Message, false)
            }
        }
    }

    /**
     * The currency list arrives already as dropdown items and is shown as is.
     */
    override fun getTransactionCurrency(result: ArrayList<Dropdown>) {
        if (isAdded) {
            dropDownList = result
            setDropDownDataAndFrag(
                dropDownList,
                EnumBusinessTripDropDownType.CURRENCY,
            )
        }
    }

    override fun responseForUploadFile(fileDocs: Files?) {
        if (isAdded) {
            // Only a non-empty file list continues to creation; otherwise loading stops and the
            // upload error appears both as a banner and in the error list.
            if (fileDocs != null && !fileDocs.files.isNullOrEmpty()) {
                createBusinessTripTransactionModel.filesId = fileDocs.files
                interactor.createBusinessTripTransaction(createBusinessTripTransactionModel)
            } else {
                (activity as MainActivity).isLoading(false)
                showBanner(fileDocs?.error?.Message, false)
                setErrorView(fileDocs?.error?.Message)
            }
        }
    }

    /**
     * Restores the window's soft-input mode and shows the bottom tab bar again, then releases the
     * binding before calling super.
     */
    override fun onDestroyView() {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED,
        )
        (activity as MainActivity).findViewById<GridView>(R.id.bottomTabGridView).setViewVisibility(true)
        _viewBinding = null
        super.onDestroyView()
    }

    /**
     * Only the description and amount fields can hold focus with the keyboard, so only those two
     * are checked.
     */
    private fun hideKeyboard() {
        if (viewBinding.btNewTransactionDescriptionTv.findViewById<EditText>(R.id.editable_text_subtitle).isFocused) {
            UIHelper().hideSoftKeyboard(viewBinding.btNewTransactionDescriptionTv.findViewById(R.id.editable_text_subtitle), activity as MainActivity)
        }
        if (viewBinding.btNewTransactionAmountTv.findViewById<EditText>(R.id.editable_text_subtitle).isFocused) {
            UIHelper().hideSoftKeyboard(viewBinding.btNewTransactionAmountTv.findViewById(R.id.editable_text_subtitle), activity as MainActivity)
        }
    }

    /**
     * Also notifies the owner when the fragment itself is destroyed, not only when popped through
     * popFragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        backPressInterface.onBackPress()
    }

    /**
     * Invoked through OnBackPressInterface; re-applies this screen's toolbar and keyboard
     * adjustment.
     */
    override fun onBackPress() {
        setToolbar()
        adjustViewForKeyboard(viewBinding.scrollView5)
    }

    override fun onErrorClick() {
        errorRecyclerView?.also {
            UIHelper().removeErrorView(it)
        }
    }

    override fun onRemove(uri: Uri) {
        // Visibility is decided from the count before removal: with two attachments the button is
        // shown again after one is removed, while with three it stays hidden.
        viewBinding.uploadBtTransactionReciept.setViewVisibility(imageData.size <= 2)
        imageData.remove(uri)
        multiFileAdapter.updateItems(imageData)
    }

    /**
     * Opens the attachment in a DocumentReaderFragment added on top of R.id.container under the
     * tag doc, with this fragment passed in as its second argument.
     */
    override fun onZoom(uri: Uri) {
        uri?.let { source ->
            System.out.print(source)
            val fragment = DocumentReaderFragment(true, this, false, null, null, source)

            val fragmentManager: FragmentManager = parentFragmentManager
            val fragmentHelper = FragmentHelper(fragmentManager)
            fragmentHelper.addFragment(R.id.container, fragment, "doc")
        }
    }

    /**
     * Applies the header font size to the shared label and recomputes the row height, then forces
     * a redraw and relayout.
     */
    private fun setFontSize() {
        viewBinding.isSharedTextView.setHeaderFontSize()
        viewBinding.isSharedLayout.setViewHeight()
        viewBinding.isSharedLayout.invalidate()
        viewBinding.isSharedLayout.requestLayout()
    }

    /**
     * Toggles the attach menu. With clicked false, both buttons become visible, slide in from the
     * bottom and become clickable, and clicked becomes true; the next call reverses all three
     * steps.
     */
    private fun onAddButtonClicked() {
        setVisibility(clicked)
        setAnimation(clicked)
        setClickable(clicked)
        clicked = !clicked
    }

    private fun setVisibility(clicked: Boolean) {
        if (!clicked) {
            viewBinding.floatingActionButtonImage.visibility = View.VISIBLE
            viewBinding.uploadDocumentButton.visibility = View.VISIBLE
        } else {
            viewBinding.floatingActionButtonImage.visibility = View.INVISIBLE
            viewBinding.uploadDocumentButton.visibility = View.INVISIBLE
        }
    }

    private fun setAnimation(clicked: Boolean) {
        if (!clicked) {
            viewBinding.uploadDocumentButton.startAnimation(fromBottom)
            viewBinding.floatingActionButtonImage.startAnimation(fromBottom)
        } else {
            viewBinding.uploadDocumentButton.startAnimation(toBottom)
            viewBinding.floatingActionButtonImage.startAnimation(toBottom)
        }
    }

    private fun setClickable(clicked: Boolean) {
        if (!clicked) {
            viewBinding.uploadDocumentButton.isClickable = true
            viewBinding.floatingActionButtonImage.isClickable = true
        } else {
            viewBinding.uploadDocumentButton.isClickable = false
            viewBinding.floatingActionButtonImage.isClickable = false
        }
    }
}
