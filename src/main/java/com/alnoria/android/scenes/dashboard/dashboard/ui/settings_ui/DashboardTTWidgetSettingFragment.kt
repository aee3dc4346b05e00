/*
 * Shows four switches that decide which parts of the dashboard time-tracking widget are visible,
 * and saves the user's choices. The init block reads four booleans from the
 * "dashboardTimeTrackingDB" preferences into fields. onCreateView copies those fields onto the
 * switches and sizes the text and rows from the stored font size. The toolbar checkmark copies the
 * switch states back into the fields, saves them under the same keys and pops the back stack. The
 * back arrow pops without saving, and onDestroy always notifies the OnBackPressInterface passed to
 * the constructor.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.settings_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.alnoria.android.R
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

import org.jetbrains.anko.textSizeDimen

/**
 * The constructor argument is the only link back to the caller, and it is used only in onDestroy.
 */
class DashboardTTWidgetSettingFragment(
        val backPressed: OnBackPressInterface
) : BaseFragment() {

    /**
     * Assigned in onCreateView. onSaveClicked and setFontSize both look up views through it, so
     * they must only run after onCreateView.
     */
    lateinit var rootView: View

    /**
     * These four flags hold the stored values until save, then the states read from the switches.
     */
    var isTodaySwitch: Boolean = false
    var isWeekSwitch: Boolean = false
    var isMonthSwitch: Boolean = false
    var isTTLevelSwitch: Boolean = false

    /**
     * Runs at construction, before any view exists. A missing key reads as true, so every section
     * starts visible until the user saves otherwise.
     */
    init {
        isTodaySwitch = SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardTodayVisibleKey", true)
        isWeekSwitch = SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardWeekVisibleKey", true)
        isMonthSwitch = SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardMonthVisibleKey", true)
        isTTLevelSwitch = SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardTTStatVisibleKey", true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_dashboard_ttwidget_setting, container, false)
        setToolbar()

        // Each switch shows the value read in init, not a fresh read from preferences.
        rootView.findViewById<SwitchCompat>(R.id.isTodaySwitch).apply { isChecked = isTodaySwitch }
        rootView.findViewById<SwitchCompat>(R.id.isWeekSwitch).apply { isChecked = isWeekSwitch }
        rootView.findViewById<SwitchCompat>(R.id.isMonthSwitch).apply { isChecked = isMonthSwitch }
        rootView.findViewById<SwitchCompat>(R.id.isTTLevelSwitch).apply { isChecked = isTTLevelSwitch }
        // Must come after inflation, because it finds its views in rootView.
        setFontSize()

        return rootView
    }

    /**
     * The left arrow leaves without saving, so switch changes are dropped; only the right
     * checkmark persists them.
     */
    private fun setToolbar() {
        setMainToolbar(
                this,
                getString(R.string.time_tracking_widget),
                R.drawable.ic_arrow_left,
                rightIcon = R.drawable.ic_checkmark,
                leftClickListener = {
                    fragmentManager?.popBackStack();
                },
                rightClickListener = { onSaveClicked() }
        )
    }

    /**
     * The switches are read before anything is saved, so the stored values are what the user sees
     * at that moment. The keys must match those in init, or saved choices would not be read back
     * next time.
     */
    private fun onSaveClicked(){
        isTodaySwitch = rootView.findViewById<SwitchCompat>(R.id.isTodaySwitch).isChecked
        isWeekSwitch = rootView.findViewById<SwitchCompat>(R.id.isWeekSwitch).isChecked
        isMonthSwitch = rootView.findViewById<SwitchCompat>(R.id.isMonthSwitch).isChecked
        isTTLevelSwitch = rootView.findViewById<SwitchCompat>(R.id.isTTLevelSwitch).isChecked

        SharedPreferenceHelper("dashboardTimeTrackingDB").save("dashboardTodayVisibleKey", isTodaySwitch)
        SharedPreferenceHelper("dashboardTimeTrackingDB").save("dashboardWeekVisibleKey", isWeekSwitch)
        SharedPreferenceHelper("dashboardTimeTrackingDB").save("dashboardMonthVisibleKey", isMonthSwitch)
        SharedPreferenceHelper("dashboardTimeTrackingDB").save("dashboardTTStatVisibleKey", isTTLevelSwitch)
        // Leaves the screen the same way as the back arrow, after the four values are written.
        fragmentManager?.popBackStack()
    }

    /**
     * Runs whether the user saved or backed out, so the callback cannot tell the two cases apart.
     */
    override fun onDestroy() {
        super.onDestroy()
        backPressed.onBackPress()
    }

    // Applies text sizes and row heights for the font size chosen in the app settings
    private fun setFontSize(){
        // The stored value is compared with the three ESettingsFontSize values. If it matches none
        // of them, no branch runs and the sizes from the layout XML stay.
        val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
        if(fontSize == ESettingsFontSize.SMALL.value){
            rootView.findViewById<TextView>(R.id.textView8).textSizeDimen = R.dimen.cell_details_size_small
            rootView.findViewById<TextView>(R.id.textView9).textSizeDimen = R.dimen.cell_details_size_small
            rootView.findViewById<TextView>(R.id.textView10).textSizeDimen = R.dimen.cell_details_size_small
            rootView.findViewById<TextView>(R.id.textView11).textSizeDimen = R.dimen.cell_details_size_small
            rootView.findViewById<TextView>(R.id.settingTitle).textSizeDimen = R.dimen.cell_header_size_small

            // getDimension returns pixels as a float and toInt truncates it, so 48.7 becomes 48.
            // With no context, the chain yields null and orDefault replaces it.
            val layoutHeight = context?.resources?.getDimension(R.dimen.login_btn_size_small)?.toInt().orDefault()
            // The height is changed in place with no requestLayout call. This relies on running
            // from onCreateView, before the row is first laid out.
            rootView.findViewById<ConstraintLayout>(R.id.todaySwitchLayoutVisible).layoutParams.height = layoutHeight
            rootView.findViewById<ConstraintLayout>(R.id.weekSwitchLayoutVisible).layoutParams.height = layoutHeight
            rootView.findViewById<ConstraintLayout>(R.id.monthSwitchLayoutVisible).layoutParams.height = layoutHeight
            rootView.findViewById<ConstraintLayout>(R.id.ttLevelSwitchLayoutVisible).layoutParams.height = layoutHeight

        }else if(fontSize == ESettingsFontSize.Medium.value){
            rootView.findViewById<TextView>(R.id.textView8).textSizeDimen = R.dimen.cell_details_size
            rootView.findViewById<TextView>(R.id.textView9).textSizeDimen = R.dimen.cell_details_size
            rootView.findViewById<TextView>(R.id.textView10).textSizeDimen = R.dimen.cell_details_size
            rootView.findViewById<TextView>(R.id.textView11).textSizeDimen = R.dimen.cell_details_size
            rootView.findViewById<TextView>(R.id.settingTitle).textSizeDimen = R.dimen.cell_header_size

            // Same pattern as the small branch, using the medium row height.
            val layoutHeight = context?.resources?.getDimension(R.dimen.login_btn_size)?.toInt().orDefault()
            rootView.findViewById<ConstraintLayout>(R.id.todaySwitchLayoutVisible).layoutParams.height = layoutHeight
            rootView.findViewById<ConstraintLayout>(R.id.weekSwitchLayoutVisible).layoutParams.height = layoutHeight
            rootView.findViewById<ConstraintLayout>(R.id.monthSwitchLayoutVisible).layoutParams.height = layoutHeight
            rootView.findViewById<ConstraintLayout>(R.id.ttLevelSwitchLayoutVisible).layoutParams.height = layoutHeight

        }else if(fontSize == ESettingsFontSize.LARGE.value){
            rootView.findViewById<TextView>(R.id.textView8).textSizeDimen = R.dimen.cell_details_size_large
            rootView.findViewById<TextView>(R.id.textView9).textSizeDimen = R.dimen.cell_details_size_large
            rootView.findViewById<TextView>(R.id.textView10).textSizeDimen = R.dimen.cell_details_size_large
            rootView.findViewById<TextView>(R.id.textView11).textSizeDimen = R.dimen.cell_details_size_large
            rootView.findViewById<TextView>(R.id.settingTitle).textSizeDimen = R.dimen.cell_header_size_large


            // Same pattern again, using the large row height for all four rows.
            val layoutHeight = context?.resources?.getDimension(R.dimen.login_btn_size_large)?.toInt().orDefault()
            rootView.findViewById<ConstraintLayout>(R.id.todaySwitchLayoutVisible).layoutParams.height = layoutHeight
            rootView.findViewById<ConstraintLayout>(R.id.weekSwitchLayoutVisible).layoutParams.height = layoutHeight
            rootView.findViewById<ConstraintLayout>(R.id.monthSwitchLayoutVisible).layoutParams.height = layoutHeight
            rootView.findViewById<ConstraintLayout>(R.id.ttLevelSwitchLayoutVisible).layoutParams.height = layoutHeight

        }
    }

}
