/*
 * Runs the settings screen. It shows four entries, and each opens a picker dialog built by
 * UIHelper.setAlertDialogForMenuPicker with an EAppMenuPickerOption. The fragment passes itself as
 * every listener, so choices come back through onItemClick, onMenuPick and the two onClick
 * overloads. Settings are read and written through SharedPreferenceHelper under the store names
 * "settingsPrefDBRef", "dashboardTimeTrackingDB", "bottomTabDBRef" and "loginDB". Bottom-tab
 * changes also go back to MainActivity's menu manager and are saved to Room on an IO coroutine.
 * onCreateView builds everything in a fixed order, and responseFromUserInfo re-syncs date, time
 * and week settings from the user's server settings.
 */
package com.alnoria.android.scenes.settings_module.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.alnoria.android.BuildConfig
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentSettingsBinding
import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.EAppMenuPickerOption
import com.alnoria.android.helpers.EAppTimeFormat
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.ESettingsWidgetVisibility
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderIconHeight
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.login.data.User
import com.alnoria.android.scenes.settings_module.SettingsInteractor
import com.alnoria.android.scenes.settings_module.data.MenuItem
import com.alnoria.android.scenes.settings_module.data.MenuPickerClickListener
import com.alnoria.android.scenes.settings_module.data.SettingsPresenter
import com.alnoria.android.scenes.side_menu.models.SideMenuItem
import com.alnoria.android.storage.MenuItems.data.MenuItemRoomManager
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Implements the four listener interfaces so that the adapters and picker dialogs it creates can
 * call back into this one instance.
 */
class SettingsFragment : BaseFragment(),
    SettingsClickListener, MenuPickerClickListener, SettingsDisplayLogic,
    BottomTabClickListener {

    /**
     * Assigned in setupProperties, which links it to a SettingsPresenter that holds a reference
     * back to this fragment.
     */
    private lateinit var interactor: SettingsInteractor
    /**
     * Widget-toggle adapter over widgetList. Every change to widgetList is pushed to it with
     * updateItems, so it must exist before setView runs.
     */
    private lateinit var adapter: SettingsAdapter

    /**
     * Recreated by each setSettingsListRecyclerView call, which setView makes.
     */
    private lateinit var settingsListAdapter: SettingsListAdapter
    /**
     * Dashboard widget rows. setView clears it, and updateList refills it on the UI thread. The
     * same list object goes to the dashboard dialog, so toggles there change these rows directly.
     */
    private val widgetList = ArrayList<SettingsWidgetModel>()
    /**
     * Used only by the widget onClick. The bottom-tab onClick declares its own local count, which
     * hides this field.
     */
    var count = 0
    /**
     * Widget visibility flags are saved here under each ESettingsWidgetVisibility.ref key.
     * showDashboardWidgetData also opens the same store name directly.
     */
    private val sharedPrefHelper =
        SharedPreferenceHelper("dashboardTimeTrackingDB")
    /**
     * While true, taps on bottom-tab toggles are ignored. onEditClick flips it.
     */
    private var isBottomTabEditable = false
    /**
     * Holds every menu item except Dashboard. addAll copies references, so changing isBottomTab or
     * priorityId here changes the same objects in MainActivity.menuItems.
     */
    private val bottomTabList = ArrayList<SideMenuItem>()
    private lateinit var bottomTabAdapter: BottomTabSettingsAdapter

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _viewBinding: FragmentSettingsBinding? = null
    /**
     * Throws NullPointerException if read after onDestroyView has cleared the backing field.
     */
    private val viewBinding get() = _viewBinding!!
    private var dateAndTimeAdapter: DateAndTimeSettingsAdapter? = null
    /**
     * Cached by setData's callback. refeshTimeFormat does nothing until this is non-null.
     */
    private var dBOrganizationSystemPermissionModel: DBOrganizationSystemPermissionModel? = null

    /**
     * Holds the 24-hour or 12-hour message string. It is the text handed to the date and time
     * dialog, and onItemClick matches it to recognise a tap on the time-format toggle.
     */
    var timeFormatSwitchText = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _viewBinding = FragmentSettingsBinding.inflate(inflater, container, false)

        // Must be created before setView, because setView calls adapter.updateItems.
        adapter = SettingsAdapter(
            requireContext(), widgetList,
            this, null
        )
        // The order matters. setView builds bottomTabList and the lists, setData fills widgetList
        // asynchronously, and setClickListener relies on the binding being inflated.
        setToolbar()
        setupProperties()
        setView()
        setData()
        setClickListener()
        return viewBinding.root
    }

    /**
     * Rebuilds the list-based state from scratch so that a recreated view never keeps stale rows.
     */
    private fun setView() {
        widgetList.clear()
        val tempMenuItems = ArrayList<SideMenuItem>()

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        tempMenuItems.addAll(
            (activity as MainActivity).menuItems
        )
        // Items are matched by title, not by identity. Dashboard is always first and is never
        // offered as a bottom-tab choice; saveBottomTabMenus puts it back at the front.
        val menuItem =
            tempMenuItems.firstOrNull { it.title == EAppMenuItem.DASHBOARD.title }
        if (menuItem != null) {
            tempMenuItems.remove(menuItem)
        }
        bottomTabList.clear()

        bottomTabList.addAll(tempMenuItems)
        bottomTabAdapter = BottomTabSettingsAdapter(
            requireContext(),
            bottomTabList, this, null
        )
        // Pushes the just-cleared list, so the widget adapter stays empty until updateList adds
        // rows.
        adapter.updateItems(widgetList)
        setSettingsListRecyclerView()
        setDateFormatSpinnerData()
        setTimeFormatSwitch()
        setFontSize()
    }

    /**
     * The menu items go in the second list argument. The picker receives the live bottomTabList,
     * so its toggles reach onClick(SideMenuItem, Boolean) and onEditClick.
     */
    private fun setSettingsForBottomTab() {
        (UIHelper()).setAlertDialogForMenuPicker(
            requireContext(),
            ArrayList(),
            bottomTabList,
            ArrayList(),
            this,
            this,
            this,
            EAppMenuPickerOption.TAB_SETTINGS,
            getString(R.string.bottom_tab_settings),
            null
        )
    }

    /**
     * Passes no lists. The only data is timeFormatSwitchText, which the dialog presumably shows as
     * the toggle row that onItemClick later matches.
     */
    private fun setDateAndTimeSettingsDialog() {
        (UIHelper()).setAlertDialogForMenuPicker(
            requireContext(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            this,
            this,
            this,
            EAppMenuPickerOption.DATE_AND_TIME_SETTINGS,
            getString(R.string.date_and_time_settings),
            timeFormatSwitchText
        )
    }

    /**
     * The live widgetList goes in the third list slot, and its toggles arrive at
     * onClick(SettingsWidgetModel, Boolean).
     */
    private fun setDashboardDialog() {
        (UIHelper()).setAlertDialogForMenuPicker(
            requireContext(),
            ArrayList(),
            ArrayList(),
            widgetList,
            this,
            this,
            this,
            EAppMenuPickerOption.DASHBOARD_SETTINGS,
            getString(R.string.dashboard_settings),
            null
        )
    }

    /**
     * onItemClick matches these titles by their text, so each string here must equal a branch
     * there. The order only sets the display order.
     */
    private fun setSettingsListRecyclerView() {
        val settingsList = ArrayList<String>()
        settingsList.add(getString(R.string.dashboard_settings))
        settingsList.add(getString(R.string.bottom_tab_settings))
        settingsList.add(getString(R.string.date_and_time_settings))
        settingsList.add(getString(R.string.font_setting))

        settingsListAdapter = SettingsListAdapter(requireContext(), this, settingsList)
        viewBinding.settingsRV.setRV(settingsListAdapter)
    }


    /**
     * Keeps between two and four visible bottom tabs. count is taken before the change. Example:
     * with 3 tabs shown, enabling a fourth is allowed. With 4 shown, enabling another shows the
     * maximum alert. With 2 shown, disabling one shows the minimum alert.
     */
    override fun onClick(item: SideMenuItem, `visible`: Boolean) {
        // Toggles are locked while the list is in reorder mode.
        if (isBottomTabEditable) {
            return
        }

        var count = 0
        bottomTabList.forEach {
            if (it.isVisible) {
                if (it.isBottomTab) {
                    count += 1
                }
            }
        }
        if (count == 2 && !visible) {
            AlertHelper().setAlertDialog(requireContext(), getString(R.string.min_Tab_count_msg))
        } else if (count == 4 && visible) {
            AlertHelper().setAlertDialog(requireContext(), getString(R.string.max_Tab_count_msg))
        } else {
            // Matches by title, so every item sharing the clicked title is updated.
            bottomTabList.forEach {
                if (item.title == it.title) {
                    it.isBottomTab = visible
                }
            }
            // Writes the per-module flag first, then rebuilds and persists the whole menu order.
            setBottomTabOption(item, visible)
            saveBottomTabMenus()
        }
    }

    /**
     * Entering edit mode flags every item and refreshes the adapter. Leaving it sorts by
     * priorityId, clears the flags and saves, so any order the adapter set through priorityId
     * becomes the menu order.
     */
    override fun onEditClick() {
        isBottomTabEditable = !isBottomTabEditable
        if (isBottomTabEditable) {
            bottomTabList.forEach {
                it.isEditMode = true
            }
            bottomTabAdapter.updateItems(bottomTabList)
        } else {
            bottomTabList.sortBy {
                it.priorityId
            }

            bottomTabList.forEach {
                it.isEditMode = false
            }

            saveBottomTabMenus()
        }

    }

    /**
     * Rebuilds the full menu with Dashboard at index 0 and the bottom-tab items after it. It then
     * renumbers priorityId to match the list index. Example: Dashboard plus [A, B, C] get 0, 1, 2,
     * 3. With no Dashboard item, no priorities are changed.
     */
    private fun saveBottomTabMenus() {
        val dashboardMenuItem =
            (activity as MainActivity).menuItems
                .firstOrNull { it.title == EAppMenuItem.DASHBOARD.title }

        // Refreshes the tab adapter before the list is copied and renumbered.
        bottomTabAdapter.updateItems(bottomTabList)

        val menus = ArrayList<SideMenuItem>()
        menus.addAll(bottomTabList)

        if (dashboardMenuItem != null) {
            dashboardMenuItem.priorityId = 1
            menus.add(0, dashboardMenuItem)
            // The loop overwrites the 1 just given to Dashboard, so every item's final priority is
            // its index.
            menus.forEachIndexed { index, sideMenuItem ->
                sideMenuItem.priorityId = index
            }
        }
        (activity as MainActivity).menuItemManager.updateList(menus)
        (activity as MainActivity).updateSideMenu()

        // Taken on the main thread because requireContext would throw if the fragment is detached
        // by the time the IO coroutine runs.
        val appContext = requireContext().applicationContext
        // This scope is not tied to the fragment lifecycle, so the Room save finishes even after
        // the view is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            MenuItemRoomManager(
                appContext
            ).saveMenuItems(menus)
        }
    }


    /**
     * Maps a menu title to its flag key in the "bottomTabDBRef" store. Titles not listed here,
     * such as Dashboard, write nothing.
     */
    private fun setBottomTabOption(item: SideMenuItem, `visible`: Boolean) {
        when (item.title) {
            EAppMenuItem.TIME_TRACKING.title -> {
                saveOption("bottomTabForTimeTrackingRef", `visible`)
            }

            EAppMenuItem.TIME_OFF.title -> {
                saveOption("bottomTabForTimeOffRef", `visible`)
            }

            EAppMenuItem.BUSINESS_TRIP.title -> {
                saveOption("bottomTabForBusinessTripOffRef", `visible`)
            }

            EAppMenuItem.EVALUATIONS.title -> {
                saveOption("bottomTabForEvaluationsRef", `visible`)
            }

            EAppMenuItem.DECISION_CENTER.title -> {
                saveOption("bottomTabForDecisionCenterRef", `visible`)
            }

            EAppMenuItem.ASSETS.title -> {
                saveOption("bottomTabForAssetsRef", `visible`)
            }

            EAppMenuItem.FILE_SCANNER.title -> {
                saveOption("bottomTabForFileScannerRef", `visible`)
            }

            EAppMenuItem.TASK_BOARD.title -> {
                saveOption("bottomTabForTaskBoardRef", `visible`)
            }
        }
    }

    /**
     * Opens a new helper on the same store name for each write.
     */
    private fun saveOption(key: String, value: Boolean) {
        SharedPreferenceHelper("bottomTabDBRef").save(key, value)
    }

    /**
     * Links interactor, presenter and fragment so presenter results can reach SettingsDisplayLogic
     * methods such as responseFromUserInfo.
     */
    private fun setupProperties() {
        val fragment = this
        interactor = SettingsInteractor()
        val presenter = SettingsPresenter()
        interactor.presenter = presenter
        presenter.settingsFragment = fragment
    }

    /**
     * A stored -1 is treated as unset and falls back to SMALL. Each of the three entries is marked
     * selected when its value equals the current size. The pick comes back to onMenuPick as
     * FONT_SIZE, which stores the picked position.
     */
    private fun fetchFontSizeList() {
        val menuItem = ArrayList<MenuItem>()
        val fontSize: Int = SharedPreferenceHelper("settingsPrefDBRef").getInt(
            "fontSizeRef"
        )
        val currentFontSize = if (fontSize == -1) ESettingsFontSize.SMALL.value else fontSize
        menuItem.add(
            MenuItem(
                ESettingsFontSize.SMALL.title, currentFontSize == ESettingsFontSize.SMALL.value
            )
        )

        menuItem.add(
            MenuItem(
                ESettingsFontSize.Medium.title,
                currentFontSize == ESettingsFontSize.Medium.value
            )
        )
        menuItem.add(
            MenuItem(
                ESettingsFontSize.LARGE.title,
                currentFontSize == ESettingsFontSize.LARGE.value
            )
        )

        (UIHelper()).setAlertDialogForMenuPicker(
            requireContext(),
            menuItem,
            ArrayList(),
            ArrayList(),
            this,
            this,
            this,
            EAppMenuPickerOption.FONT_SIZE,
            getString(R.string.font_setting),
            null
        )
    }

    /**
     * Resolves the date-format selection in order: the stored "dateFormatRef" string, then the
     * user's server setting, then the first pattern. Example: nothing stored and a server value of
     * 2 gives "MM-dd-yyyy".
     */
    private fun setDateFormatSpinnerData() {

        var currentDateFormat = -1
        val dateFormat = fetchDateFormats()
        var dateFormatSelection =
            SharedPreferenceHelper("settingsPrefDBRef").getString(
                "dateFormatRef"
            )

        if (dateFormatSelection.isStringNullAndBlank()) {
            VaultUserManager(requireContext()).getUserInfo {
                if (it?.dateTimeSettings != null) {
                    // Same index rule as refreshDateFormatSetting: the server's 1 and 2 are 0 and 1.
                    dateFormatSelection = dateFormat[it.dateTimeSettings.dateFormat - 1]
                    currentDateFormat = it.dateTimeSettings.dateFormat
                }
            }
        }
        // Without a server value, index 0 is used, so the fallback is "dd-MM-yyyy".
        if (currentDateFormat == -1) {
            currentDateFormat = 0
        }

        if (dateFormatSelection.isStringNullAndBlank()) {
            // Entries are compared by exact string equality with the stored selection.
            if (dateFormat.isNotEmpty()) dateFormatSelection = dateFormat[currentDateFormat]
        }

        val array: ArrayList<MenuItem> = ArrayList()
        fetchDateFormats().forEach {
            array.add(
                MenuItem(
                    it,
                    it == dateFormatSelection
                )
            )
        }
    }

    /**
     * A null from getBool means "timeFormatRef" was never saved, so the user's server setting is
     * consulted. A user with no dateTimeSettings is treated as 24-hour. A server value matching
     * neither enum leaves it null, and orDefault decides.
     */
    private fun setTimeFormatSwitch() {
        var value = SharedPreferenceHelper("settingsPrefDBRef").getBool("timeFormatRef")

        if (value == null){
            VaultUserManager(requireContext()).getUserInfo {
                if (it?.dateTimeSettings != null) {
                    if (it.dateTimeSettings.timeFormat == EAppTimeFormat.TIME24hrs.value) {
                        value = true
                    }
                    if (it.dateTimeSettings.timeFormat == EAppTimeFormat.TIME12hrs.value) {
                        value = false
                    }
                }
                else{
                    value = true
                }
            }
        }
        // Only the label text changes here. The stored preference is written in onItemClick.
        if (value.orDefault()) {
            timeFormatSwitchText = getString(R.string.time_24_format_msg)
        } else {
            timeFormatSwitchText = getString(R.string.time_12_format_msg)
        }
    }

    /**
     * Builds the same three entries as fetchFontSizeList from the saved size, but shows no dialog.
     */
    private fun fetchFontSize() {
        val menuItem = ArrayList<MenuItem>()
        val fontSize =
            SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
        val currentFontSize = if (fontSize == -1) ESettingsFontSize.SMALL.value else fontSize
        menuItem.add(
            MenuItem(
                ESettingsFontSize.SMALL.title, currentFontSize == ESettingsFontSize.SMALL.value
            )
        )

        menuItem.add(
            MenuItem(
                ESettingsFontSize.Medium.title,
                currentFontSize == ESettingsFontSize.Medium.value
            )
        )
        menuItem.add(
            MenuItem(
                ESettingsFontSize.LARGE.title,
                currentFontSize == ESettingsFontSize.LARGE.value
            )
        )
    }

    /**
     * Caches the permission model for refeshTimeFormat, then builds the widget rows and the
     * version label.
     */
    private fun setData() {
        VaultUserManager(requireContext()).getOrganizationsSystemPermissionModelInfo {
            dBOrganizationSystemPermissionModel = it
        }
        showDashboardWidgetData()
        setVersionAndEnvironment()
    }

    /**
     * A module's rows are hidden when its "EmptyData" flag in "loginDB" is true, and a missing
     * flag counts as false. Visibility flags default to true, so widgets start out shown.
     */
    private fun showDashboardWidgetData() {
        val isShowtimetrackingwidgets =
            !SharedPreferenceHelper("loginDB").getBoolean("timeTrackingDashboardEmptyDataRef", false)
        val isShowAbsenceswidgets =
            !SharedPreferenceHelper("loginDB").getBoolean("absencesDashboardEmptyDataRef", false)
        val isShowDecisionCenterwidgets =
            !SharedPreferenceHelper("loginDB").getBoolean("decisionCenterDashboardEmptyDataRef", false)
        val isShowBankAccountwidgets =
            !SharedPreferenceHelper("loginDB").getBoolean("bankAccountDashboardEmptyDataRef", false)
        val isShowEvaluationwidgets =
            !SharedPreferenceHelper("loginDB").getBoolean("evaluationDashboardEmptyDataRef", false)
        val isShowPollswidgets =
            !SharedPreferenceHelper("loginDB").getBoolean("pollsDashboardEmptyDataRef", false)

        // Reads the expanded-dashboard flag straight from Android SharedPreferences under the same
        // store name as sharedPrefHelper. It is then written back so the key always exists,
        // defaulting to true when there is no context.
        val prefDashBoardWidget =
            context?.getSharedPreferences("dashboardTimeTrackingDB", Context.MODE_PRIVATE)
        val dashBoardwidget =
            prefDashBoardWidget?.getBoolean("dashboardWidgetVisibleKey", true)
        sharedPrefHelper.save("dashboardWidgetVisibleKey", dashBoardwidget ?: true)

        val isVisibletimeTrack = sharedPrefHelper.getBoolean("timeTrackingWidgetVisible", true)
        val isVisibleAbsence = sharedPrefHelper.getBoolean("absencesWidgetVisible", true)
        val isVisibleEvaluation = sharedPrefHelper.getBoolean("evaluationsWidgetVisible", true)
        val isVisibleDiscicionCenter = sharedPrefHelper.getBoolean("decisionCenterWidgetVisible", true)
        val isVisibleBankAccounts = sharedPrefHelper.getBoolean("bankaccountsWidgetVisible", true)
        val isVisiblePolls = sharedPrefHelper.getBoolean("pollsWidgetVisible", true)
        // Rows are added inside this callback using the model it passes in, not the cached field.
        // The order is: the expanded row, time tracking with its four sub-rows, absences,
        // evaluations, bank accounts with the total row, then polls.
        VaultUserManager(requireContext()).getOrganizationsSystemPermissionModelInfo {
            requireActivity().runOnUiThread {
                updateList(
                    (SettingsWidgetModel(
                        getString(R.string.widget_expanded),
                        ESettingsWidgetVisibility.DASHBOARD_Settings_WIDGET_VISBLE,
                        dashBoardwidget ?: true
                    ))
                )

                // Time tracking needs both the module permission and a non-empty data flag. Its
                // today, week, month and level sub-rows appear only with it.
                if (isTimeTrackingPermission(it) && isShowtimetrackingwidgets) {
                    updateList(
                        (SettingsWidgetModel(
                            getString(R.string.time_tracking), ESettingsWidgetVisibility.TIME_TRACKING,
                            isVisibletimeTrack
                        ))
                    )

                    val isVisibleToday =
                        SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardTodayVisibleKey", true)
                    val isVisibleWeek =
                        SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardWeekVisibleKey", true)
                    val isVisibleMonth =
                        SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardMonthVisibleKey", true)
                    val isVisibletimeTrackLevel =
                        SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardTTStatVisibleKey", true)

                    updateList(
                        (SettingsWidgetModel(
                            getString(R.string.show_today_progress),
                            ESettingsWidgetVisibility.TIME_TRACKING_TODAY,
                            isVisibleToday
                        ))
                    )

                    updateList(
                        (SettingsWidgetModel(
                            getString(R.string.show_week_progress),
                            ESettingsWidgetVisibility.TIME_TRACKING_WEEK,
                            isVisibleWeek
                        ))
                    )

                    updateList(
                        (SettingsWidgetModel(
                            getString(R.string.show_month_progress),
                            ESettingsWidgetVisibility.TIME_TRACKING_MONTH,
                            isVisibleMonth
                        ))
                    )
                    updateList(
                        (SettingsWidgetModel(
                            getString(R.string.show_time_tracking_level),
                            ESettingsWidgetVisibility.TIME_TRACKING_LEVEL,
                            isVisibletimeTrackLevel
                        ))
                    )
                }

                // Absences checks only the empty-data flag, not a permission.
                if (isShowAbsenceswidgets) {
                    updateList(
                        (SettingsWidgetModel(
                            getString(R.string.absences),
                            ESettingsWidgetVisibility.ABSENCES,
                            isVisibleAbsence
                        ))
                    )

                }

                if (isEvalPermission(it) && isShowEvaluationwidgets) {
                    updateList(
                        (SettingsWidgetModel(
                            getString(R.string.evaluations),
                            ESettingsWidgetVisibility.EVALUATIONS,
                            isVisibleEvaluation
                        ))
                    )

                }
                if (isBankAccountPermission(it) && isShowBankAccountwidgets) {
                    updateList(
                        (SettingsWidgetModel(
                            getString(R.string.bank_accounts),
                            ESettingsWidgetVisibility.BANK_ACCOUNT,
                            isVisibleBankAccounts
                        ))
                    )
                    // The total-amount row appears only together with the bank-accounts row.
                    val isBankDisplaytotalAccoununt =
                        SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardBankAccountTotalVisible", true)
                    updateList(
                        (SettingsWidgetModel(
                            getString(R.string.displayTotalAmount),
                            ESettingsWidgetVisibility.BANK_ACCOUNT_SETTINGS,
                            isBankDisplaytotalAccoununt
                        ))
                    )

                }
                if (isDecisionCenterVisible(it) && isShowDecisionCenterwidgets) {
                }
                if (isPollPermission(it) && isShowPollswidgets) {
                    updateList(
                        (SettingsWidgetModel(
                            getString(R.string.polls),
                            ESettingsWidgetVisibility.POLLS,
                            isVisiblePolls
                        ))
                    )

                }
            }
        }
    }

    private fun setVersionAndEnvironment() {
        viewBinding.appVersionText.text = getVersionEnv()
    }

    /**
     * Posts to the UI thread so widgetList and the adapter change on one thread.
     * Activity.runOnUiThread runs the block at once when already on that thread.
     */
    private fun updateList(settingsModel: SettingsWidgetModel) {
        requireActivity().runOnUiThread {
            widgetList.add(settingsModel)
            adapter.updateItems(widgetList)
        }
    }

    //SettingsClickListener
    override fun onClick(item: SettingsWidgetModel, `visible`: Boolean) {
        // The clicked row is counted with its new value and every other row with its current
        // value. Example: if only Absences is shown and the user hides it, count is 0. The row is
        // then forced back to visible, saved as true, and the alert is shown.
        count = 0
        // Count the main widgets that would stay visible after this change
        widgetList.forEach { itemm ->
            val isMainWidget = when (itemm.anEnum) {
                ESettingsWidgetVisibility.BANK_ACCOUNT,
                ESettingsWidgetVisibility.TIME_TRACKING,
                ESettingsWidgetVisibility.ABSENCES,
                ESettingsWidgetVisibility.DECISION_CENTER,
                ESettingsWidgetVisibility.EVALUATIONS,
                ESettingsWidgetVisibility.POLLS -> true
                else -> false
            }
            if (item.widgetName == itemm.widgetName && isMainWidget) {
                if (`visible`) {
                    count += 1
                }
            } else if (itemm.isVisible && isMainWidget) {
                count += 1
            }
        }
        // With at least one main widget left, the new value is applied and saved under the enum's
        // ref key.
        if (count >= 1) {

            item.isVisible = `visible`
            sharedPrefHelper.save(item.anEnum.ref, `visible`)
            adapter.updateItems(widgetList)
        } else if (!`visible`) {
            item.isVisible = true
            sharedPrefHelper.save(item.anEnum.ref, true)
            adapter.updateItems(widgetList)

            (AlertHelper()).setAlertDialog(requireContext(), getString(R.string.one_widget_msg))
            return
        }
        UIHelper().showBanner(getString(R.string.settting_save), true)
    }

    /**
     * Dispatches by the displayed text, so a title string that changes in resources still has to
     * match the list built in setSettingsListRecyclerView.
     */
    override fun onItemClick(item: String) {
        when (item) {
            getString(R.string.dashboard_settings) -> {
                setDashboardDialog()
            }

            getString(R.string.bottom_tab_settings) -> {
                setSettingsForBottomTab()

            }
            getString(R.string.date_and_time_settings) -> {
                setDateAndTimeSettingsDialog()

            }
            getString(R.string.font_setting) -> {
                fetchFontSizeList()
            }
            "Select first day of week" -> setPicker(fetchWeeks(), fetchWeeks().getOrNull(SharedPreferenceHelper("settingsPrefDBRef").getInt("firstDayOfWeekRef") - 1), EAppMenuPickerOption.WEEK_DAYS, item)
            "Select date format" -> setPicker(fetchDateFormats(), SharedPreferenceHelper("settingsPrefDBRef").getString("dateFormatRef"), EAppMenuPickerOption.DATE_FORMAT, item)
            // Works as a toggle. The text shows the current mode, so tapping the 24-hour message
            // saves false (12-hour) and tapping the 12-hour message saves true.
            // setTimeFormatSwitch then re-reads the value and flips the label.
            timeFormatSwitchText -> {
                SharedPreferenceHelper("settingsPrefDBRef").save("timeFormatRef", item != getString(R.string.time_24_format_msg))
                setTimeFormatSwitch()
                UIHelper().showBanner(getString(R.string.settting_save), true)
            }
            else -> return
        }
    }

    /**
     * Marks the entry whose text equals selected. A null selected leaves every entry unmarked.
     */
    private fun setPicker(items: ArrayList<String>, selected: String?, option: EAppMenuPickerOption, header: String) {
        UIHelper().setAlertDialogForMenuPicker(requireContext(), ArrayList(items.map { MenuItem(it, it == selected) }), ArrayList(), ArrayList(), this, this, this, option, header, null)
    }

    private fun setToolbar() {
        // Sets the main toolbar title to the Settings menu title.
        setMainToolbar(EAppMenuItem.SETTINGS.title, true)
    }

    // check permission time tracking
    private fun isTimeTrackingPermission(it: DBOrganizationSystemPermissionModel?): Boolean {
        return isContains(it, "211134")
    }

    // check permission poll
    private fun isPollPermission(it: DBOrganizationSystemPermissionModel?): Boolean {
        return isContains(it, "988162")
    }

    // check permission evaluation
    private fun isEvalPermission(it: DBOrganizationSystemPermissionModel?): Boolean {
        return isContains(it, "256643")
    }

    // check permission decision center
    private fun isDecisionCenterVisible(it: DBOrganizationSystemPermissionModel?): Boolean {
        return isContains(it, "853839")
    }

    // check permission for bank accounts
    private fun isBankAccountPermission(it: DBOrganizationSystemPermissionModel?): Boolean {
        return isContains(it, "698810")
    }


    /**
     * Returns the module's access.isAvailable for the five codes handled here. It returns false
     * when the model is null, when any link in the chain is null, or when the code matches no
     * branch.
     */
    private fun isContains(
        modules: DBOrganizationSystemPermissionModel?, moduleName: String
    ): Boolean {

        var isShowPermission = false
        when (moduleName) {

            "749754" -> {
                modules?.let { systemPermissionModel ->
                    systemPermissionModel.moduleTimeOff?.access?.isAvailable?.let {
                        isShowPermission = it
                    }
                }
            }

            "211134" -> {
                modules?.let { systemPermissionModel ->
                    systemPermissionModel.moduleTimeTracking?.access?.isAvailable?.let {
                        isShowPermission = it
                    }
                }
            }

            "256643" -> {
                modules?.let { systemPermissionModel ->
                    systemPermissionModel.moduleEvaluations?.access?.isAvailable?.let {
                        isShowPermission = it
                    }
                }
            }

            "988162" -> {
                modules?.let { systemPermissionModel ->
                    systemPermissionModel.modulePolls?.access?.isAvailable?.let {
                        isShowPermission = it
                    }
                }
            }

            "698810" -> {
                modules?.let { systemPermissionModel ->
                    systemPermissionModel.moduleBankAccounts?.access?.isAvailable?.let {
                        isShowPermission = it
                    }
                }
            }
        }
        return isShowPermission
    }


    //menu picker listener
    override fun onMenuPick(position: Int, item: MenuItem, EAppMenuOption: EAppMenuPickerOption) {
        when (EAppMenuOption) {
            EAppMenuPickerOption.WEEK_DAYS -> {
                SharedPreferenceHelper("settingsPrefDBRef").save(
                    "firstDayOfWeekRef", position + 1
                )
                UIHelper().showBanner(getString(R.string.settting_save), true)
            }

            EAppMenuPickerOption.DATE_FORMAT -> {
                // Stores the pattern string itself, and setDateFormatSpinnerData re-reads it.
                SharedPreferenceHelper("settingsPrefDBRef").save(
                    "dateFormatRef", item.item
                )
                setDateFormatSpinnerData()
                UIHelper().showBanner(getString(R.string.settting_save), true)
            }

            EAppMenuPickerOption.FONT_SIZE -> {
                // The position is saved before the refresh calls, so anything reading
                // "fontSizeRef" afterwards sees the new value.
                SharedPreferenceHelper("settingsPrefDBRef").save(
                    "fontSizeRef", position
                )
                fetchFontSize()

                (activity as MainActivity).sideMenuFragment.setSideMenuHeader()
                adapter.notifyDataSetChanged()
                bottomTabAdapter.notifyDataSetChanged()
                setFontSize()
                UIHelper().showBanner(getString(R.string.settting_save), true)
                viewBinding.root.invalidate()
                viewBinding.root.requestLayout()
            }

            else -> {
            }
        }
    }

    /**
     * Monday is index 0. The stored "firstDayOfWeekRef" is this index plus 1, which is the 1..7
     * range refreshFirstDayOfWeek keeps.
     */
    private fun fetchWeeks(): ArrayList<String> {
        val array: ArrayList<String> = ArrayList()
        array.add(getString(R.string.monday))
        array.add(getString(R.string.tuesday))
        array.add(getString(R.string.wednesday))
        array.add(getString(R.string.thursday))
        array.add(getString(R.string.friday))
        array.add(getString(R.string.saturday))
        array.add(getString(R.string.sunday))
        return array
    }

    //Date format options
    private fun fetchDateFormats(): ArrayList<String> {
        val array: ArrayList<String> = ArrayList()
        array.add("dd-MM-yyyy")
        array.add("MM-dd-yyyy")
        return array
    }


    /**
     * Clears the loading indicator, since isLoading defaults to false, then re-syncs the settings
     * from the user on success or shows the error banner.
     */
    override fun responseFromUserInfo(user: User?, errorModel: ErrorModel) {
        setProgressBarLoading()
        if (user != null) {
            refreshFirstDayOfWeek()
            refreshDateFormatSetting()
            refeshTimeFormat()
        } else {
            showError(errorModel)
        }
    }

    /**
     * Normalises the stored first day into the 1..7 range that WEEK_DAYS saves, where position 0
     * (Monday) is stored as 1. Unset (-1) becomes 1, 0 becomes 7, and 1..7 stay unchanged.
     * Example: a stored 3 becomes 2, and saving +1 gives 3 again.
     */
    private fun refreshFirstDayOfWeek() {
        var firstDay = SharedPreferenceHelper("settingsPrefDBRef").getWeekFirstDayInt(
            "firstDayOfWeekRef"
        )
        firstDay = when (firstDay) {
            -1 -> {
                0
            }

            0 -> {
                6
            }

            else -> {
                firstDay - 1
            }
        }
        SharedPreferenceHelper("settingsPrefDBRef").save("firstDayOfWeekRef", firstDay + 1)
    }

    /**
     * Unlike setDateFormatSpinnerData, this ignores any stored choice and overwrites
     * "dateFormatRef" from the server setting or the first pattern.
     */
    private fun refreshDateFormatSetting() {
        var currentDateFormat = -1
        var dateFormatSelection = ""
        val dateFormat = fetchDateFormats()

        if (dateFormatSelection.isStringNullAndBlank()) {
            VaultUserManager(requireContext()).getUserInfo {
                if (it?.dateTimeSettings != null) {
                    // The server's 1 and 2 select from fetchDateFormats as 0 and 1. Any other
                    // value throws IndexOutOfBoundsException.
                    dateFormatSelection = dateFormat[it.dateTimeSettings.dateFormat - 1]
                    currentDateFormat = it.dateTimeSettings.dateFormat
                }
            }
        }

        if (currentDateFormat == -1) {
            currentDateFormat = 0
        }

        if (dateFormatSelection.isStringNullAndBlank()) {
            if (dateFormat.isNotEmpty()) dateFormatSelection = dateFormat[currentDateFormat]
        }


        SharedPreferenceHelper("settingsPrefDBRef").save("dateFormatRef", dateFormatSelection)
    }

    /**
     * Updates only timeFormatSwitchText and never writes "timeFormatRef". It does nothing until
     * setData has cached a permission model.
     */
    private fun refeshTimeFormat() {
        if (dBOrganizationSystemPermissionModel != null) {

            var value: Boolean? = null
            if (value == null) {
                VaultUserManager(requireContext()).getUserInfo {
                    if (it?.dateTimeSettings != null) {
                        if (it.dateTimeSettings.timeFormat == EAppTimeFormat.TIME24hrs.value) {
                            value = true
                        }
                        if (it.dateTimeSettings.timeFormat == EAppTimeFormat.TIME12hrs.value) {
                            value = false
                        }
                    }
                }
            }

            if (value.orDefault()) {
                timeFormatSwitchText = getString(R.string.time_24_format_msg)
            } else {
                timeFormatSwitchText = getString(R.string.time_12_format_msg)
            }
        }
    }

    // Show error message
    private fun showError(errorModel: ErrorModel) {
        showBanner(errorModel.Message, false)
    }


    // ProgressBar loading
    private fun setProgressBarLoading(isLoading: Boolean = false) {
        // Launched on the main dispatcher. The catch logs any exception from the cast, for example
        // when VaultApplication.activity is not a MainActivity.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                ((VaultApplication.activity) as MainActivity).isLoading(isLoading)
            } catch (e: Exception) {
                Logger.e(e.localizedMessage ?: "")
            }
        }
    }

    // Font Size change
    private fun setFontSize() {
        // Applies the saved size to the three text rows through extensions, then requests layout
        // so the new heights take effect.
        viewBinding.resetPinTextView.setDetailsFontSize()
        viewBinding.logoutTextView.setDetailsFontSize()
        viewBinding.appVersionText.setDetailsFontSize()

        viewBinding.resetPinTextView.setHeaderIconHeight()
        viewBinding.logoutTextView.requestLayout()
        viewBinding.resetPinTextView.requestLayout()
        when (SharedPreferenceHelper("settingsPrefDBRef").getInt(
            "fontSizeRef"
        )) {

            ESettingsFontSize.SMALL.value -> {
            }

            ESettingsFontSize.Medium.value -> {
            }

            ESettingsFontSize.LARGE.value -> {
            }
        }
    }

    //logout and reset PIN clicks
    fun setClickListener() {

        viewBinding.logoutLayout.setOnClickListener {
            (activity as MainActivity).logoutClicked(false)
        }

        // The reset PIN row is shown only when the build type contains "dev" or "debug". A
        // "live" build contains neither, so the row stays hidden.
        if (BuildConfig.BUILD_TYPE.capitalize(Locale.ROOT).lowerCase().contains("dev") ||
            BuildConfig.BUILD_TYPE.capitalize(Locale.ROOT).lowerCase().contains("debug")
        ) {
            viewBinding.resetPinLayout.setViewVisibility(true)
            viewBinding.resetPinLayout.setOnClickListener {
                requireContext().getSharedPreferences(
                    "HQDBRef",
                    Context.MODE_PRIVATE
                )?.edit()?.clear()?.apply()
                (activity as MainActivity).logoutClicked(true)
            }
        } else {
            viewBinding.resetPinLayout.setViewVisibility(false)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not hold the destroyed view. Any later access
        // through viewBinding throws.
        _viewBinding = null
        super.onDestroyView()
    }

}
