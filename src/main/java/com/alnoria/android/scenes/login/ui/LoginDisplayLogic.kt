/*
 * Callbacks through which each login step hands its result to the display layer, paired with an
 * ErrorModel describing failure. The two token callbacks default the error to null, so success can
 * be reported with the result alone. Manual login reports only an error.
 */
package com.alnoria.android.scenes.login.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.AccessToken
import com.alnoria.android.scenes.login.data.LoginRequestNew
import com.alnoria.android.scenes.login.data.LoginResponse
import com.alnoria.android.scenes.login.data.OrganizationDetailModel
import com.alnoria.android.scenes.login.data.OrganizationLoginModel

interface LoginDisplayLogic {
    fun responseFromManualLogin(errorModel: ErrorModel)
    fun responseFromGetAccessToken(accessToken: AccessToken?, errorModel: ErrorModel? = null)
    fun responseFromRequestApiToken(loginResponse: LoginResponse?, errorModel: ErrorModel? = null)
    fun responseFromUserInfo(loginRequest: LoginRequestNew?, errorModel: ErrorModel?)
    fun responseFromOrganizationLogin(
        organizationLoginModel: OrganizationLoginModel?,
        errorModel: ErrorModel
    )
    fun responseFromOrganisationDetails(
        organizationDetailModel: OrganizationDetailModel?,
        errorModel: ErrorModel?
    )
}
