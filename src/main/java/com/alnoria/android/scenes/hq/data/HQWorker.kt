/*
 * Runs the two network calls behind the code-entry screen through callApi from BaseWorkerForLogin.
 * fetchBaseUrl sends the pin through the inherited hqServices. getOrganizationLoginDetails builds
 * its own Retrofit service from a base URL saved in shared preferences and never shows the loader.
 * Both pass results and errors straight to the caller's lambdas.
 */
package com.alnoria.android.scenes.hq.data

import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorkerForLogin
import com.alnoria.android.scenes.login.data.OrganizationLoginModel
import com.alnoria.android.services.HQServices
import com.alnoria.android.services.ServiceFactory

class HQWorker: BaseWorkerForLogin<HQServices>(HQServices::class.java) {

    fun getOrganizationLoginDetails(callback: (organizationLoginModel: OrganizationLoginModel) -> Unit,
                                           errorResponse: (errorModel: ErrorModel) -> Unit) {
        //calling the API from here
        val sharedPreference = SharedPreferenceHelper("HQDBRef")
        // The base URL saved under buildTypeRef in the HQDBRef preferences serves both as the
        // Retrofit host and as the source of the build type.
        val base_URL = sharedPreference.getString("buildTypeRef")
        val changedService : HQServices = ServiceFactory.makeRetrofitService(HQServices::class.java, base_URL)

        callApi(
            task = {
                val build_type = base_URL.replace("https://api-", "")
                changedService.getOrganizationLoginAsync(build_type)
            },
            callback = { organizationLoginModel -> callback(organizationLoginModel)
            },
            errorResponse = { errorModel -> errorResponse(errorModel)},
            isShowLoader = false
        )
    }
    fun fetchBaseUrl(pin: String, callback: (base_url: String) -> Unit,
                     errorResponse: (errorModel: ErrorModel) -> Unit, isShowLoader: Boolean = true) {
        //calling the API from here
        callApi(
            task = {
                hqServices.getBaseUrlAsync(pin)
            },
            callback = { base_url -> callback(base_url)
            },
            errorResponse = { errorModel -> errorResponse(errorModel)},
            isShowLoader = isShowLoader
        )
    }
}
