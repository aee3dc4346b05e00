/*
 * Fetches an organisation's system permissions: a build-type reference read from shared
 * preferences selects the Retrofit service, whose async permission call runs through the inherited
 * callApi, with results forwarded to the caller's two callbacks.
 */
package com.alnoria.android.main_activity.data

import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.login.data.OrganizationSystemPermissionModel
import com.alnoria.android.services.PermissionServices
import com.alnoria.android.services.ServiceFactory

class MainActivityWorker : BaseWorker<PermissionServices>(PermissionServices::class.java) {
    /**
     * Latitude and longitude may be null and are passed to the service unchanged.
     */
    fun fetchOrganisationPermissionNew(
        token: String,
        deviceToken: String,
        fcmToken: String,
        ipAddress: String,
        latitude: Double?,
        longitude: Double?,
        providerTypeId: Int,
        callback: ((OrganizationSystemPermissionModel) -> Unit),
        errorResponse: ((ErrorModel) -> Unit)
    ) {
        // Read on each call rather than kept in a field, so the service is built from the value
        // stored at call time.
        val buildTypeRef =
            SharedPreferenceHelper("HQDBRef").getString(
                "buildTypeRef"
            )
        // This local service, requested per call with buildTypeRef, issues the request below
        // rather than anything held by BaseWorker.
        val service = ServiceFactory.makeRetrofitService(
            PermissionServices::class.java,
            buildTypeRef
        )
        // Both lambdas relay results unchanged to the caller; the trailing false goes to callApi
        // positionally.
        callApi(
            task = {
                service.getOrganisationPermissionAsync(
                    token,
                    deviceToken,
                    fcmToken,
                    ipAddress,
                    latitude,
                    longitude,
                    providerTypeId
                )
            },
            callback = {
                callback(it)
            }, errorResponse = {
                errorResponse(it)
            },
            false
        )
    }
}
