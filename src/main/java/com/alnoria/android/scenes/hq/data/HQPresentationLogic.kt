/*
 * Declares the two results a presenter receives: a fetched base URL and organization login
 * details, each with an optional error.
 */
package com.alnoria.android.scenes.hq.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.OrganizationLoginModel

interface HQPresentationLogic {
    fun hQfetchBaseURL(baseUrl: String?, errorModel: ErrorModel?=null)
    fun getOrganizationLoginDetails(organizationLoginModel: OrganizationLoginModel?, errorModel: ErrorModel?)

}
