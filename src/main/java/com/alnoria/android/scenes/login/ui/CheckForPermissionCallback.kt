/*
 * Decides how the login fragment starts once the saved organization login record arrives.
 * Geolocation status ENABLE initializes the fragment and sets its permission helpers. OPTIONAL
 * asks the user first. Any other status, or a null record or status, only initializes it.
 */
package com.alnoria.android.scenes.login.ui

import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.helpers.ELoginGeolocationStatusType
import com.alnoria.android.storage.login.DBOrganizationLoginModel

internal class CheckForPermissionCallback(private val fragment: LoginFragment) :
    (DBOrganizationLoginModel?) -> Unit {
    override fun invoke(savedValue: DBOrganizationLoginModel?) {
        // runOnUiThread runs the block immediately if already on the UI thread and otherwise posts
        // it; requireActivity throws if the fragment has no activity.
        fragment.requireActivity().runOnUiThread {
            // Matches the stored status string against the enum's value; a null record or null
            // status falls through to the last branch.
            if (savedValue?.geolocationStatus != null && savedValue.geolocationStatus.equals(
                    ELoginGeolocationStatusType.ENABLE.value
                )
            ) {
                fragment.initialize()
                fragment.setPermissionHelpers()
            } else if (savedValue?.geolocationStatus != null && savedValue.geolocationStatus.equals(
                    ELoginGeolocationStatusType.OPTIONAL.value
                )
            ) {
              val helper : AlertHelper
                helper = AlertHelper()
                // Optional geolocation: ask the user, continue without location if declined
                helper.setAlertDialog(
                    fragment.requireContext(),
                    "Allow Vault Application to access your location.",
                    {
                        fragment.initialize()
                        fragment.setPermissionHelpers()
                    },
                    {
                        fragment.initialize()
                    })
            } else {
                fragment.initialize()
            }
        }
    }
}
