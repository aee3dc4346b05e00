package com.alnoria.android.main_activity

import android.content.Context
import com.alnoria.android.scenes.login.data.LoginRequestNew
import com.alnoria.android.scenes.login.data.LoginSignOutRequest
import com.alnoria.android.scenes.login.data.OrganizationPermissionRequest

interface MainActivityBusinessLogic {
    fun checkLoginAndLoadView()
    fun fetchOrganizationPermission(request: OrganizationPermissionRequest, context: Context)
    fun fetchOrganizationPermissionNew(loginRequest: LoginRequestNew?)
    fun logout(request: LoginSignOutRequest)
}
