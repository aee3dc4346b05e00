/*
 * Shows one time-off request's details, its approvers and the users to notify, and offers edit or
 * cancel actions that depend on the request's status. onCreateView inflates the binding, seeds
 * eight blank approver rows, builds the details card (empty until a model arrives), sets the
 * toolbar and routes system back to popFragment. Later, setupData, fetchTimeOffApprover,
 * responseUsers, updateUserRef and responseCancelResult deliver results; setupData attaches the
 * adapters and starts the shimmers that the approver and user callbacks stop. Subscriber ids from
 * the list item are matched against received users to fill notifyList, and responseUsers also
 * builds timeOffModel, which the edit and cancel actions use. Errors passed to these callbacks are
 * shown in the error list view.
 */
package com.alnoria.android.scenes.time_off.time_off_details_mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.orhanobut.logger.Logger
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentTimeOffDetails2Binding
import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EnumTimeOffStatus
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewSmallIcon3Height
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.models.TitleSubtitleModel
import com.alnoria.android.scenes.dashboard.OnCellClickListener
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.TimeOffStatusModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.CreateEditTimeOffFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffApproverItem
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffDetailsViewModel
import com.alnoria.android.scenes.time_off.time_off_details.view.TimeOffDetailsDisplayLogic
import com.alnoria.android.scenes.time_off.time_off_details.view.adapter.ApproverAdapter
import com.alnoria.android.scenes.time_off.time_off_details.view.adapter.NotifyUserListAdapter
import com.alnoria.android.scenes.time_off.time_off_details.view.adapter.TimeOfDetailsAdapter
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListViewModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.ETimeOffTab
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffRefreshList

/**
 * The request arrives through the constructor as data. timeOffAvailable only feeds the type row's
 * day-count suffix, and backPress is told after each pop.
 */
class TimeOffDetailsFragment(
    val data: TimeOffListItem?,
    private val timeOffAvailable: Double,
    val refreshListener: TimeOffRefreshList?,
    val backPress: OnBackPressInterface
) : BaseFragment(),
    OnErrorClickListener,
    TimeOffDetailsDisplayLogic,
    OnCellClickListener,
    OnBackPressInterface {

    // PRIVATE PROPERTIES
    private var _viewBinding: FragmentTimeOffDetails2Binding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !! assertion.
     */
    private val viewBinding: FragmentTimeOffDetails2Binding get() = _viewBinding!!
    private lateinit var approverAdapter: ApproverAdapter
    private lateinit var notifyUserAdapter: NotifyUserListAdapter
    private lateinit var errorListAdapter: ErrorListAdapter
    /**
     * Both shimmer layouts are assigned only in setupData's online branch, so code that touches
     * them must run after it.
     */
    private lateinit var approverShimmerLayout: ShimmerFrameLayout
    private lateinit var notifyShimmerLayout: ShimmerFrameLayout

    private lateinit var timeOfDetailsAdapter: TimeOfDetailsAdapter
    /**
     * Taken from the binding's error view; the safe calls on it make error display do nothing
     * before the view exists.
     */
    private var customErrorRecyclerView: RecyclerView? = null

    // PUBLIC PROPERTIES
    var model: TimeOffDetailsViewModel? = null

    /**
     * Starts with eight blank items from fetchDefaultData and is handed to approverAdapter;
     * fetchTimeOffApprover clears and refills it.
     */
    private val timeOffApprovers = arrayListOf<TimeOffApproverItem>()
    /**
     * Ids of users subscribed to notifications, read from the list item in setData.
     */
    private var notifyUserIdList = arrayListOf<String>()
    /**
     * Users received so far; responseUsers appends to it while updateUserRef replaces it.
     */
    private val userRefList = arrayListOf<NotifyUserModel>()
    /**
     * Users from userRefList whose id is in notifyUserIdList, in the id list's order and without
     * duplicates; handed to notifyUserAdapter.
     */
    private var notifyList = arrayListOf<NotifyUserModel>()
    /**
     * Messages currently shown; each showErrorMsg call clears it first, so only the latest error
     * is visible.
     */
    private var errorList = arrayListOf<String>()
    /**
     * Built by setTimeOffListView once users arrive. It is null before then; the cancel dialogs
     * check for that, and the edit screen receives whatever value it holds.
     */
    internal var timeOffModel: TimeOffListViewModel? = null
    /**
     * Rows of the details card: status, type, day part, duration and request message.
     */
    private var timeOfDetailsList = arrayListOf<TitleSubtitleModel>()

    /**
     * Starts with the fragment's own toString as its first value. setTimeOffListView replaces it
     * with the request id, message and CANCELLED status, and the cancel dialog writes the user's
     * text into responseMessage.
     */
    var timeOffStatusModel = TimeOffStatusModel(toString(), null, null)
// METHODS
    // LIFECYCLE
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // INSTANTIATE
        _viewBinding = FragmentTimeOffDetails2Binding.inflate(inflater, container, false)
        // The error adapter must exist before setData or any callback can reach showErrorMsg.
        errorListAdapter = ErrorListAdapter(requireContext(), errorList, this@TimeOffDetailsFragment)
        customErrorRecyclerView = with(viewBinding) { errorView.errorRecyclerView }
        customErrorRecyclerView?.setRV(errorListAdapter)

        // FETCH DEFAULT DATA
        setData(data)
        getUserData()
        // Runs while model is still null, so the details list ends empty and its view hidden until
        // setupData rebuilds it.
        setTimeOfDetailsListRecyclerView()
        setToolbar()
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed; while the view exists, system back goes through popFragment.
        activity?.onBackPressedDispatcher?.apply {
            this.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        popFragment()
                    }
                }
            )
        }
        setFontSize()
        return viewBinding.root
    }

    override fun onDestroyView() {
        // The binding is released before super so the destroyed view isn't held; viewBinding
        // throws after this.
        _viewBinding = null
        super.onDestroyView()
    }

    // FLOW METHODS
    private fun setData(timeOffListData: TimeOffListItem?) {
        // DEFAULT DATA
        fetchDefaultData()
        // A null data or a missing subscriber list leaves the id list empty; only string ids
        // are kept.
        notifyUserIdList = (timeOffListData?.notificationSubscribers as? List<*>)
            ?.filterIsInstance<String>()?.toCollection(arrayListOf()) ?: arrayListOf()

        // ADAPTERS
        approverAdapter = ApproverAdapter(requireContext(), timeOffApprovers)
        notifyUserAdapter = NotifyUserListAdapter(requireContext(), notifyList)
    }

    // SHIMMER DATA
    private fun fetchDefaultData() {
        // 0..7 is inclusive, giving eight blank approvers that fill the approver row until
        // fetchTimeOffApprover clears them.
        for (item in 0..7) {
            val dummyData =
                TimeOffApproverItem(
                    "",
                    "",
                    "",
                    ""
                )
            timeOffApprovers.add(dummyData)
        }
    }

    // UI SETTING
    private fun setToolbar() {
        // Captured once, outside the network callback, and compared with the request's start date
        // below.
        val todayDate = DateHelper().fetchTodayDateTime()
        // Online, the toolbar depends on status: pending requests get edit and cancel, approved
        // requests that haven't started get cancel only, and the rest get the drawer menu.
        // Offline, only the back arrow is shown.
        checkNetworkAndExecute(isShowAlert = false, connection = {
            requireActivity().runOnUiThread {
                // A null data fails both status checks and falls through to the last branch.
                if (data?.timeOffStatusId == EnumTimeOffStatus.PENDING.status) {
                    val title = getString(R.string.time_off_detail)
                    setMainToolbar(
                        this@TimeOffDetailsFragment,
                        title,
                        R.drawable.ic_arrow_left,
                        R.drawable.ic_baseline_edit_24,
                        R.drawable.ic_remove_circle_outline_black_24dp,
                        { popFragment() },
                        {
                            // The edit screen gets timeOffModel, which is still null if
                            // responseUsers has not run yet. It also gets this fragment, whose
                            // onBackPress rebuilds this toolbar.
                            val createEditTimeOffFragment =
                                CreateEditTimeOffFragment(
                                    timeOffModel,
                                    refreshListener,
                                    backPress,
                                    true,
                                    this@TimeOffDetailsFragment
                                )
                            FragmentHelper(parentFragmentManager)
                                .addFragment(
                                    R.id.container,
                                    createEditTimeOffFragment,
                                    "createTimeoff"
                                )
                        },
                        {
                            // The dialog's text is kept only when timeOffModel exists, and only
                            // then is the activity's loader switched on.
                            AlertHelper().setAlertDialogWithListener(requireContext()) { it ->
                                if (timeOffModel != null) { //cancel
                                    timeOffStatusModel.responseMessage = it
                                    isLoading(true)
                                }
                            }
                        }
                    )
                } else if (data?.timeOffStatusId == EnumTimeOffStatus.APPROVED.status &&
                    DateHelper().numberOfDays(todayDate, data.dateFrom.orEmpty()) > 0
                ) {
                    // Reached for approved requests where numberOfDays from today to dateFrom is
                    // positive; this branch offers cancel but not edit.
                    setMainToolbar(
                        this@TimeOffDetailsFragment,
                        getString(R.string.time_off_detail),
                        R.drawable.ic_arrow_left,
                        null,
                        R.drawable.ic_remove_circle_outline_black_24dp,
                        { popFragment() },
                        null,
                        {
                            AlertHelper().setAlertDialogWithListener(requireContext()) { it ->
                                if (timeOffModel != null) { //cancel
                                    timeOffStatusModel.responseMessage = it
                                    isLoading(true)
                                }
                            }
                        }
                    )
                } else {
                    val title = getString(R.string.time_off_detail)
                    // The fallback toolbar's right icon opens MainActivity's drawer, so this
                    // branch needs a MainActivity host.
                    setMainToolbar(
                        this@TimeOffDetailsFragment,
                        title,
                        R.drawable.ic_arrow_left,
                        R.drawable.ic_bottomnav_menu,
                        null,
                        { popFragment() },
                        { (activity as MainActivity).openCloseDrawer() },
                        null
                    )
                }
            }
        }, noConnection = {
            setMainToolbar(
                this@TimeOffDetailsFragment,
                getString(R.string.time_off_detail),
                R.drawable.ic_arrow_left,
                null,
                null,
                { popFragment() }
            )
        })
    }


    /**
     * Rebuilds the details card from model, creating a new adapter on every call. With model null,
     * the list is cleared and the view hidden.
     */
    private fun setTimeOfDetailsListRecyclerView() {
        timeOfDetailsAdapter = TimeOfDetailsAdapter(requireContext(), timeOfDetailsList.orDefault())
        with(viewBinding) {
            with(timeOfDetailsView) {
                setRV(timeOfDetailsAdapter)
                setViewVisibility(isVisible = true)
            }
        }
        timeOfDetailsList.clear()
        model?.let {
            val status = TitleSubtitleModel(
                null,
                "",
                "",
                null
            )
            status.headerTitle = resources.getString(R.string.status)
            // model.timeOffStatus is used as an index into EnumTimeOffStatus.values(), so it must
            // be a valid ordinal; for example, 0 selects the first declared constant's title and
            // color.
            status.description =
                EnumTimeOffStatus.values()[model!!.timeOffStatus].title.orDefault()
            status.textColor = EnumTimeOffStatus.values()[model!!.timeOffStatus].color
            timeOfDetailsList.add(status)
            val type = TitleSubtitleModel(
                null,
                "",
                "",
                null
            )
            type.headerTitle = resources.getString(R.string.type)
            // The type row carries the available-days text from fetchTimeOffType when
            // timeOffAvailable is positive.
            type.description = fetchTimeOffType(model!!).orDefault()
            timeOfDetailsList.add(type)
            val day = TitleSubtitleModel(
                null,
                "",
                "",
                null
            )
            day.headerTitle = resources.getString(R.string.day_part)
            day.description = model!!.timeOffDayPart
            timeOfDetailsList.add(day)
            // Drops a ".0" that follows a digit and isn't followed by another digit: "8.0" becomes
            // "8" and "10.0 h" becomes "10 h", while "1.5" and "2.05" stay as they are.
            val duration = model!!.duration.replace(Regex("(\\d)\\.0(?!\\d)"), "$1")
            val durationItem = TitleSubtitleModel(
                null,
                "",
                "",
                null
            )
            durationItem.headerTitle = resources.getString(R.string.duration)
            durationItem.description = duration
            timeOfDetailsList.add(durationItem)
            val message = TitleSubtitleModel(
                null,
                "",
                "",
                null
            )
            message.headerTitle = resources.getString(R.string.request_message)
            message.description = model?.message.orDefault()
            timeOfDetailsList.add(message)
        }


        timeOfDetailsAdapter.updateList(timeOfDetailsList.orDefault())
        // The card is shown only when at least one row was built, which happens only once model is
        // set.
        viewBinding.timeOfDetailsView.setViewVisibility(timeOfDetailsList?.isNotEmpty().orDefault())
    }

    /**
     * Does nothing when the fragment is no longer added.
     */
    override fun setupData(vm: TimeOffDetailsViewModel) {
        // INIT
        if (isAdded) {
            this@TimeOffDetailsFragment.model = vm
            // Must run after model is assigned, otherwise the card stays empty.
            setTimeOfDetailsListRecyclerView()

            // CHECK INTERNET
            checkNetworkAndExecute(isShowAlert = false,
                connection = {
                    // INIT
                    approverShimmerLayout = with(viewBinding) { approverShimmerLayout }
                    approverShimmerLayout.showShimmer(true)
                    approverShimmerLayout.startShimmer()
                    notifyShimmerLayout = with(viewBinding) { notifyShimmerLayout }
                    notifyShimmerLayout.showShimmer(true)
                    notifyShimmerLayout.startShimmer()
                }
            )

            // APPROVER ADAPTER
            with(viewBinding) {
                // The adapters are attached whether or not the network check passed, so the eight
                // blank approvers also show offline.
                with(timeOffApproversRv) {
                    adapter = approverAdapter
                }
            }

            // NOTIFY USER ADAPTER
            with(viewBinding) {
                with(timeOffNotifyUsersRv) {
                    adapter = notifyUserAdapter
                }
            }

            // SET LAYOUT MANAGER - LIST
            with(viewBinding) {
                // Both lists scroll horizontally.
                with(timeOffApproversRv) { layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
                with(timeOffNotifyUsersRv) { layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
            }
        }
    }

    override fun responseCancelResult(result: TimeOffStatusModel?, error: ErrorModel?) {
        // On success, refreshes the MY_REQUEST tab for the current year, shows a banner and leaves
        // the screen. Here the loader is switched off only on failure.
        if (result != null){
            refreshListener?.onRefresh(ETimeOffTab.MY_REQUEST, 0, DateHelper().getCurrentYear(), true)
            showBanner(getString(R.string.cancel_timeOff_success), true)
            popFragment()
        }else{
            val errorModel = error.orDefault()
            isLoading(false)
            showErrorMsg(errorModel)//cancel time off
        }
    }

    override fun responseUsers(result: List<NotifyUserModel>?, error: ErrorModel?) {
        // The isAdded check guards only the UI work; setTimeOffListView below runs either way.
        if (isAdded) {
            requireActivity().runOnUiThread {
                // notifyShimmerLayout is only assigned in setupData's online branch, so it is
                // stopped only when that branch has run.
                if (::notifyShimmerLayout.isInitialized) {
                    // Stops the notify shimmer and hides it.
                    notifyShimmerLayout.stopShimmer()
                    notifyShimmerLayout.showShimmer(false)
                    notifyShimmerLayout.hideShimmer()
                }
                if (result != null) {
                    // Appends rather than replaces, so repeated calls accumulate users; the
                    // contains check keeps notifyList's entries unique.
                    userRefList.addAll(result.orDefault())
                    // The outer loop over ids keeps notifyList in subscriber order: ids [a, b]
                    // with users [b, a, c] give [a, b].
                    notifyUserIdList.forEach { notifyId ->
                        userRefList.forEach { userRef ->
                            if (userRef.id == notifyId && !notifyList.contains(userRef)) notifyList.add(userRef)
                        }
                    }
                    // The notify section is hidden when no subscriber matched.
                    with(viewBinding) { notifyLayout.setViewVisibility(notifyList?.isNotEmpty().orDefault()) }

                    notifyUserAdapter.notifyDataSetChanged()
                } else {
                    showErrorMsg(error)
                }
            }
        }
        // Runs after every response, with or without users or an attached view, so timeOffModel is
        // set whenever data is non-null.
        setTimeOffListView(data)
    }

    /**
     * Does nothing when data is null, leaving timeOffModel null and timeOffStatusModel unchanged.
     */
    private fun setTimeOffListView(data: TimeOffListItem?) {
        data?.let {
            // The built model takes notifyList as its last argument.
            timeOffModel = TimeOffListViewModel(
                    it.id,
                    it.employeeId,
                    it.timeOffType,
                    it.requestMessage,
                    it.dateFrom,
                    it.dateTo,
                    it.timeOffHours,
                    it.workingDayHours,
                    it.timeOffStatusId,
                    it.timeOffDayPartId,
                notifyList
                )
        // Sets the status model to the request's id and message with CANCELLED as the status; the
        // cancel dialog later adds its own text.
        timeOffStatusModel = TimeOffStatusModel(it.id, it.requestMessage, EnumTimeOffStatus.CANCELLED.status)
        }
    }

    override fun fetchTimeOffApprover(approvers: List<TimeOffApproverItem>?, error: ErrorModel?) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                // Uses approverShimmerLayout without an initialization check, so it relies on
                // setupData's online branch having run first.
                approverShimmerLayout.stopShimmer()
                approverShimmerLayout.showShimmer(false)
                approverShimmerLayout.hideShimmer()
                if (approvers != null) {
                    // Clearing removes the eight blank items before the real approvers are added.
                    timeOffApprovers.clear()
                    timeOffApprovers.addAll(approvers)

                    // The notify adapter is refreshed as well, right after the approvers.
                    approverAdapter.notifyDataSetChanged()

                    // REFRESH
                    notifyUserAdapter.notifyDataSetChanged()
                } else {
                    showErrorMsg(error)
                }
            }
        }
    }

    /**
     * Unlike responseUsers, replaces both userRefList and notifyList. It leaves the notify
     * section's visibility and the shimmer untouched and has no isAdded check.
     */
    override fun updateUserRef(result: List<NotifyUserModel>?) {
        userRefList.clear()
        userRefList.addAll(result.orDefault())
        notifyList.clear()
        notifyUserIdList.forEach { notifyId ->
            userRefList.forEach { userRef ->
                if (userRef.id == notifyId && !notifyList.contains(userRef)) notifyList.add(userRef)
            }
        }
        notifyUserAdapter.notifyDataSetChanged()
    }

    /**
     * Re-runs setToolbar, so the toolbar is rebuilt for this screen whenever another screen
     * reports a back press to it.
     */
    override fun onBackPress() {
        setToolbar()
    }

    override fun onErrorClick() {
        // Hands the error list view to UIHelper to remove.
        customErrorRecyclerView?.let { UIHelper().removeErrorView(it) }
    }

    // UTILS
    private fun setFontSize() {
        viewBinding.simpleTextTitle.setHeaderFontSize()

        viewBinding.timeOffApproversRv.setViewSmallIcon3Height()
    }

    override fun setOnCellClickListener(model: CompanyBankAccountItem) {
    }

    // NAVIGATION METHODS
    internal fun popFragment() {
        // parentFragmentManager throws IllegalStateException when the fragment has no manager;
        // that is caught here and logged, and in that case backPress is not told.
        try {
            parentFragmentManager.popBackStack()
            backPress.onBackPress()
        } catch (e: Exception) {
            Logger.e(e.message ?: e.localizedMessage)
        }
    }

    private fun getUserData() {
    }

    private fun fetchDays(): String {
        // Builds "(N day)" or "(N days)" from timeOffAvailable printed as a Double: 2.5 gives
        // "(2.5 days)", and 1.0 gives "(1.0 day)" because only values above 1.0 take the plural.
        return "(".plus(timeOffAvailable).plus(" ").plus(if (timeOffAvailable > 1.00) {
            "days"
        } else {
            "day"
        }).plus(")")
    }

    private fun fetchTimeOffType(vm: TimeOffDetailsViewModel): String? {
        // Adds " (N days) ", with a space on each side, when timeOffAvailable is positive; zero or
        // negative values return the bare type.
        return vm.timeOffType.plus(if (timeOffAvailable > 0.0) {
            " ".plus(fetchDays()).plus(" ")
        } else { "" })
    }
    /**
     * Each entry adds its first message to the list, so after the loop every entry's message is
     * shown.
     */
    private fun showErrorMsg(error: ErrorModel?) {
        // Starts from an empty list so only this error's messages show.
        errorList.clear()
        // Falls back to Message, then the generic string, when Errors is null or empty.
        if (error?.Errors?.isNotEmpty().orDefault()) {
            error?.Errors?.forEach { entry ->
                if (entry.key?.lowercase()?.contains("message") == true) {
                    // A null value list adds the generic message.
                    errorList.add(entry.value?.first() ?: getString(R.string.errorMsg))
                    errorListAdapter.updateList(errorList)
                    customErrorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
                } else {
                    errorList.add(entry.value?.first() ?: getString(R.string.errorMsg))
                    errorListAdapter.updateList(errorList)
                }
                customErrorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
            }
        } else {
            showErrorMsg(error?.Message ?: getString(R.string.errorMsg))
            customErrorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
        }
    }

    /**
     * A blank message leaves errorList empty and hides the error view.
     */
    private fun showErrorMsg(errorMsg: String) {
        errorList.clear()
        if (!errorMsg.isBlank()) {
            errorList.add(errorMsg)
            errorListAdapter.updateList(errorList)
            customErrorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
        } else {
            customErrorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
        }
    }

    /**
     * Casts the host to MainActivity, so this needs that activity; the loader belongs to the
     * activity, not this fragment.
     */
    fun isLoading(isLoading: Boolean) {
        (activity as MainActivity).isLoading(isLoading = isLoading)
    }
}
