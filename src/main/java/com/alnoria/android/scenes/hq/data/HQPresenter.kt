/*
 * Passes each result unchanged to the screen held in fragment. fragment must be assigned before
 * either method runs, or the lateinit access throws.
 */
package com.alnoria.android.scenes.hq.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.hq.ui.EnterCodeHQActivity
import com.alnoria.android.scenes.login.data.OrganizationLoginModel

class HQPresenter: HQPresentationLogic {

    lateinit var fragment: EnterCodeHQActivity

    override fun getOrganizationLoginDetails(organizationLoginModel: OrganizationLoginModel?, errorModel: ErrorModel?) {
        fragment.getOrganizationLoginDetails(organizationLoginModel, errorModel)
    }

    override fun hQfetchBaseURL(baseUrl: String?, errorModel: ErrorModel?) {
        fragment.hqResponse(baseUrl, errorModel)
    }
}
