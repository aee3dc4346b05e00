package com.alnoria.android.scenes.login

import com.alnoria.android.scenes.login.data.LoginRequestNew

interface LoginBusinessLogic {
    fun fetchOrganizationLogin()
    /**
     * The login request is nullable here, not in performLogin.
     */
    fun fetchUserInfo(accessToken: String, loginRequest: LoginRequestNew?)
    fun performLogin(loginRequest: LoginRequestNew)
    fun getAccessToken(serverAuthCode: String)
}
