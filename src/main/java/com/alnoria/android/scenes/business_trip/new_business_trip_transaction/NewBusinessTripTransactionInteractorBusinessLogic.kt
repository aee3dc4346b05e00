/*
 * Operations the interactor offers the view; each returns Unit, so every result arrives later
 * through the presenter.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction

import android.net.Uri

import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.NewBusinessTripTransactionModel

interface NewBusinessTripTransactionInteractorBusinessLogic {

    fun createBusinessTripTransaction(newBusinessTripTransaction: NewBusinessTripTransactionModel)

    /**
     * A null trip id is passed straight on to the worker.
     */
    fun getBusinessTripTransactionType(btId: String?)

    fun getTransactionCurrency()

    fun uploadFile(data: ArrayList<Uri>, entityId: String)

    fun setupData(model: BusinessTripListModel)

}
