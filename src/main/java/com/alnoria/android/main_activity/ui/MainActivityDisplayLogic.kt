/*
 * Declares the screen-loading callbacks a main activity view implements. It also declares one that
 * receives an organisation system permission result, where the model, the error or both may be
 * null.
 */
package com.alnoria.android.main_activity.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.OrganizationSystemPermissionModel

interface MainActivityDisplayLogic {
    fun loadLoginFragment()
    fun loadConsentFragment()
    fun loadActivityAfterLogout()
    fun loadMainActivity()
    fun responseFromOrganisationSystemPermission(
        apiResponse: OrganizationSystemPermissionModel?,
        errorModel: ErrorModel?
    )
}
