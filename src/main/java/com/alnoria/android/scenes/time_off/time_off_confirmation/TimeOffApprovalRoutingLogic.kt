/*
 * Navigation actions for the approval screen; callers of popFragment may omit key, which defaults
 * to null.
 */
package com.alnoria.android.scenes.time_off.time_off_confirmation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface TimeOffApprovalRoutingLogic {
    fun routeToDetails()
    fun popFragment(frag: Fragment, fragmentManager: FragmentManager, key: String? = null)
}
