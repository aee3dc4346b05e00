/*
 * Shows one pending time-off request and lets the user approve or deny it with a comment. setup
 * links the fragment, interactor, presenter and router, and must run before the request is handed
 * to the interactor in onCreateView. Results come back through the display methods setData, which
 * fills the header and detail rows, and responseResult, which either closes the screen or shows
 * errors. The window's soft-input mode is set to resize while the screen is open and is changed
 * back in resetView and onDestroy.
 */
package com.alnoria.android.scenes.time_off.time_off_confirmation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.GridView
import androidx.activity.OnBackPressedCallback
import com.orhanobut.logger.Logger
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentTimeOffApproverBinding
import com.alnoria.android.helpers.EnumTimeOffStatus
import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setConfirmationButtonHeight
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderIconSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setSubtitleFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.models.TitleSubtitleModel
import com.alnoria.android.scenes.dashboard.OnCellClickListener
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.timeOffApproval.TimeOffApprovalInteractor
import com.alnoria.android.scenes.time_off.time_off_confirmation.TimeOffApprovalRouter
import com.alnoria.android.scenes.time_off.time_off_confirmation.data.TimeOffApprovalPresenter
import com.alnoria.android.scenes.time_off.time_off_confirmation.data.TimeOffApprovalViewModel
import com.alnoria.android.scenes.time_off.time_off_confirmation.data.TimeOffConfirm
import com.alnoria.android.scenes.time_off.time_off_details.view.adapter.TimeOfDetailsAdapter
import com.alnoria.android.scenes.time_off.time_off_list.data.OnRefreshListListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.ETimeOffTab
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

/**
 * Receives the request to show, an optional listener told to refresh after a successful save, and
 * an optional hook called whenever the fragment pops itself.
 */
class TimeOffApprovalFragment(private val pendingRequestObject : PendingRequest, val listener: OnRefreshListListener? = null,private val backPress : OnBackPressInterface?) : BaseFragment(), OnCellClickListener, TimeOffApprovalDisplayLogic, OnErrorClickListener{

    private var _viewBinding: FragmentTimeOffApproverBinding? = null
    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; after
     * onDestroyView nulls the backing field, any access throws.
     */
    private val viewBinding get() = _viewBinding!!
    private lateinit var interactor: TimeOffApprovalInteractor
    private lateinit var router: TimeOffApprovalRouter
    /**
     * Built once in setViews; canCallApi overwrites its status and message before each submit.
     */
    private lateinit var timeOffItem: TimeOffConfirm

    private lateinit var errorListAdapter: ErrorListAdapter
    /**
     * Shared by both showErrorMsg overloads and errorListAdapter; each overload clears it first,
     * so it holds only the latest errors.
     */
    private var errorList = arrayListOf<String>()

    private var timeOfDetailsList = arrayListOf<TitleSubtitleModel>()
    private lateinit var timeOffConfirmationAdapter: TimeOfDetailsAdapter

    /**
     * Every lateinit collaborator used later (interactor in onCreateView and canCallApi) is
     * assigned here, so this must run before either.
     */
    private fun setup() {
        val viewController: TimeOffApprovalFragment = this
        val interactor = TimeOffApprovalInteractor()
        val presenter = TimeOffApprovalPresenter()
        val router = TimeOffApprovalRouter()
        viewController.interactor = interactor
        viewController.router = router
        interactor.presenter = presenter
        presenter.fragment = viewController
        router.dataStore = interactor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentTimeOffApproverBinding.inflate(inflater, container, false)
        val view = viewBinding.root
        setup()
        setViews()
        setFontSize()
        // Depends on setup having run; the request data reaches the screen later through setData.
        interactor.setData(pendingRequestObject)
        // ADJUST_RESIZE shrinks the layout above the keyboard so the scroll view can bring the
        // comment field into view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        val gridView: GridView = (activity as MainActivity).findViewById(com.alnoria.R.id.bottomTabGridView)
        context?.let {
            // The callbacks are posted to the scroll view so they run after the resize: showing
            // the keyboard hides the bottom tab grid, scrolls to the bottom and focuses the
            // comment, and hiding it restores the grid.
            KFun(it).detectKeyboard(
                viewBinding.timeOffApproverSV,
                onKeyboardShown = {
                    viewBinding.timeOffApproverSV.post {
                        gridView.setViewVisibility(false)
                        viewBinding.timeOffApproverSV.fullScroll(View.FOCUS_DOWN)
                        viewBinding.approvalCommentView.requestFocus()
                    }
                },
                onKeyboardHide = {
                    viewBinding.timeOffApproverSV.post {
                        gridView.setViewVisibility(true)
                    }
                }
            )
        }
        viewBinding.approvalCommentView.setupCharacterCount(true)
        return view
    }

    private fun setViews() {
        setToolbar()
        errorListAdapter = ErrorListAdapter(requireContext(), errorList, this)
        viewBinding.errorRV.setRV(errorListAdapter)
        setDataRV()
        // Employee id falls back to an empty string when employee is null; the comment read here
        // is just the field's text when the view is set up, and canCallApi replaces it with the
        // current text.
        timeOffItem = TimeOffConfirm(pendingRequestObject.id, pendingRequestObject.employee?.id ?: "", pendingRequestObject.timeOffStatus.orDefault(), viewBinding.approvalCommentView.subtitle)
        viewBinding.approvalCommentView.findViewById<EditText>(com.alnoria.R.id.editable_text_subtitle).setOnClickListener {
            UIHelper().showSoftKeyboard(it)
        }
        // Only decline requires a non-blank comment; approve submits whatever the field holds,
        // including nothing.
        viewBinding.timeOffDeclineButton.setOnClickListener {
            UIHelper().hideSoftKeyboard(viewBinding.approvalCommentView.findViewById<EditText>(com.alnoria.R.id.editable_text_subtitle), VaultApplication.activity as MainActivity)
            if (isValidCommentField()) {
                canCallApi(viewBinding.approvalCommentView.subtitle, EnumTimeOffStatus.DENIED)
            }
        }

        viewBinding.timeOffApproverButton.setOnClickListener {
            UIHelper().hideSoftKeyboard(viewBinding.approvalCommentView.findViewById<EditText>(com.alnoria.R.id.editable_text_subtitle), VaultApplication.activity as MainActivity)
            canCallApi(viewBinding.approvalCommentView.subtitle, EnumTimeOffStatus.APPROVED)
        }

        // Registered against viewLifecycleOwner, so the callback is removed with the view and
        // cannot pop a destroyed fragment.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popFragment()
            }
        })
    }

    /**
     * Restores the keyboard mode and hides the keyboard before notifying backPress and popping;
     * any exception from these steps is logged instead of propagated.
     */
    private fun popFragment() {
        try {
            resetView()
            backPress?.onBackPress()
            parentFragmentManager.popBackStack()
        } catch (e: Exception) {
            Logger.e(e.message ?: e.localizedMessage)
        }
    }

    private fun setDataRV() {
        timeOffConfirmationAdapter = TimeOfDetailsAdapter(requireContext(), timeOfDetailsList)
        viewBinding.approverRV.setRV(timeOffConfirmationAdapter)
    }

    /**
     * A blank comment sets the field's inline error and returns false; otherwise showErrorMsg("")
     * empties errorList and hides the error list.
     */
    private fun isValidCommentField(): Boolean {
        var isValid = true
        if (viewBinding.approvalCommentView.subtitle.isStringNullAndBlank()) {
            isValid = false
            viewBinding.approvalCommentView.errorString = getString(R.string.message_empty_msg2)
        } else {
            showErrorMsg("")
        }
        return isValid
    }


    /** Api Calling **/

    override fun canCallApi(comment: String, timeOffStatus: EnumTimeOffStatus) {
        // The stored message is read from the comment view at call time, so it reflects what is
        // typed when the button is pressed.
        timeOffItem.timeOffStatusId = timeOffStatus.status
        timeOffItem.responseMessage = viewBinding.approvalCommentView.subtitle
        interactor.timeOffConfirm = timeOffItem
        interactor.callApi()
    }


    /** ui update methods **/

    private fun setToolbar() {
        setMainToolbar(
            this,
            getString(R.string.time_off_request),
            R.drawable.ic_arrow_left,
            R.drawable.ic_bottomnav_menu,
            null,
            { popFragment() },
            { (activity as MainActivity).openCloseDrawer() },
            null
        )
    }

    /**
     * Header text is trimmed, with orDefault covering null values; five detail rows are appended
     * to dataList in display order and then pushed to the adapter.
     */
    override fun setData(data: TimeOffApprovalViewModel) {
        viewBinding.userTitleTxt.text = data.username?.trim().orDefault()
        viewBinding.userDesignationTxt.text = data.position?.trim().orDefault()
        UIHelper().setGlideImage(requireContext(), data.imageUrl, viewBinding.profileUserIcon, false)

        addItem(getString(R.string.type), data.timeOffType.trim())
        addItem(getString(R.string.day_part), data.dayPart.trim())
        addItem(getString(R.string.duration), data.duration.trim())
        addItem(getString(R.string.request_message), data.reqMsg.trim())
        addItem(getString(R.string.submitted_on), data.createdOn.trim())

        // The adapter is normally created in setViews; the else branch creates it if setData
        // arrives before that.
        if (this::timeOffConfirmationAdapter.isInitialized) {
            timeOffConfirmationAdapter.updateList(dataList)
        } else {
            setDataRV()
            timeOffConfirmationAdapter.updateList(dataList)
        }
    }

    val dataList = arrayListOf<TitleSubtitleModel>()

    /**
     * The subtitle is trimmed here as well; txtClr stays null unless a caller passes a colour.
     */
    private fun addItem(title: String, subtitle: String, txtClr: String? = null) {
        val itemList = TitleSubtitleModel(
            null,
            title,
            subtitle.trim(),
            txtClr
        )
        dataList.add(itemList)
    }

    /**
     * On success the banner, the list refresh for ALL_REQUEST and the pop happen only while the
     * fragment is added and visible, so a late response does nothing on screen; a null result
     * always goes to the error path.
     */
    override fun responseResult(result: TimeOffConfirm?, error: ErrorModel?) {
        if (result != null) {
            val id = result.id
            if (isVisible && isAdded) {
                showBanner(getString(R.string.saved_success), true)
                listener?.timeOffRequestsRefresh(id, ETimeOffTab.ALL_REQUEST)
                popFragment()
            }
        } else {
            showErrorMsg(error)
        }
    }

    /**
     * Each Errors entry whose lower-cased key contains "message" has its first value shown; then
     * the String overload clears errorList and shows Message or the generic text. For example,
     * Errors {"ResponseMessage": ["Too long"]} with Message "Invalid" ends with the list holding
     * only "Invalid" and the field showing "Invalid"; with Message "" the list is hidden but the
     * field keeps "Too long".
     */
    private fun showErrorMsg(error: ErrorModel?) {
        errorList.clear()
        error?.Errors?.map {
            val key = it.key?.lowercase()
            if (key?.contains("message") == true) {
                val value = it.value?.first() ?: getString(R.string.errorMsg)
                viewBinding.approvalCommentView.errorString = value
                errorList.add(value)
                errorListAdapter.updateList(errorList)
                viewBinding.errorRV.setViewVisibility(errorList.isNotEmpty())
            }
        }
        showErrorMsg(error.orDefault().Message ?: getString(R.string.errorMsg))
        viewBinding.errorRV.setViewVisibility(errorList.isNotEmpty())
    }

    /**
     * Only a non-blank message is shown, on both the comment field and the list; a blank one hides
     * the list but leaves any inline error already on the comment field.
     */
    private fun showErrorMsg(errorMsg: String) {
        errorList.clear()
        if (!errorMsg.isBlank()) {
            viewBinding.approvalCommentView.errorString = errorMsg
            errorList.add(errorMsg)
            errorListAdapter.updateList(errorList)
            viewBinding.errorRV.setViewVisibility(errorList.isNotEmpty())
        } else {
            viewBinding.errorRV.setViewVisibility(errorList.isNotEmpty())
        }
    }

    /**
     * resetView reads the binding, so it must run before _viewBinding is nulled.
     */
    override fun onDestroyView() {
        resetView()
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Here the mode ends as ADJUST_NOTHING, unlike resetView, which leaves ADJUST_RESIZE.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onDestroy()
    }

    private fun resetView() {
        // Hiding the keyboard needs both the binding and VaultApplication.activity to be a
        // MainActivity; otherwise it throws.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        UIHelper().hideSoftKeyboard(viewBinding.approvalCommentView.findViewById<EditText>(com.alnoria.R.id.editable_text_subtitle), VaultApplication.activity as MainActivity)
    }

    /**
     * Tapping an error entry removes the error list view through UIHelper.
     */
    override fun onErrorClick() {
        UIHelper().removeErrorView(viewBinding.errorRV)
    }

    /**
     * Required by OnCellClickListener; cell clicks have no effect on this screen.
     */
    override fun setOnCellClickListener(model: CompanyBankAccountItem) {
    }

    /**
     * Runs once from onCreateView, after the binding exists, and gives both action buttons the
     * same font size and height.
     */
    private fun setFontSize() {
        viewBinding.userTitleTxt.setSubtitleFontSize()
        viewBinding.userDesignationTxt.setDetailsFontSize()
        viewBinding.profileUserIcon.setHeaderIconSize()
        viewBinding.timeOffDeclineButton.setDetailsFontSize()
        viewBinding.timeOffApproverButton.setDetailsFontSize()
        viewBinding.timeOffDeclineButton.setConfirmationButtonHeight()
        viewBinding.timeOffApproverButton.setConfirmationButtonHeight()
    }

}
