/*
 * Declares two organization lookups: one exchanges a PIN for a base URL string, and the other
 * loads login settings for a given base URL.
 */
package com.alnoria.android.services

import com.alnoria.android.scenes.login.data.OrganizationLoginModel

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HQServices {
    @GET("/OrganizationToken/GetOrganizationToken")
    fun getBaseUrlAsync(@Query("Pin") pin: String): Deferred<Response<String>>


    @GET("mobile/v1.0/Organization/GetSetting")
    fun getOrganizationLoginAsync(@Query("baseUrl") baseUrl: String): Deferred<Response<OrganizationLoginModel>>

}
