/*
 * Declares one Retrofit endpoint that fetches a User for the given Authorization header, returned
 * as a Deferred Response.
 */
package com.alnoria.android.services

import com.alnoria.android.scenes.login.data.User
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface SettingsService {

    @GET("users/GetDetail")
    fun getEmployeeInfoAsync(
        @Header("Authorization") authToken: String
    ): Deferred<Response<User>>
}
