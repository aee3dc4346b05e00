/*
 * Contract for the HQ interactor's two requests: login details and PIN-based URL.
 */
package com.alnoria.android.scenes.hq

interface HQBusinessLogic {

    fun getOrganizationLoginDetails()
    fun responseHQBaseUrl(pin : String)

}
