/*
 * Runs the main screen's startup. It builds the views first, then loads stored user info and
 * organization login data through VaultUserManager. The organization's geolocation setting decides
 * between the location path and the permission path.
 */
package com.alnoria.android.main_activity.ui

import com.alnoria.android.helpers.ELoginGeolocationStatusType
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.storage.login.DBOrganizationLoginModel
import com.alnoria.android.storage.login.DBUserInfo

internal class LoadMainActivityRunnable(private val activity: MainActivity) : Runnable {
    public override fun run() {
        activity.setupViews()
        // Copies the user's company id and time zone id into VaultApplication's shared fields;
        // each becomes null when no user info is returned.
        VaultUserManager(activity).getUserInfo { userInfo: DBUserInfo? ->
            VaultApplication.companyId = userInfo?.companyId
            VaultApplication.timeZoneId = userInfo?.timeZone?.id
        }
        var geolocationStatusType: Int? = 0
        VaultUserManager(activity).getOrganizationsLoginModelInfo { organizationsLoginModelInfo: DBOrganizationLoginModel? ->
            geolocationStatusType = organizationsLoginModelInfo?.geolocationStatus.orDefault()

            // Only the ENABLE status sets up the location permission helpers; every other value
            // fetches organization permission directly.
            if (geolocationStatusType == ELoginGeolocationStatusType.ENABLE.value) {
                activity.setPermissionHelpersForLocation()
            } else {
                activity.fetchOrganizationPermission()
            }
        }
    }
}
