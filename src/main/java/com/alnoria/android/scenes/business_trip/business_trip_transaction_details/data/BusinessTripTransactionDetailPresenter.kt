/*
 * Turns a transaction and its file list into a view model and hands it to the display. Most fields
 * are copied straight from the model. The date goes through three steps: fetchDateTime checks for
 * a missing value, fetchFormatedDateTime normalises the text and parses it in the device's time
 * zone, and fetchDate splits the result into calendar fields for DateHelper to format. A missing
 * date shows as "-".
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details.data

import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.business_trip_transaction_details.ui.BusinessTripTransactionDetailDisplayLogic
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class BusinessTripTransactionDetailPresenter : BusinessTripTransactionDetailPresenterLogic {
    lateinit var fragment: BusinessTripTransactionDetailDisplayLogic

    override fun setData(
        data: BusinessTripTransactionListModel,
        files: ArrayList<FileSimpleModel>?
    ) {
        // A transaction with no type gives statusColor the text "null", since toString on a null
        // Kotlin receiver returns that string; a missing description becomes an empty string.
        val viewModel = BusinessTripTransactionDetailViewModel(
            status = data.transactionStatusId,
            statusColor = data.transactionType?.colorId.toString(),
            participantName = data.participant?.fullName,
            type = data.transactionType?.name,
            date = fetchDateTime(data),
            amount = data.amount.toString(),
            currencySymbol = data.currency,
            is_shared = data.isShareable,
            description = data.description.orEmpty(),
            fileDoc = files
        )
        fragment.setupData(viewModel)
    }

    private fun fetchDateTime(data: BusinessTripTransactionListModel): String? {
        return data.transactionDate?.let {
            fetchFormatedDateTime(it)
        } ?: "-"
    }

    private fun fetchFormatedDateTime(
        dateStr: String?
    ): String {
        return dateStr?.let {
            val dateHelper = DateHelper()
            // Replacing the "T" separator turns an ISO-style date-time into a space-separated one
            // before DateHelper parses it.
            val dateFormat = dateStr.replace("T", " ")
            val timeZone = TimeZone.getDefault()
            val formatedDate = dateHelper.format(dateFormat, timeZone)
            return fetchDate(formatedDate)
        } ?: "-"
    }

    private fun fetchDate(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        val year = cal.get(Calendar.YEAR).roundToTwoDigits()
        // Calendar.MONTH counts from zero, so January reads 0 and becomes 1, and December reads 11
        // and becomes 12.
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH).roundToTwoDigits()
        return DateHelper().fetchFormatedDate(day, month, year)
    }
}
