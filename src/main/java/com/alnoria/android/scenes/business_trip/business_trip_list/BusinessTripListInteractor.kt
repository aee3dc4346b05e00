/*
 * Runs the business-trip list logic: fetchFromApi hands the worker two callbacks, and each passes
 * the presenter either the list or the error, with the other left null. navigateToDetails sends
 * the stored detail item, null if none is set. presenter is lateinit, so it must be assigned
 * before either method runs or the access throws.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_list.data.BusinessTripListPresenter
import com.alnoria.android.scenes.business_trip.business_trip_list.data.BusinessTripListWorker
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel

class BusinessTripListInteractor: IBusinessTripListInteractorBusinessLogic,
    BusinessTripListInteractorDataStore {

    lateinit var presenter: BusinessTripListPresenter
    val worker = BusinessTripListWorker()

    override var businessTripListData: ArrayList<BusinessTripListModel>? = null
    override var businessTripDetailData: BusinessTripListModel? = null

    override fun navigateToDetails() {
        presenter.navigateToDetails(businessTripDetailData)
    }

    override fun fetchFromApi() {
        worker.fetchDataFromApi(::fetchBusinessListFromApi, ::fetchBusinessListErrorFromApi)
    }

    private fun fetchBusinessListFromApi(businessTripList: List<BusinessTripListModel>) {
        presenter.updateBusinessTripFromApi(businessTripList, null, true)
    }

    private fun fetchBusinessListErrorFromApi(error: ErrorModel) {
        presenter.updateBusinessTripFromApi(null, error, true)
    }
}
