/*
 * Declares the callbacks that deliver login results to the presenting layer. Each pairs a nullable
 * result with a nullable error, and four of the six default the error to null so a success can be
 * reported alone.
 */
package com.alnoria.android.scenes.login.data

import com.alnoria.android.scenes.ErrorModel

interface LoginPresentationLogic {
    fun responseFromOrganizationLogin(organizationLoginModel: OrganizationLoginModel?, errorModel: ErrorModel? = null)
    /**
     * Carries only an error, so the error's value alone signals the outcome.
     */
    fun responseFromManualLogin(errorModel: ErrorModel?)
    fun responseFromUserInfo(loginRequest: LoginRequestNew?, errorModel: ErrorModel?)
    fun responseFromGetAccessToken(accessToken: AccessToken?, errorModel: ErrorModel? = null)
    fun responseFromRequestToken(loginResponse: LoginResponse?, errorModel: ErrorModel? = null)
    fun responseFromOrganisationDetails(organizationDetailModel: OrganizationDetailModel?, errorModel: ErrorModel? = null)
}
