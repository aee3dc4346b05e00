/*
 * Wraps the login scene's network and cached-data calls behind callback-style methods. Each method
 * either reuses the inherited service or builds a Retrofit service for one base URL, runs a single
 * request through callApi or safeExecuteAsync, and passes the result to a success lambda or an
 * error lambda. The organisation lookup and the permission check both read the base URL stored
 * under "buildTypeRef" in the "HQDBRef" preferences, so they depend on that value having been
 * saved. Login and user-info requests use the inherited LoginServices instance, and the token
 * exchange goes to Google's OAuth2 endpoint.
 */
package com.alnoria.android.scenes.login.data

import com.alnoria.android.R
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.safeExecuteAsync
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorkerForLogin
import com.alnoria.android.services.HQServices
import com.alnoria.android.services.LoginServices
import com.alnoria.android.services.PermissionServices
import com.alnoria.android.services.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Binds the base worker to LoginServices, which supplies the inherited service used by
 * performLogin and fetchUserInfo.
 */
class LoginWorker : BaseWorkerForLogin<LoginServices>(LoginServices::class.java) {

    /**
     * Reads organisation login info held by VaultUserManager instead of calling the network, and
     * reports it on the main thread. A null result becomes an ErrorModel with status Int.MIN_VALUE
     * and the generic unexpected-error text.
     */
    fun fetchOrganizationDetails(
        callback: (OrganizationLoginModel) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        val mVaultUserManager: VaultUserManager =
            VaultUserManager(VaultApplication.appContext)
        mVaultUserManager.getOrganizationsLoginModelInfo { organizationLoginModel ->
            CoroutineScope(Dispatchers.IO).launch {
                // Switching to Main means both lambdas run on the UI thread, whichever thread
                // getOrganizationsLoginModelInfo calls back on.
                withContext(Dispatchers.Main){
                    if (organizationLoginModel != null) {
                        // Only the title, logo URL, geolocation status and login providers are
                        // copied into a new model.
                        callback.invoke(
                            OrganizationLoginModel(
                                organizationLoginModel.applicationTitle,
                                organizationLoginModel.logoUrl,
                                organizationLoginModel.geolocationStatus,
                                organizationLoginModel.loginProviders

                            )
                        )
                    } else {
                        errorResponse.invoke(
                            ErrorModel(
                                StatusCode = Int.MIN_VALUE,
                                Message = VaultApplication.appContext.getString(R.string.unexpected_error),
                                Errors = null,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike the cached lookup above, this one asks the HQ service, and the callback may receive
     * null.
     */
    fun getOrganizationLoginDetails(
        callback: (OrganizationLoginModel?) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {

        // The same preference key is read again in fetchOrganisationPermissionNew, so both calls
        // target the same stored base URL.
        val HQDBRef = SharedPreferenceHelper("HQDBRef").getString("buildTypeRef")

        val serviceWrapper =
            ServiceFactory.makeRetrofitServiceHQ(HQServices::class.java, HQDBRef)

        // The organisation is identified by the stored base URL without its API prefix
        callApi(
            task = { serviceWrapper.getOrganizationLoginAsync(HQDBRef.replace("https://api-", "")) },
            callback = {callback.invoke(it)},
            errorResponse = {errorResponse.invoke(it)},
            isShowLoader = false
        )


    }

    /**
     * The success value is asserted non-null before it reaches the callback. The error goes
     * through orDefault, so the error lambda receives a non-null ErrorModel.
     */
    fun performLogin(
        loginRequest: LoginRequestNew,
        callback: (LoginResponse) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {

        // Uses the inherited service; nothing more is done when the request is done.
        safeExecuteAsync(
            task = { service.loginWithCredentialsAsync(loginRequest) },
            onSuccess = {
                callback.invoke(it!!)
            },
            onError = {
                errorResponse.invoke(it.orDefault())
            },
            onDone = {}
        )
    }


    /**
     * Uses the same success and error handling as performLogin, but passes the access token to the
     * employee-info request.
     */
    fun fetchUserInfo(
        accessToken: String,
        callback: (User) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {

        safeExecuteAsync(
            task = { service.getEmployeeInfoAsync(accessToken) },
            onSuccess = {

                callback.invoke(it!!)
            },
            onError = {
                errorResponse.invoke(it.orDefault())
            },
            onDone = {}
        )
    }

    /**
     * Exchanges a server auth code for an AccessToken. It uses its own service bound to Google's
     * OAuth2 base URL rather than the inherited one.
     */
    fun getAccessToken(
        serverAuthCode: String,
        callback: (AccessToken) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {

        val serviceWrapper =
            ServiceFactory.makeRetrofitService(LoginServices::class.java, "https://www.googleapis.com/oauth2/")

        // Only the code field of AccessTokenRequest is set here; any other fields keep their
        // defaults.
        safeExecuteAsync(
            task = {
                serviceWrapper.getAccessTokenAsync(
                    AccessTokenRequest(
                        code = serverAuthCode
                    )
                )
            },
            onSuccess = {
                callback.invoke(it!!)
            },
            onError = {
                errorResponse.invoke(it.orDefault())
            },
            onDone = {}
        )
    }

    /**
     * Sends the device token, FCM token, IP address, optional location and provider type in one
     * request. The result may be null.
     */
    fun fetchOrganisationPermissionNew(
        token: String?,
        deviceToken: String,
        fcmToken: String,
        ipAddress: String,
        latitude: Double?,
        longitude: Double?,
        providerTypeId: Int,
        callback: (OrganizationSystemPermissionModel?) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {

        val HQDBRef = SharedPreferenceHelper("HQDBRef").getString("buildTypeRef")

        // Unlike getOrganizationLoginDetails, this builds the service with makeRetrofitService
        // instead of makeRetrofitServiceHQ, though it uses the same stored URL.
        val serviceWrapper =
            ServiceFactory.makeRetrofitService(PermissionServices::class.java, HQDBRef)

        // Runs without a progress dialog; a null token is sent empty, a null latitude or longitude
        // is passed to the request unchanged.
        callApi(
            task = {
                serviceWrapper.getOrganisationPermissionAsync(
                    token.orDefault(),
                    deviceToken,
                    fcmToken,
                    ipAddress,
                    latitude,
                    longitude,
                    providerTypeId
                )
            },
            callback = {
                callback.invoke(it)
            },
            errorResponse = {
                errorResponse.invoke(it)
            },
            isShowLoader = false
        )
    }
}
