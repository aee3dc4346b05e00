/*
 * Forwards each presentation call directly to the bound display. The only step of its own is
 * passing the error through orDefault before handing it on.
 */
package com.alnoria.android.main_activity.data

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.main_activity.ui.MainActivityDisplayLogic
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.OrganizationSystemPermissionModel

class MainActivityPresenter : MainActivityPresentationLogic {
    /**
     * Must be assigned before any method runs, or the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: MainActivityDisplayLogic

    override fun loadLoginFragment() {
        activity.loadLoginFragment()
    }

    override fun loadMainActivity() {
        activity.loadMainActivity()
    }

    override fun loadConsentActivity() {
        // Routes the consent request to the display's loadActivityAfterLogout.
        activity.loadActivityAfterLogout()
    }

    override fun responseFromOrganisationSystemPermission(organizationSystemPermissionModel: OrganizationSystemPermissionModel?, errorModel: ErrorModel?) {
        activity.responseFromOrganisationSystemPermission(organizationSystemPermissionModel,errorModel.orDefault())
    }

}
