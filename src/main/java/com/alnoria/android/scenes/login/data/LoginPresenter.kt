/*
 * Relays each login result to the login fragment and changes only the error. Organization login,
 * manual login and organisation details pass it through orDefault(), while user info, access token
 * and token request forward it as given. The fragment is assigned from outside after construction.
 */
package com.alnoria.android.scenes.login.data

import android.content.Context
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.ui.LoginFragment

class LoginPresenter : LoginPresentationLogic {


    val context: Context = VaultApplication.appContext
    /**
     * Declared lateinit, so any callback that runs before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginFragment: LoginFragment

    /**
     * Organization response
     */
    override fun responseFromOrganizationLogin(organizationLoginModel: OrganizationLoginModel?, errorModel: ErrorModel?) {
        loginFragment.responseFromOrganizationLogin(organizationLoginModel, errorModel.orDefault())
    }

    override fun responseFromManualLogin(errorModel: ErrorModel?) {
        loginFragment.responseFromManualLogin(errorModel.orDefault())
    }

    override fun responseFromUserInfo(loginRequest: LoginRequestNew?, errorModel: ErrorModel?) {
        loginFragment.responseFromUserInfo(loginRequest,errorModel)
    }

    override fun responseFromGetAccessToken(accessToken: AccessToken?, errorModel: ErrorModel?) {
        loginFragment.responseFromGetAccessToken(accessToken,errorModel)
    }

    override fun responseFromRequestToken(loginResponse: LoginResponse?, errorModel: ErrorModel?) {
        // Routes to the fragment's responseFromRequestApiToken, whose name differs from this
        // callback's.
        loginFragment.responseFromRequestApiToken(loginResponse,errorModel)
    }

    override fun responseFromOrganisationDetails(organizationDetailModel: OrganizationDetailModel?, errorModel: ErrorModel?) {
        loginFragment.responseFromOrganisationDetails(organizationDetailModel, errorModel.orDefault())
    }
}
