/*
 * Routing contract: close the given fragment through its manager, with an optional key.
 */
package com.alnoria.android.scenes.time_off.time_off_details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface TimeOffDetailsRoutingLogic {
    fun popFragment(fragment: Fragment, fragmentManager: FragmentManager, key: String?)
}
