/*
 * Declares the navigation the time-off scene can request: opening details or popping a fragment by
 * key.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface CreateTimeOffRoutingLogic {
    fun routeToDetails()
    fun popFragment(
        frag: Fragment,
        fragmentManager: FragmentManager,
        key: String
    )
}
