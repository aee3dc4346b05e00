/*
 * Declares the Retrofit endpoints for signing in, getting and refreshing tokens, registering a
 * device, updating the FCM token and fetching user details. Every method returns a Deferred
 * wrapping a Retrofit Response. The interface must therefore be built by a ServiceFactory method
 * that adds CoroutineCallAdapterFactory. Callers await the result and check the Response for
 * non-2xx codes themselves. The Authorization value is passed in on each call, and nothing here
 * stores it.
 */
package com.alnoria.android.services

import com.alnoria.android.scenes.login.data.AccessToken
import com.alnoria.android.scenes.login.data.AccessTokenRequest
import com.alnoria.android.scenes.login.data.FCMToken
import com.alnoria.android.scenes.login.data.LoginRequest
import com.alnoria.android.scenes.login.data.LoginRequestNew
import com.alnoria.android.scenes.login.data.LoginResponse
import com.alnoria.android.scenes.login.data.NewDeviceModel
import com.alnoria.android.scenes.login.data.RefreshTokenModel
import com.alnoria.android.scenes.login.data.User
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginServices {

    /**
     * A null authToken makes Retrofit leave the Authorization header off the request instead of
     * sending an empty one.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("users/UpdateToken")
    fun updateFCMTokenAsync(
        @Body fcmToken: FCMToken,
        @Header("Authorization") authToken: String?
    ): Deferred<Response<FCMToken>>

    /**
     * Shares the Account/SignIn path with loginUserAsync. The two differ only in the request body
     * model, and both decode a LoginResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("Account/SignIn")
    fun loginWithCredentialsAsync(
        @Body loginParams: LoginRequestNew
    ): Deferred<Response<LoginResponse>>


    @GET("mobile/v1.0/users/GetMyDetail")
    fun getEmployeeInfoAsync(
        @Header("Authorization") authToken: String
    ): Deferred<Response<User>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v4/token")
    fun getAccessTokenAsync(
        @Body tokenRequest: AccessTokenRequest
    ): Deferred<Response<AccessToken>>

    @Headers("Content-Type: application/json")
    @POST("Account/SignIn")
    fun loginUserAsync(
        @Body loginParams: LoginRequest
    ): Deferred<Response<LoginResponse>>

    @Headers("Content-Type: application/json")
    @POST("Account/RefreshToken")
    fun refreshTokenAsync(
        @Body refreshTokenModel: RefreshTokenModel
    ): Deferred<Response<LoginResponse>>

    /**
     * Content-Type is a header parameter that defaults to application/json. Because it comes
     * first, Kotlin callers who skip it must pass authToken and newDeviceModel by name.
     */
    @POST("users/NewDevice")
    fun registerNewDeviceAsync(
        @Header("Content-Type") ct: String = "application/json",
        @Header("Authorization") authToken: String,
        @Body newDeviceModel: NewDeviceModel
    ): Deferred<Response<NewDeviceModel>>
}
