/*
 * Rebuilds a pending item into display form and delivers the same result to two views, a general
 * pending-details fragment and a transaction pending-details fragment.
 */
package com.alnoria.android.scenes.decision_center.decision_center_pending_details.data

import com.alnoria.android.R
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui.DecisionCenterTransactionPendingDetailsDisplayLogic
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.ui.DecisionCenterPendingDetailsDisplayLogic

class DCPendingPresenter : DCPendingPresentationLogic {
    lateinit var fragment: DecisionCenterPendingDetailsDisplayLogic
    lateinit var transactionFragment: DecisionCenterTransactionPendingDetailsDisplayLogic

    override fun setData(data: DCPendingModel) {
        // Every other field is copied as is, but dateTime is reformatted by DateHelper in the
        // application's time zone, with a null result turned into an empty string, and a fixed
        // drawable resource is passed in the ninth position.
        val model = DCPendingModel(
                data.id,
                data.dCIcon,
                data.email,
                data.title,
                data.decription,
                data.symbol,
                data.amount,
                DateHelper().setDate(data.dateTime, VaultApplication.timeZoneId).orEmpty(),
                R.drawable.ic_looks_one_black_24dp,
                data.quantity,
                data.transactionAmount,
                data.transactionName,
                data.transactionDescription
        )
        // Both lateinit fragments receive the same model instance, so both must be assigned before
        // setData runs, or access throws UninitializedPropertyAccessException.
        fragment.setupData(model)
        transactionFragment.setupData(model)
    }
}
