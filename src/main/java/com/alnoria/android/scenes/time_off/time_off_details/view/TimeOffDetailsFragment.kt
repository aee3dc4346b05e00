/*
 * Shows the details of one time-off request and lets the user edit or cancel it. onCreateView
 * wires a fragment → interactor → presenter → fragment loop and gives the interactor the request.
 * It then asks for the user list, and the presenter answers through setupData,
 * fetchTimeOffApprover, responseUsers and responseCancelResult. Approvers and notified users live
 * in lists that their adapters hold and redraw when the callbacks refill them. The toolbar's icons
 * depend on the request's status and start date. Cancel and edit act on models that responseUsers
 * builds at its end.
 */
package com.alnoria.android.scenes.time_off.time_off_details.view

import android.content.Context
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
import com.alnoria.android.databinding.FragmentTimeOffDetailsBinding
import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EnumTimeOffStatus
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setRV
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
import com.alnoria.android.scenes.time_off.time_off_details.TimeOffDetailsInteractor
import com.alnoria.android.scenes.time_off.time_off_details.TimeOffDetailsRouter
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffApproverItem
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffDetailsPresenter
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffDetailsViewModel
import com.alnoria.android.scenes.time_off.time_off_details.view.adapter.ApproverAdapter
import com.alnoria.android.scenes.time_off.time_off_details.view.adapter.NotifyUserListAdapter
import com.alnoria.android.scenes.time_off.time_off_details.view.adapter.TimeOfDetailsAdapter
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListViewModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.ETimeOffTab
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffRefreshList

/**
 * data is the request shown. timeOffAvailable is appended to the type row, refreshListener is told
 * to reload after a cancel, and backPress is told after this fragment is popped.
 */
class TimeOffDetailsFragment(
    val data: TimeOffListItem?,
    private val timeOffAvailable: Double,
    private val refreshListener: TimeOffRefreshList?,
    private val backPress: OnBackPressInterface
) : BaseFragment(), OnErrorClickListener,
    TimeOffDetailsDisplayLogic, OnCellClickListener, OnBackPressInterface {

    /**
     * Set only by setupData, and setTimeOfDetailsListRecyclerView builds rows only when it is
     * non-null.
     */
    var model: TimeOffDetailsViewModel? = null
    private var timeOffModel: TimeOffListViewModel? = null

    private var _viewBinding: FragmentTimeOffDetailsBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _viewBinding is null then.
     */
    private val viewBinding: FragmentTimeOffDetailsBinding
        get() = _viewBinding!!

    private lateinit var timeOfDetailsAdapter: TimeOfDetailsAdapter
    private lateinit var approverAdapter: ApproverAdapter
    private lateinit var errorListAdapter: ErrorListAdapter
    private lateinit var notifyUserAdapter: NotifyUserListAdapter
    private lateinit var interactor: TimeOffDetailsInteractor

    private lateinit var approverShimmerLayout: ShimmerFrameLayout
    private lateinit var notifyShimmerLayout: ShimmerFrameLayout

    /**
     * The same instance is held by approverAdapter. fetchDefaultData seeds eight blank items, and
     * fetchTimeOffApprover clears and refills the list in place, so the adapter sees the change.
     */
    private val timeOffApprovers: ArrayList<TimeOffApproverItem> = ArrayList()
    /**
     * Ids of the users to notify, copied from the request in setData. An absent list becomes
     * empty.
     */
    private var notifyUserIdList: ArrayList<String> = ArrayList()
    /**
     * Every user received by responseUsers. updateUserRef replaces its contents.
     */
    private val userRefList: ArrayList<NotifyUserModel> = ArrayList()
    /**
     * The users from userRefList whose id is in notifyUserIdList. The list is shown by
     * notifyUserAdapter and handed to timeOffModel as its subscribers.
     */
    private var notifyList: ArrayList<NotifyUserModel> = ArrayList()

    private var errorList: ArrayList<String> = ArrayList()
    private var customErrorRecyclerView: RecyclerView? = null

    private var timeOfDetailsList: ArrayList<TitleSubtitleModel> = arrayListOf()
    private var router: TimeOffDetailsRouter? = null

    /**
     * setTimeOffListView replaces this with a model built from the request's id and message and
     * the CANCELLED status id. The cancel dialogs send that model.
     */
    var timeOffStatusModel: TimeOffStatusModel = TimeOffStatusModel(toString(), null, null)
    private var appContext: Context? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentTimeOffDetailsBinding.inflate(inflater, container, false)
        appContext = VaultApplication.appContext
        // Must run before setData and getUserData, which use the lateinit interactor.
        setup()
        errorListAdapter = ErrorListAdapter(requireContext(), errorList, this)
        customErrorRecyclerView = viewBinding.errorView.errorRecyclerView
        customErrorRecyclerView?.setRV(errorListAdapter)
        setData(data)
        getUserData()
        setTimeOfDetailsListRecyclerView()
        setToolbar()
        // Tied to viewLifecycleOwner, so the callback is removed with the view. While the view
        // exists, system back goes through popFragment.
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popFragment()
                }
            })
        setFontSize()
        return viewBinding.root
    }

    override fun onDestroyView() {
        _viewBinding = null
        super.onDestroyView()
    }

    private fun setData(it: TimeOffListItem?) {
        // The eight blank approvers give the approver list rows to draw before the real approvers
        // arrive.
        fetchDefaultData()
        notifyUserIdList = ArrayList(it?.notificationSubscribers.orEmpty())
        approverAdapter = ApproverAdapter(requireContext(), timeOffApprovers)

        notifyUserAdapter = NotifyUserListAdapter(requireContext(), notifyList)
        // The interactor keeps its own timeOffData when the request is null, but setData is still
        // called.
        if (data != null) interactor.timeOffData = data
        interactor.setData()
    }

    /**
     * Builds the cycle: interactor → presenter → this fragment. The router gets this fragment and
     * reads from the interactor as its dataStore.
     */
    private fun setup() {
        val interactor = TimeOffDetailsInteractor()
        val presenter = TimeOffDetailsPresenter()
        val router = TimeOffDetailsRouter()
        this.interactor = interactor
        this.router = router
        interactor.presenter = presenter
        presenter.fragment = this
        router.fragment = this
        router.dataStore = interactor
    }

    private fun getUserData() {
        interactor.getUsers()
    }

    /**
     * isAdded guards against a callback arriving after detach, since requireContext and the view
     * would fail then.
     */
    override fun setupData(vm: TimeOffDetailsViewModel) {
        if (isAdded) {
            model = vm
            // Shimmer fields are assigned only inside this block, which is why responseUsers
            // checks notifyShimmerLayout with isInitialized. The approver request is made here, so
            // fetchTimeOffApprover follows it.
            checkNetworkAndExecute(false, {
                approverShimmerLayout = viewBinding.approverShimmerLayout
                approverShimmerLayout.showShimmer(true)
                approverShimmerLayout.startShimmer()

                notifyShimmerLayout = viewBinding.notifyShimmerLayout
                notifyShimmerLayout.showShimmer(true)
                notifyShimmerLayout.startShimmer()
                interactor.fetchTimeOffApprover(false)
            })
            viewBinding.apply {
                timeOffApproversRv.adapter = approverAdapter
                timeOffNotifyUsersRv.adapter = notifyUserAdapter

                timeOffApproversRv.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                timeOffNotifyUsersRv.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }

    /**
     * Example: type "Vacation" with timeOffAvailable 2.5 gives "Vacation (2.5 days) ", with a
     * trailing space. With 0 or less it gives just "Vacation".
     */
    private fun fetchTimeOffType(vm: TimeOffDetailsViewModel): String {

        return "${vm.timeOffType}${if (timeOffAvailable > 0.0) " ${fetchDays()} " else ""}"
    }

    private fun fetchDays(): String {
        // The plural starts strictly above 1, so 1.0 gives "(1.0 day)" and 0.5 gives "(0.5 day)".
        val days = if (timeOffAvailable > 1) "days" else "day"
        return "($timeOffAvailable $days)"
    }

    private fun setToolbar() {
        val todayDate: String = DateHelper().fetchTodayDateTime()
        checkNetworkAndExecute(false, {
            requireActivity().runOnUiThread {
                // Three cases. PENDING gets edit and cancel. APPROVED with numberOfDays(today,
                // dateFrom) above 0 gets cancel only. Every other status gets the drawer menu.
                if (data?.timeOffStatusId != EnumTimeOffStatus.PENDING.status) {
                    if (data?.timeOffStatusId == EnumTimeOffStatus.APPROVED.status &&
                        DateHelper().numberOfDays(
                            todayDate, data?.dateFrom.orEmpty()
                        ) > 0
                    ) {
                        setMainToolbar(this,
                            getString(R.string.time_off_detail),
                            R.drawable.ic_arrow_left,
                            null,
                            R.drawable.ic_remove_circle_outline_black_24dp,
                            leftClickListener = { popFragment() },
                            rightClickListener2 = {
                                AlertHelper().setAlertDialogWithListener(requireContext()) {
                                    // timeOffModel is set only at the end of responseUsers, so
                                    // before that a confirmed dialog sends nothing. The dialog's
                                    // text becomes responseMessage, and the loader started here is
                                    // stopped in responseCancelResult.
                                    if (timeOffModel != null) {
                                        timeOffStatusModel.responseMessage = it
                                        this@TimeOffDetailsFragment.isLoading(true)
                                        interactor.callApiForCancel(
                                            timeOffStatusModel
                                        )
                                    }
                                }
                            })
                        // Skips the default menu toolbar below, which would otherwise replace the
                        // cancel toolbar just set.
                        return@runOnUiThread
                    }
                    setMainToolbar(this, getString(R.string.time_off_detail),
                        R.drawable.ic_arrow_left,
                        R.drawable.ic_bottomnav_menu,
                        leftClickListener = { popFragment() },
                        rightClickListener = {
                            (activity as MainActivity).openCloseDrawer()
                        })
                } else {
                    setMainToolbar(this, getString(R.string.time_off_detail),
                        R.drawable.ic_arrow_left,
                        R.drawable.ic_baseline_edit_24,
                        R.drawable.ic_remove_circle_outline_black_24dp,
                        leftClickListener = { popFragment() },
                        rightClickListener = {
                            val fragment = CreateEditTimeOffFragment(
                                timeOffModel,
                                refreshListener,
                                backPress,
                                isFromEditSection = true,
                                fromDetailsBackPress = this
                            )
                            FragmentHelper(parentFragmentManager)
                                .addFragment(R.id.container, fragment, "createTimeoff")
                        },
                        rightClickListener2 = {
                            AlertHelper().setAlertDialogWithListener(requireContext()) {
                                if (timeOffModel != null) {
                                    timeOffStatusModel.responseMessage = it
                                    this@TimeOffDetailsFragment.isLoading(true)
                                    interactor.callApiForCancel(timeOffStatusModel)
                                }
                            }
                        })
                }
            }
        }, {
            // Second block given to checkNetworkAndExecute: a toolbar with only the back arrow.
            setMainToolbar(this, getString(R.string.time_off_detail),
                R.drawable.ic_arrow_left,
                leftClickListener = { popFragment() })
        })


    }

    /**
     * Stops the approver shimmer either way. On success it swaps the placeholders for the real
     * approvers. notifyUserAdapter is redrawn too, though its list is filled by responseUsers.
     */
    override fun fetchTimeOffApprover(approvers: List<TimeOffApproverItem>?, error: ErrorModel?) {
        if (isAdded) requireActivity().runOnUiThread {
            approverShimmerLayout.stopShimmer()
            approverShimmerLayout.showShimmer(false)
            approverShimmerLayout.hideShimmer()
            if (approvers != null) {
                timeOffApprovers.clear()
                timeOffApprovers.addAll(approvers)
                approverAdapter.notifyDataSetChanged()
                notifyUserAdapter.notifyDataSetChanged()
            } else showErrorMsg(error)
        }
    }

    private fun fetchDefaultData() {
        for (i in 1..8) {
            val data = TimeOffApproverItem("", "", "", "")
            timeOffApprovers.add(data)
        }
    }

    /**
     * Clears previous errors first. When Errors is null or empty, it falls back to the string
     * overload with Message, or the generic error text if Message is null.
     */
    private fun showErrorMsg(error: ErrorModel?) {
        errorList.clear()
        // Each entry adds its first message to the list, so after the loop every entry's message
        // is shown.
        if (error?.Errors?.isNotEmpty().orDefault()) {
            error?.Errors?.map {
                if (it.key?.lowercase()?.contains("message").orDefault()) {
                    errorList.add(
                        it.value?.first() ?: getString(R.string.errorMsg)
                    )
                    errorListAdapter.updateList(errorList)
                    customErrorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
                } else {
                    errorList.add(it.value?.first() ?: getString(R.string.errorMsg))
                    errorListAdapter.updateList(errorList)
                }
                customErrorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
            }
        } else {
            showErrorMsg(
                error?.Message ?: getString(R.string.errorMsg)
            )
            customErrorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
        }
    }

    /**
     * A blank message leaves the list empty, which hides the error view.
     */
    private fun showErrorMsg(errorMsg: String) {
        errorList.clear()
        if (errorMsg.isNotBlank()) {
            errorList.add(errorMsg)
            errorListAdapter.updateList(errorList)
            customErrorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
        } else customErrorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
    }

    override fun onErrorClick() {
        customErrorRecyclerView?.let { UIHelper().removeErrorView(it) }
    }

    /**
     * The back stack is popped before backPress is told. Any exception is logged and swallowed,
     * and in that case backPress is not told.
     */
    private fun popFragment() {
        try {
            parentFragmentManager.popBackStack()
            backPress.onBackPress()
        } catch (e: Exception) {
            Logger.e(e.message ?: e.localizedMessage)
        }
    }

    /**
     * Does nothing when data is null. The cancel dialogs and the edit button then work with null
     * or the initial status model.
     */
    private fun setTimeOffListView(data: TimeOffListItem?) {
        data?.let {
            timeOffModel = TimeOffListViewModel(
                id = data.id,
                employeeId = data.employeeId,
                timeOffType = data.timeOffType,
                requestMsg = data.requestMessage,
                dateFrom = data.dateFrom,
                dateTo = data.dateTo,
                hours = data.timeOffHours,
                workingDayHours = data.workingDayHours,
                timeOffStatus = data.timeOffStatusId,
                timeOffDayPart = data.timeOffDayPartId,
                notificationSubscribers = notifyList
            )
            timeOffStatusModel = TimeOffStatusModel(
                id = data.id,
                responseMessage = data.requestMessage,
                timeOffStatusId = EnumTimeOffStatus.CANCELLED.status
            )
        }
    }

    /**
     * Called back through OnBackPressInterface, for example by the edit fragment. It restores this
     * fragment's toolbar.
     */
    override fun onBackPress() {
        setToolbar()
    }

    /**
     * On success it reloads the MY_REQUEST tab through refreshListener, stops the loader, shows a
     * success banner and leaves the screen. On failure it stops the loader and lists the errors.
     */
    override fun responseCancelResult(result: TimeOffStatusModel?, error: ErrorModel?) {
        if (result != null) {
            refreshListener?.onRefresh(
                tabEnum = ETimeOffTab.MY_REQUEST,
                1,
                DateHelper().getCurrentYear(),
                true
            )
            isLoading(isLoading = false)
            showBanner(
                getString(R.string.cancel_timeOff_success),
                isSuccess = true
            )
            popFragment()
        } else {
            val msg = error.orDefault()
            isLoading(isLoading = false)
            showErrorMsg(msg)
        }
    }

    /**
     * Casts activity to MainActivity, so a different or absent host activity throws.
     */
    fun isLoading(isLoading: Boolean) {
        (activity as MainActivity).isLoading(isLoading)
    }

    private fun setTimeOfDetailsListRecyclerView() {
        timeOfDetailsAdapter =
            TimeOfDetailsAdapter(requireContext(), timeOfDetailsList.orDefault())
        viewBinding.timeOfDetailsView.setRV(timeOfDetailsAdapter)
        viewBinding.timeOfDetailsView.setViewVisibility(true)
        // Rows are appended, not replaced, in this order: status, type, day part, duration,
        // request message. Status indexes EnumTimeOffStatus by model.timeOffStatus as an ordinal,
        // so that value must be within the enum's range.
        if (model != null) {
            var timeOfDetails = TitleSubtitleModel(null, "", "", null)
            timeOfDetails.headerTitle = resources.getString(R.string.status)
            timeOfDetails.description =
                enumValues<EnumTimeOffStatus>()[model!!.timeOffStatus].title.orDefault()
            timeOfDetails.textColor =
                enumValues<EnumTimeOffStatus>()[model!!.timeOffStatus].color
            timeOfDetailsList.add(timeOfDetails)
            timeOfDetails = TitleSubtitleModel(null, "", "", null)
            timeOfDetails.headerTitle = resources.getString(R.string.type)
            timeOfDetails.description = fetchTimeOffType(model!!)
            timeOfDetailsList.add(timeOfDetails)
            timeOfDetails = TitleSubtitleModel(null, "", "", null)
            timeOfDetails.headerTitle = resources.getString(R.string.day_part)
            timeOfDetails.description = model!!.timeOffDayPart
            timeOfDetailsList.add(timeOfDetails)
            // Drops a ".0" that follows a digit and is not followed by one. For example, "2.0
            // days" becomes "2 days" and "10.0" becomes "10", but "1.05" stays as it is.
            val duration = model!!.duration.replace(Regex("(\\d)\\.0(?!\\d)"), "$1")
            timeOfDetails = TitleSubtitleModel(null, "", "", null)
            timeOfDetails.headerTitle = resources.getString(R.string.duration)
            timeOfDetails.description = duration
            timeOfDetailsList.add(timeOfDetails)
            timeOfDetails = TitleSubtitleModel(null, "", "", null)
            timeOfDetails.headerTitle = resources.getString(R.string.request_message)
            timeOfDetails.description = model?.message.orDefault()
            timeOfDetailsList.add(timeOfDetails)

        }
        timeOfDetailsAdapter.updateList(timeOfDetailsList.orDefault())
        // Hidden when model was null and no rows were added.
        viewBinding.timeOfDetailsView.setViewVisibility(timeOfDetailsList.isNotEmpty())
    }

    private fun setFontSize() {
        viewBinding.apply {
            simpleTextTitle.setHeaderFontSize()
            timeOffApproversRv.setViewSmallIcon3Height()
        }
    }

    /**
     * Runs on the UI thread and only while the fragment is added. setTimeOffListView at the end
     * runs outside that block, and so may run before the block does.
     */
    override fun responseUsers(result: List<NotifyUserModel>?, error: ErrorModel?) {
        if (isAdded) requireActivity().runOnUiThread {
            if (::notifyShimmerLayout.isInitialized) {
                notifyShimmerLayout.stopShimmer()
                notifyShimmerLayout.showShimmer(false)
                notifyShimmerLayout.hideShimmer()
            }
            if (result != null) {
                // Appends rather than replaces, so users from an earlier call stay in userRefList.
                userRefList.addAll(result.orDefault())
                // Matches each id against every user. notifyList follows the id order: ids [b, a]
                // with users [a, b, c] give [b, a]. The contains check keeps repeated ids or users
                // from adding a user twice.
                for (id in notifyUserIdList) {
                    for (user in userRefList) {
                        if (user.id == id && !notifyList.contains(user))
                            notifyList.add(user)
                    }
                }

                viewBinding.notifyLayout.setViewVisibility(notifyList.isNotEmpty())
                notifyUserAdapter.notifyDataSetChanged()
            } else showErrorMsg(error)
        }
        setTimeOffListView(data)
    }

    /**
     * Replaces userRefList and redraws notifyUserAdapter. notifyList, which that adapter shows, is
     * not rebuilt here.
     */
    override fun updateUserRef(result: List<NotifyUserModel>?) {
        userRefList.clear()
        userRefList.addAll(result.orDefault())
        notifyUserAdapter.notifyDataSetChanged()
    }

    override fun setOnCellClickListener(model: CompanyBankAccountItem) {
        //empty
    }
}
