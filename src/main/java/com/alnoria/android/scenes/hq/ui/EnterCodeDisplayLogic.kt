/*
 * Lists the two results the code-entry screen must display: the base URL lookup and organization
 * login details, each with an optional error.
 */
package com.alnoria.android.scenes.hq.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.OrganizationLoginModel

interface EnterCodeDisplayLogic {
    fun hqResponse(base_url: String?, errorModel: ErrorModel?=null)
    fun getOrganizationLoginDetails(organizationLoginModel: OrganizationLoginModel?, errorModel: ErrorModel?)
}
