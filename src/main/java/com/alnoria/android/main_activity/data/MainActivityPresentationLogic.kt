/*
 * Declares presenter callbacks that choose the next screen or pass on an organisation system
 * permission result.
 */
package com.alnoria.android.main_activity.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.OrganizationSystemPermissionModel

interface MainActivityPresentationLogic {
    fun loadLoginFragment()
    fun loadMainActivity()
    fun loadConsentActivity()
    /**
     * errorModel defaults to null, so callers reporting success can omit it.
     */
    fun responseFromOrganisationSystemPermission(organizationSystemPermissionModel: OrganizationSystemPermissionModel?, errorModel: ErrorModel? = null)
}
