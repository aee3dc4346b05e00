/*
 * Sets up the login screen for an organization. It stops the progress indicator, initializes the
 * fragment, and hides the scroll area and every login option. It then re-shows only the options
 * named in the organization's providers while the logo loads. Without a model, the fragment is
 * only initialized. Both paths finish by calling checkForPermission.
 */
package com.alnoria.android.scenes.login.ui

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.alnoria.android.R
import com.alnoria.android.helpers.ELoginProviderType
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.login.data.OrganizationLoginModel

internal class OrganizationLoginRunnable(private val fragment: LoginFragment, private val organizationLoginModel: OrganizationLoginModel?) :
    Runnable {
    override fun run() {
        fragment.setProgressBarLoading(false)
        fragment.initialize()
        // Everything starts hidden, so providers absent from the list stay hidden; any matching
        // provider re-shows the shared scroll view.
        fragment.rootView.findViewById<NestedScrollView>(R.id.loginScrollView)
            .setViewVisibility(false)
        fragment.rootView.findViewById<LinearLayout>(R.id.usernamePasswordLayout)
            .setViewVisibility(false)
        fragment.rootView.findViewById<LinearLayout>(R.id.ms_login_layout)
            .setViewVisibility(false)
        fragment.rootView.findViewById<LinearLayout>(R.id.google_btn).setViewVisibility(false)
        if(organizationLoginModel != null) {
            // Both callbacks given to the logo load stop the progress bar, so whichever one the
            // helper invokes ends the loading state.
            UIHelper().setGlideImageForLogin(VaultApplication.appContext
                , organizationLoginModel.logoUrl.orDefault()!!,
                fragment.rootView.findViewById<ImageView>(R.id.organizationLogo),false,
                { fragment.setProgressBarLoading(false) },
                { fragment.setProgressBarLoading(false) })
            // Show only the login options the organization allows
            organizationLoginModel.loginProviders.map {
                // Providers are matched by their string value. An unknown value matches no branch
                // and shows nothing, and a duplicate only repeats the same show calls. Example: a
                // list holding the Google and Microsoft values shows the scroll view with those
                // two options, while username and password stays hidden.
                when (it) {
                    ELoginProviderType.GOOGLE.value -> {
                        fragment.rootView.findViewById<NestedScrollView>(R.id.loginScrollView)
                            .setViewVisibility(true)
                        fragment.rootView.findViewById<LinearLayout>(R.id.google_btn)
                            .setViewVisibility(true)
                    }
                    ELoginProviderType.MICROSOFT.value -> {
                        fragment.rootView.findViewById<NestedScrollView>(R.id.loginScrollView)
                            .setViewVisibility(true)
                        fragment.rootView.findViewById<LinearLayout>(R.id.ms_login_layout)
                            .setViewVisibility(true)
                    }
                    ELoginProviderType.USER_NAME_AND_PASSWORD.value -> {
                        fragment.rootView.findViewById<NestedScrollView>(R.id.loginScrollView)
                            .setViewVisibility(true)
                        fragment.rootView.findViewById<LinearLayout>(R.id.usernamePasswordLayout)
                            .setViewVisibility(true)
                    }

                }
            }
        }
        else
        {
            fragment.setProgressBarLoading(false)
            fragment.initialize()
        }
        // Called on both paths, after the visible login options are settled.
        fragment.checkForPermission()
    }
}
