/*
 * Switches the login fragment into its error state. It clears the chosen provider and the stored
 * location fields, then shows the error view in place of the login layout. The exit button
 * reverses that swap and, if the user is already logged in, opens MainActivity in a new task.
 */
package com.alnoria.android.scenes.login.ui

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnoria.android.R
import com.alnoria.android.helpers.ELoginProviderType
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity

internal class SetErrorViewRunnable(private val fragment: LoginFragment) : Runnable {
    override fun run() {
        fragment.loginProvider = ELoginProviderType.NotSet
        fragment.latitude = 0.0
        fragment.longitude = 0.0
        fragment.cityName = ""
        fragment.countryName = ""
        fragment.requireView().findViewById<ConstraintLayout>(R.id.errorViewParent)?.setViewVisibility(true)
        (fragment.rootView.findViewById<LinearLayout>(R.id.login_view_constraint_layout))?.setViewVisibility(false)
        // Each lookup is null-safe, so a layout without the button gets no listener; every run
        // sets the listener again.
        fragment.requireView().findViewById<Button>(R.id.exit_button)?.setOnClickListener {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.errorViewParent)
                ?.setViewVisibility(false)
            (fragment.rootView.findViewById<LinearLayout>(R.id.login_view_constraint_layout))?.setViewVisibility(
                true
            )
            VaultUserManager(VaultApplication.appContext).isLoggedIn {
                if (it) {
                    val intent =
                        Intent(fragment.context, MainActivity::class.java)
                    // CLEAR_TASK works only with NEW_TASK; together they finish the current task's
                    // activities, so going back does not return to login.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
