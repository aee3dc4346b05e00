/*
 * Builds the dashboard screen. For each widget it checks a local on/off preference and the
 * organization's module access, and it requests data only for the widgets that pass both checks.
 * Requests go through a DashboardInteractor, whose presenter calls back into the display methods
 * here; those methods run on the UI thread, fill the widget views, cache the data in fields and
 * store a per-widget empty flag in shared preferences. The counter apiResponseCount advances once
 * per widget slot, either when the widget is skipped or when its response arrives, and
 * hideProgressBar treats six slots as a finished load. Pull-to-refresh repeats the flow for five
 * widgets, and onDestroyView resets the counter and the caches.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnoria.android.R
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.absences.OnAbsencesClickListener
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.OnCellClickListener
import com.alnoria.android.scenes.dashboard.dashboard.DashboardInteractor
import com.alnoria.android.scenes.dashboard.dashboard.DashboardRouter
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.dashboard.dashboard.data.DashboardPresenter
import com.alnoria.android.scenes.dashboard.dashboard.data.DecisionCenterStatsItem
import com.alnoria.android.scenes.dashboard.dashboard.data.PollResponseItem
import com.alnoria.android.scenes.dashboard.dashboard.data.PollWidgetItem
import com.alnoria.android.scenes.dashboard.dashboard.data.TimeTrackingEmployeeStatsModel
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBManager
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.BankAccountWidget
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.DashboardDecisionCenterWidgetView
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.DashboardWidgetAbsencesView
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.EvaluationWidgetView
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.PollWidgetView
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.TimeTrackingStatsView
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.logging.Logger

/**
 * Acts as the display side for the presenter and as the click target for the widget views it owns,
 * passing navigation on to the router.
 */
class DashboardWidgetFragment : BaseFragment(), DashboardDisplayLogic, OnBackPressInterface,
    OnCellClickListener, OnAbsencesClickListener, OnDashboardAbsencesClickListener,
    OnBankAccountClickListener, OnEvaluationsClickListener, RefreshPollsWidget {

    /**
     * Holds the last time tracking result whose minutesToday was non-null; checkForEmptyView reads
     * its minutesThisWeek.
     */
    private var timeTrackingModel: TimeTrackingEmployeeStatsModel? = null
    /**
     * Copy of the last bank account response; a null response leaves it empty.
     */
    private var bankAccounts = ArrayList<CompanyBankAccountItem>()
    /**
     * Copy of the last non-null absences response, handed to the router together with holidays
     * when the absence list is opened.
     */
    internal var absences = ArrayList<AbsenteeStatusModel>()
    /**
     * Holidays from the special-days response; they also count as data when deciding whether the
     * absences widget is shown.
     */
    internal val holidays = ArrayList<SpecialDayModel>()
    /**
     * Polls from the last response, narrowed to the polls that have options when any of them do.
     */
    private val polls = ArrayList<PollWidgetItem>()
    /**
     * Last evaluation stats list, sorted by monthId.
     */
    internal var evaluationStats = ArrayList<EvaluationStats>()

    /**
     * Number of widget slots finished in the current load, whether skipped or answered;
     * hideProgressBar compares it with 6.
     */
    internal var apiResponseCount = 0

    /**
     * Set in setupProperties; every fetch and the poll vote go through it.
     */
    private lateinit var interactor: DashboardInteractor
    /**
     * Set in setupProperties from parentFragmentManager; used for every navigation out of the
     * dashboard.
     */
    internal lateinit var router: DashboardRouter

    lateinit var rootView: View

    /**
     * Preference store that holds the per-widget visibility toggles read by the is...Visible
     * methods; each toggle defaults to true.
     */
    private val sharedPrefHelper = SharedPreferenceHelper("dashboardTimeTrackingDB")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated first because setViews, the display callbacks and hideProgressBar all look up
        // child views through rootView.
        rootView = inflater.inflate(R.layout.fragment_dashboard_widget, container, false)

        setToolbar()
        // Wires the interactor, presenter and fragment; this must happen before fetchData, which
        // uses interactor.
        setupProperties()
        loadDataAndView()
        // With the counter at 0, this hides the swipe layout and turns the activity's loading
        // state on until responses arrive.
        hideProgressBar()

        if (VaultApplication.companyId.isNotStringNullAndBlank())
            // Overwrites the cached companyId with the stored user's companyId, or with an empty
            // string when the user is null; fetchData assigns it again.
            VaultUserManager(requireContext()).getUserInfo { VaultApplication.companyId = it?.companyId.orEmpty() }

        fetchData()

        return rootView
    }

    private fun loadDataAndView() {
        setViews()
    }

    /**
     * Starts the full load of six slots; the counter must be reset before any call below can
     * advance it.
     */
    private fun fetchData() {
        apiResponseCount = 0
        // Turns on the activity's loading state from the main dispatcher; the cast fails if the
        // host activity is not MainActivity.
        CoroutineScope(Dispatchers.Main).launch { (activity as MainActivity).isLoading(true) }
        // Waits for the permission model and then for user info, so companyId is set before
        // callBankAccount reads it.
        VaultUserManager(requireContext()).getOrganizationsSystemPermissionModelInfo { dbPermissionModel ->
            VaultUserManager(requireContext()).getUserInfo { user ->
                VaultApplication.companyId = user?.companyId
                // Each call either starts a request or advances the counter at once. For example,
                // if polls and evaluations are switched off, the counter reaches 2 here, and the
                // four responses bring it to 6.
                callTimeTracking(dbPermissionModel)
                callBankAccount(dbPermissionModel)
                callAbsences(dbPermissionModel)
                callPolls(dbPermissionModel)
                callEval(dbPermissionModel)
                callDecisionCenter(dbPermissionModel)
                // Runs on the UI thread because the permission and user callbacks may arrive on
                // another thread.
                activity?.runOnUiThread { hideProgressBar() }
            }
        }
    }

    /**
     * Called from pull-to-refresh; it reuses the cached companyId and does not refetch decision
     * center data, so that widget keeps its previous content.
     */
    private fun callRefreshApi() {
        // A refresh issues five requests with no decision center call, so the counter starts at 1.
        apiResponseCount = 1
        (activity as MainActivity).isLoading(true)
        // Unlike fetchData, this does not wait for user info before issuing the requests.
        VaultUserManager(requireContext()).getOrganizationsSystemPermissionModelInfo { dbPermissionModel ->
            fetchTimeTrackingFromApi(dbPermissionModel)
            fetchBankAccountFromApi(dbPermissionModel)
            fetchAbsencesAndHolidayFromApi(dbPermissionModel)
            fetchEvaluationStatsFromApi(dbPermissionModel)
            fetchPollsFromApi(dbPermissionModel)
            activity?.runOnUiThread { hideProgressBar() }
        }
    }

    /**
     * Has the same body as callPolls; the call... methods serve the first load and the
     * fetch...FromApi methods serve refresh. Each one advances the counter itself when its widget
     * is hidden.
     */
    private fun fetchPollsFromApi(dbPermissionModel: DBOrganizationSystemPermissionModel?) = when (isPollVisible(dbPermissionModel)) {
        true -> interactor.fetchPollDataFromApi()
        else -> apiResponseCount++
    }

    internal fun callTimeTracking(dbPermissionModel: DBOrganizationSystemPermissionModel?) = when (isTimeTrackingVisible(dbPermissionModel)) {
        // Asks for the stats of the current period, built from DateHelper's current year and
        // month.
        true -> interactor.fetchTimeTrackingFromApi(DateHelper().getCurrentYear() + DateHelper().getMonth())
        else -> apiResponseCount++
    }

    private fun fetchTimeTrackingFromApi(dbPermissionModel: DBOrganizationSystemPermissionModel?) = when (isTimeTrackingVisible(dbPermissionModel)) {
        true -> interactor.fetchTimeTrackingFromApi(DateHelper().getCurrentYear() + DateHelper().getMonth())
        else -> apiResponseCount++
    }

    internal fun callBankAccount(dbPermissionModel: DBOrganizationSystemPermissionModel?) = when (isBankAccountVisible(dbPermissionModel)) {
        // Sends an empty string when companyId is null.
        true -> interactor.fetchBankAccountFromApi(VaultApplication.companyId.orEmpty())
        else -> apiResponseCount++
    }

    private fun fetchBankAccountFromApi(dbPermissionModel: DBOrganizationSystemPermissionModel?) = when (isBankAccountVisible(dbPermissionModel)) {
        true -> interactor.fetchBankAccountFromApi(VaultApplication.companyId.orEmpty())
        else -> apiResponseCount++
    }

    internal fun callAbsences(dbPermissionModel: DBOrganizationSystemPermissionModel?) = when (isAbsencesVisible(dbPermissionModel)) {
        // One request covers both absences and holidays; its two results arrive through
        // displayAbsencesData and displaySpecialDaysData.
        true -> interactor.fetchAbsencesAndHolidayFromApi()
        else -> apiResponseCount++
    }

    private fun fetchAbsencesAndHolidayFromApi(dbPermissionModel: DBOrganizationSystemPermissionModel?) = when (isAbsencesVisible(dbPermissionModel)) {
        true -> interactor.fetchAbsencesAndHolidayFromApi()
        else -> apiResponseCount++
    }

    private fun fetchEvaluationStatsFromApi(dbPermissionModel: DBOrganizationSystemPermissionModel?) = when (isEvalVisible(dbPermissionModel)) {
        true -> interactor.fetchEvaluationStatsFromApi()
        else -> apiResponseCount++
    }

    internal fun callPolls(dbPermissionModel: DBOrganizationSystemPermissionModel?) = when (isPollVisible(dbPermissionModel)) {
        true -> interactor.fetchPollDataFromApi()
        else -> apiResponseCount++
    }

    internal fun callDecisionCenter(dbPermissionModel: DBOrganizationSystemPermissionModel?) = when (isDecisionCenterVisible(dbPermissionModel)) {
        // Only the first load calls this; displayDecisionCenterData advances the counter for this
        // slot.
        true -> interactor.fetchDecisionCenterData()
        else -> apiResponseCount++
    }

    internal fun callEval(dbPermissionModel: DBOrganizationSystemPermissionModel?) = when (isEvalVisible(dbPermissionModel)) {
        true -> interactor.fetchEvaluationStatsFromApi()
        else -> apiResponseCount++
    }

    /**
     * Builds the interactor, presenter and router cycle: the interactor reports to the presenter,
     * and the presenter reports back to this fragment.
     */
    private fun setupProperties() {
        val interactor = DashboardInteractor()
        val presenter = DashboardPresenter()
        val router = DashboardRouter(parentFragmentManager)
        this.interactor = interactor
        this.router = router
        interactor.presenter = presenter
        presenter.fragment = this
    }

    private fun setViews() {
        // Lets the poll widget ask the fragment to store polls and fetch them again through
        // refreshPolls.
        rootView.findViewById<PollWidgetView>(R.id.pollWidgetView).refreshPollsInterface = this
        rootView.findViewById<PollWidgetView>(R.id.pollWidgetView).findViewById<Button>(R.id.pollVoteButton).setOnClickListener {
            val pollResponseItem = rootView.findViewById<PollWidgetView>(R.id.pollWidgetView).pollResponseItem
            // Posts the vote only when the widget holds both a poll id and an option id that are
            // non-blank; otherwise the user sees the not-selected message.
            when (pollResponseItem?.pollId?.isNotBlank() == true && pollResponseItem.pollOptionId?.isNotBlank() == true) {
                true -> interactor.postPollData(pollResponseItem)
                false -> {
                    var messageHeader = String()
                    when (pollResponseItem?.pollId.isNullOrBlank() || pollResponseItem?.pollOptionId.isNullOrBlank()) {
                        true -> messageHeader = getString(R.string.poll_not_selected_msg)
                        false -> {}
                    }
                    // The banner is shown as a failure with the poll_not_selected_msg text.
                    showBanner(msg = messageHeader, isSuccess = false)
                }
            }
        }
        rootView.findViewById<SwipeRefreshLayout>(R.id.dashboard_parent_swipable_layout).setOnRefreshListener {
            // Stops the swipe spinner right away; progress is then shown through the activity's
            // loading state driven by hideProgressBar.
            rootView.findViewById<SwipeRefreshLayout>(R.id.dashboard_parent_swipable_layout).isRefreshing = false
            callRefreshApi()
        }
    }

    /**
     * Each display callback returns without doing anything once the fragment is detached, and
     * otherwise switches to the UI thread before touching views.
     */
    override fun displayTimeTrackingData(
        data: TimeTrackingEmployeeStatsModel?,
        errorModel: ErrorModel?,
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread(Runnable {
                // Only minutesToday decides whether the widget is shown and whether the model is
                // cached; an error banner appears only when that value is missing.
                val isContainData = data?.minutesToday != null
                // Empty flags are written to the "loginDB" preferences through saveIsWidgetEmpty,
                // not to the toggle store.
                saveIsWidgetEmpty("timeTrackingDashboardEmptyDataRef", !isContainData)
                rootView.findViewById<TimeTrackingStatsView>(R.id.timeTrackingView).setViewVisibility(isContainData)
                when {
                    isContainData -> {
                        timeTrackingModel = data
                        data?.let {
                            rootView.findViewById<TimeTrackingStatsView>(R.id.timeTrackingView).timeTrackingModel = it
                        }
                    }
                    errorModel != null -> showBanner(errorModel.Message, false)
                }
                // Advances the counter whether the result is data, an error or nothing at all.
                apiResponseCount++
                hideProgressBar()
            })
        }
    }

    override fun displayAbsencesData(
        absences: List<AbsenteeStatusModel>?,
        errorModel: ErrorModel?,
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread(Runnable {
                // The widget is shown when there is any current or upcoming absence, or when
                // holidays are already loaded; displaySpecialDaysData applies the same rule from
                // the other side, so the order of arrival does not matter.
                val isContainData = isAbsencesVisible(absences) or holidays.orDefault().isNotEmpty()
                saveIsWidgetEmpty("absencesDashboardEmptyDataRef", !isContainData)
                rootView.findViewById<DashboardWidgetAbsencesView>(R.id.absencesWidgetView)
                    .setViewVisibility(isContainData)
                when {
                    absences != null -> {
                        // Copies the list so the cache keeps its own list, separate from the one
                        // given to the widget.
                        val newAbsenceList = ArrayList<AbsenteeStatusModel>().also { it.addAll(absences) }
                        rootView.findViewById<DashboardWidgetAbsencesView>(R.id.absencesWidgetView).clickListener = this
                        rootView.findViewById<DashboardWidgetAbsencesView>(R.id.absencesWidgetView).absences = absences
                        this.absences.clear()
                        this.absences.addAll(newAbsenceList.orDefault())
                    }
                    errorModel != null -> showBanner(errorModel.Message, false)
                }
                absences?.let {
                    // The header click is set only after a non-null response; it routes with the
                    // cached copy and not with the argument.
                    rootView.findViewById<LinearLayout>(R.id.absenceHeaderLayout).setOnClickListener {
                        router.routeToAbsenceListModule(this.absences, holidays, this)
                    }
                }
                // Only this callback advances the counter for the combined absences and holidays
                // request.
                apiResponseCount++
                hideProgressBar()
            })
        }
    }

    /**
     * Counts absences that include today, or that end at least one day after today. Entries
     * missing either date are ignored. This overload is chosen by its list argument, not by the
     * permission model version.
     */
    private fun isAbsencesVisible(absences: List<AbsenteeStatusModel>?): Boolean {
        var futureAbsence = 0
        var currentAbsence = 0
        absences?.forEach {
            if (it.dateFrom != null && it.dateTo != null) {
                val numberOfDays = DateHelper().numberOfDays(DateHelper().getTodayDate(), it.dateTo)
                if (DateHelper().isToday(it.dateFrom, it.dateTo)) {
                    currentAbsence++
                } else if (numberOfDays >= 1) {
                    futureAbsence++
                }
            }
        }
        return (futureAbsence > 0) || (currentAbsence > 0)
    }

    /**
     * Does not advance apiResponseCount, because the absences slot is counted by
     * displayAbsencesData.
     */
    override fun displaySpecialDaysData(
        specialDays: List<SpecialDayModel>?,
        errorModel: ErrorModel?,
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread(Runnable {
                // Uses the cached absences, which may still be empty if the absences result has
                // not arrived yet.
                val isContainData = specialDays.orDefault().isNotEmpty() or isAbsencesVisible(absences)
                saveIsWidgetEmpty("absencesDashboardEmptyDataRef", !isContainData)
                rootView.findViewById<DashboardWidgetAbsencesView>(R.id.absencesWidgetView)
                    .setViewVisibility(isContainData)
                when {
                    specialDays != null -> {
                        holidays.clear()
                        holidays.addAll(specialDays.orDefault())
                        rootView.findViewById<DashboardWidgetAbsencesView>(R.id.absencesWidgetView)
                            .holidays = specialDays
                    }
                    errorModel != null -> showBanner(errorModel.Message, false)
                }
                hideProgressBar()
            })
        }
    }

    override fun displayDecisionCenterData(
        decisionCenterModel: List<DecisionCenterStatsItem>?,
        errorModel: ErrorModel?,
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread(Runnable {
                saveIsWidgetEmpty("decisionCenterDashboardEmptyDataRef", decisionCenterModel.isNullOrEmpty())
                when {
                    decisionCenterModel != null -> {
                        rootView.findViewById<DashboardDecisionCenterWidgetView>(R.id.decisionCenterWidget).setViewVisibility(
                                decisionCenterModel.isNotEmpty()
                            )
                        rootView.findViewById<DashboardDecisionCenterWidgetView>(R.id.decisionCenterWidget).decisionCenterList = decisionCenterModel
                    }
                    errorModel != null -> showBanner(errorModel.Message, false)
                }
                apiResponseCount++
                hideProgressBar()
            })
        }
    }

    override fun displayEvaluationStatsData(
        evaluationStats: List<EvaluationStats>?,
        errorModel: ErrorModel?,
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread(Runnable {
                when {
                    evaluationStats != null -> {
                        // Sorts by the whole monthId as a number, year first. For example,
                        // "202411" comes before "202503". Null monthId sorts first. A monthId
                        // that is not a number throws NumberFormatException.
                        val newEvalList = evaluationStats.sortedWith(compareBy { model -> model.monthId?.toInt() })
                        // The empty flag and the cache are updated only for a non-null list, so
                        // after an error the previous stats and flag stay.
                        saveIsWidgetEmpty("evaluationDashboardEmptyDataRef", newEvalList.isEmpty())
                        val finalList = ArrayList<EvaluationStats>().also { it.addAll(newEvalList) }
                        rootView.findViewById<EvaluationWidgetView>(R.id.evalWidgetView).clickListener = this
                        rootView.findViewById<EvaluationWidgetView>(R.id.evalWidgetView).setViewVisibility(newEvalList.isNotEmpty())
                        rootView.findViewById<EvaluationWidgetView>(R.id.evalWidgetView).evalStatList = newEvalList
                        this.evaluationStats.clear()
                        this.evaluationStats.addAll(finalList)
                    }
                    errorModel != null -> showBanner(errorModel.Message, false)
                }
                evaluationStats?.let {
                    if (it.isNotEmpty()) {
                        // Both the header and the list area open the evaluations list, and only
                        // when at least one month came back.
                        rootView.findViewById<LinearLayout>(R.id.evalHeaderLayout).setOnClickListener{
                            router.routeToEvaluationsListModule(true)
                        }
                        rootView.findViewById<LinearLayout>(R.id.evalRVLayout).setOnClickListener {
                            router.routeToEvaluationsListModule(true)
                        }
                    }
                }
                apiResponseCount++
                hideProgressBar()
            })
        }
    }

    override fun displayCompanyBankData(
        bankAccount: List<CompanyBankAccountItem>?,
        errorModel: ErrorModel?,
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread(Runnable {
                // A null response is treated as an empty list: the cache is cleared, the widget is
                // hidden and the empty flag is set.
                rootView.findViewById<BankAccountWidget>(R.id.bankWidgetView).listener = this@DashboardWidgetFragment
                val responseData = ArrayList<CompanyBankAccountItem>()
                responseData.addAll(bankAccount.orDefault())
                bankAccounts.clear()
                bankAccounts.addAll(responseData.orDefault())
                saveIsWidgetEmpty("bankAccountDashboardEmptyDataRef", bankAccounts.isEmpty())
                rootView.findViewById<BankAccountWidget>(R.id.bankWidgetView).setViewVisibility(bankAccounts.isNotEmpty())
                when {
                    bankAccounts.isNotEmpty() -> rootView.findViewById<BankAccountWidget>(R.id.bankWidgetView).bankAccountsList = bankAccounts
                    // An error banner appears only when no accounts are cached after this
                    // response.
                    errorModel != null -> showBanner(errorModel.Message, false)
                }
                if (bankAccounts.isNotEmpty()) {
                    rootView.findViewById<LinearLayout>(R.id.bankHeaderLayout).setOnClickListener {
                        // Routes with the same list instance that was given to the widget.
                        router.routeToBankAccountListModule(bankAccounts, this)
                    }
                }
                apiResponseCount++
                hideProgressBar()
            })
        }
    }

    override fun displayPollData(
        polls: List<PollWidgetItem>?,
        errorModel: ErrorModel?,
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread(Runnable {
                // Caches every poll first, so the empty flag counts polls even if they have no
                // options.
                val localPolls = ArrayList<PollWidgetItem>()
                localPolls.addAll(polls.orDefault())
                this.polls.clear()
                this.polls.addAll(localPolls)
                saveIsWidgetEmpty("pollsDashboardEmptyDataRef", this.polls.isEmpty())
                val newPollList = ArrayList<PollWidgetItem>()
                when {
                    polls != null -> {
                        val isContainData = polls.isNotEmpty()
                        rootView.findViewById<PollWidgetView>(R.id.pollWidgetView).setViewVisibility(false)
                        when {
                            isContainData -> {
                                // Keeps only polls that have options. For example, with three
                                // polls of which one has options, the widget shows one and the
                                // cache holds one; with two polls and no options, the widget stays
                                // hidden but the cache keeps both.
                                polls.forEach { if (it.pollOptions?.isNotEmpty() == true) newPollList.add(it) }
                                if (newPollList.isNotEmpty()) {
                                    rootView.findViewById<PollWidgetView>(R.id.pollWidgetView).pollList = newPollList
                                    this.polls.clear()
                                    this.polls.addAll(newPollList)
                                }
                                rootView.findViewById<PollWidgetView>(R.id.pollWidgetView).setViewVisibility(newPollList.isNotEmpty())
                            }
                        }
                    }
                    errorModel != null -> showBanner(errorModel.Message, false)
                }
                // A refresh triggered by refreshPolls also lands here and pushes the counter past
                // 6; the checks use >= so the load still counts as done.
                apiResponseCount++
                hideProgressBar()
            })
        }
    }

    /**
     * Does not touch the counter. On success it hands the answered poll to the widget as
     * pollItemToBeRemoved.
     */
    override fun displayPollPostMsg(
        response: PollResponseItem?,
        errorModel: ErrorModel?,
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread(Runnable {
                when {
                    response != null -> {
                        showBanner(getString(R.string.saved_success), true)
                        rootView.findViewById<PollWidgetView>(R.id.pollWidgetView).pollItemToBeRemoved = response
                    }
                    else -> showBanner(errorModel?.Message, false)
                }
            })
        }
    }

    /**
     * Called after each response and after each batch of requests; content appears only when six
     * slots are done.
     */
    internal fun hideProgressBar() {
        try {
            // Six slots: time tracking, bank accounts, absences, polls, evaluations and decision
            // center.
            val totalApiFetch = 6
            rootView.findViewById<SwipeRefreshLayout>(R.id.dashboard_parent_swipable_layout)
                .setViewVisibility(apiResponseCount >= totalApiFetch)
            (activity as MainActivity).isLoading(apiResponseCount < totalApiFetch)
            if (apiResponseCount >= totalApiFetch) {
                // The empty view is decided only after every slot is done, so an early empty check
                // cannot hide widgets that are still loading.
                checkForEmptyView()
            }
        } catch (e: Exception) {
            Logger.getLogger(DashboardWidgetFragment::class.java.name).warning(e.localizedMessage.orEmpty())
        }
    }

    private fun checkForEmptyView(): Boolean {
        // Decision center data is not part of this check, so the empty view can appear while the
        // decision center widget has items.
        val isUserTimeTrackingEmpty = timeTrackingModel?.minutesThisWeek == null
        val isEmpty = isUserTimeTrackingEmpty && absences.isNullOrEmpty() && holidays.isNullOrEmpty() &&
                bankAccounts.isEmpty() && polls.isEmpty() && evaluationStats.isEmpty()
        rootView.findViewById<LinearLayout>(R.id.custom_empty_view).setViewVisibility(isEmpty)
        rootView.findViewById<LinearLayout>(R.id.dashboard_parent_layout).setViewVisibility(isEmpty.not())
        return isEmpty
    }

    /**
     * The fragment instance can outlive its view, so the counter and caches are reset to let a new
     * view start a fresh load.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        apiResponseCount = 0
        timeTrackingModel = null
        absences.clear()
        holidays.clear()
        bankAccounts.clear()
        evaluationStats.clear()
        polls.clear()
    }

    fun setToolbar() = setMainToolbar(EAppMenuItem.DASHBOARD.title, true)

    /**
     * When this screen returns to the front, it restores the dashboard toolbar and redraws the
     * time tracking and bank widgets.
     */
    override fun onBackPress() {
        setToolbar()
        rootView.findViewById<TimeTrackingStatsView>(R.id.timeTrackingView).refreshView()
        rootView.findViewById<BankAccountWidget>(R.id.bankWidgetView).refreshView()
    }

    /**
     * Saves the widget's poll list to the local database before fetching again, on the IO
     * dispatcher, so the save comes first.
     */
    override fun refreshPolls(list: ArrayList<PollWidgetItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            DashboardDBManager(VaultApplication.appContext).savePolls(list)
            interactor.fetchPollDataFromApi()
        }
    }

    //region **************************** Visibility ***********************************************
    private fun isTimeTrackingVisible(dbPermissionModel: DBOrganizationSystemPermissionModel?): Boolean {
        // A widget is fetched only when its local toggle is on and the organization has access to
        // the matching module.
        return sharedPrefHelper.getBoolean("timeTrackingWidgetVisible", true) &&
                isContains(dbPermissionModel, "211134")
    }

    private fun isAbsencesVisible(dbPermissionModel: DBOrganizationSystemPermissionModel?): Boolean {
        return sharedPrefHelper.getBoolean("absencesWidgetVisible", true) &&
                isContains(dbPermissionModel, "749754")
    }

    private fun isDecisionCenterVisible(dbPermissionModel: DBOrganizationSystemPermissionModel?): Boolean {
        // Records decision center as empty every time this check runs, including when the widget
        // is switched off; displayDecisionCenterData overwrites the flag when data arrives.
        saveIsWidgetEmpty("decisionCenterDashboardEmptyDataRef", true)
        return sharedPrefHelper.getBoolean("decisionCenterWidgetVisible", true) && isContains(
            dbPermissionModel,
            "853839"
        )
    }

    private fun isEvalVisible(dbPermissionModel: DBOrganizationSystemPermissionModel?): Boolean {
        return sharedPrefHelper.getBoolean("evaluationsWidgetVisible", true) &&
                isContains(dbPermissionModel, "256643")
    }

    private fun isBankAccountVisible(dbPermissionModel: DBOrganizationSystemPermissionModel?): Boolean {
        return sharedPrefHelper.getBoolean("bankaccountsWidgetVisible", true) &&
                isContains(dbPermissionModel, "698810")
    }

    private fun isPollVisible(dbPermissionModel: DBOrganizationSystemPermissionModel?): Boolean {
        return sharedPrefHelper.getBoolean("pollsWidgetVisible", true) &&
                isContains(dbPermissionModel, "988162")
    }

    // Maps a module id to the availability flag of that module's access.
    private fun isContains(dbSystemModules: DBOrganizationSystemPermissionModel?, moduleName: String): Boolean {
        // Returns false for an unknown id or when the model or module is missing.
        return when (moduleName) {
            "211134" -> dbSystemModules?.moduleTimeTracking?.access?.isAvailable ?: false
            "574096" -> dbSystemModules?.moduleBusinessTrips?.access?.isAvailable ?: false
            "749754" -> dbSystemModules?.moduleTimeOff?.access?.isAvailable ?: false
            "698810" -> dbSystemModules?.moduleBankAccounts?.access?.isAvailable ?: false
            "256643" -> dbSystemModules?.moduleEvaluations?.access?.isAvailable ?: false
            "988162" -> dbSystemModules?.modulePolls?.access?.isAvailable ?: false
            "853839" -> dbSystemModules?.moduleDecisionCenter?.access?.isAvailable ?: false
            else -> false
        }
    }

    internal fun saveIsWidgetEmpty(reference: String, isEmpty: Boolean) {
        // Writes to the "loginDB" preferences, a different store from the widget toggles in
        // sharedPrefHelper.
        SharedPreferenceHelper("loginDB").save(reference, isEmpty)
    }
    //endregion

    override fun setOnCellClickListener(model: CompanyBankAccountItem) {
        // A bank account cell click and onBackPress-style bank clicks both open the single-account
        // screen through the router.
        router.routeToBankAccountModule(model, this)
    }

    override fun onEvaluationsClickListener(isItFromDashboard: Boolean, month: EvaluationStats?) {
        router.routeToEvaluationsListModule(isItFromDashboard, month)
    }

    override fun onAbsencesClickListener() {
        // Passes the cached lists so the absence list opens with what the dashboard already
        // loaded.
        router.routeToAbsenceListModule(absences, holidays, this)
    }

    override fun absencesClickListener(absentee: AbsenteeStatusModel) {
    }

    override fun onBankAccountClicked(model: CompanyBankAccountItem) {
        router.routeToBankAccountModule(model, this)
    }
}
