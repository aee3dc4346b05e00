/*
 * Sets the wizard date picker's allowed range from the time-tracking setting that matches the
 * selected entity type, then runs the afterAdjustingCalendar continuation.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel
import java.util.Calendar

internal class DateTimeCalendarRangeCallback(
    private val view: NewEntryWizardView,
    private val afterAdjustingCalendar: () -> Unit,
) : (DBOrganizationSystemPermissionModel?) -> Unit {

    override fun invoke(model: DBOrganizationSystemPermissionModel?) {
        // The view updates and the continuation both run inside this UI-thread block.
        view.requireActivity().runOnUiThread {
            val dataModel = model?.moduleTimeTracking?.let { moduleTimeTracking ->
                moduleTimeTracking.settings?.find {
                    // With no entity group selected, this compares against null, so only a setting
                    // whose entityTypeId is null can match.
                    it.entityTypeId == view.entityGroupDropDownModelData?.entityTypeId
                }
            }
            if (dataModel != null) {
                val futureCal = DateHelper().fetchCurrentCalendar()
                // maxDate is now plus the future allowance in minutes. For example, 90 puts the
                // limit 1.5 hours ahead.
                futureCal.add(
                    Calendar.MINUTE,
                    (dataModel.maxLoggingTimeInFutureInMinutes.orDefault()))

                val pastCal = DateHelper().fetchCurrentCalendar()
                // The toolbar title picks the past allowance. If the title contains neither word,
                // minDate stays at the current time, and if it contains both, both subtractions
                // apply.
                if (view.toolbarTitle.lowerCase().contains("add"))
                    pastCal.add(
                        Calendar.HOUR_OF_DAY,
                        -(dataModel.maxLoggingTimeInPastInHours.orDefault()))
                if (view.toolbarTitle.lowerCase().contains("edit"))
                    pastCal.add(
                        Calendar.HOUR_OF_DAY,
                        -(dataModel.maxEditingTimeInPastInHours.orDefault()))

                view.viewBinding.dateTimeView.customDialogCalendarView.maxDate = futureCal.timeInMillis
                view.viewBinding.dateTimeView.customDialogCalendarView.minDate = pastCal.timeInMillis

                // The continuation runs in both branches. Without a matching setting, the picker
                // limits are left as they were.
                afterAdjustingCalendar.invoke()
            }else afterAdjustingCalendar.invoke()
        }
    }
}
