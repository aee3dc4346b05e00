/*
 * Rebuilds the resolved model in the form the screen shows and passes it to the details fragment.
 * The interactor calls setData, and the presenter forwards the result through the display
 * interface.
 */
package com.alnoria.android.scenes.decision_center.decision_center_resolved_details.data

import com.alnoria.android.R
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.ui.DecisionCenterResolvedDetailsDisplayLogic

class DCResolvedPresenter : DCResolvedPresentationLogic {
    /**
     * Must be assigned before setData, or the call throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: DecisionCenterResolvedDetailsDisplayLogic

    override fun setData(data: DCResolvedModel) {
        // Builds a new model instead of changing the input. Only dateTime, which is converted to
        // the app time zone, and status differ from the passed data.
        val decisionCenterResolved = DCResolvedModel(
            id = data.id,
            dCIcon = data.dCIcon,
            email = data.email,
            title = data.title,
            decription = data.decription,
            symbol = data.symbol,
            amount = data.amount,
            dateTime = DateHelper().setDate(data.dateTime, VaultApplication.timeZoneId).orEmpty(),
            status = R.drawable.ic_looks_one_black_24dp,
            quantity = data.quantity,
            transactionAmount = data.transactionAmount,
            transactionName = data.transactionName,
            transactionDescription = data.transactionDescription)

        // The fragment receives the rebuilt copy; if the date conversion returns null, its
        // dateTime is an empty string.
        fragment.setupData(data = decisionCenterResolved)
    }
}
