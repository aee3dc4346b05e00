/*
 * Exposes one activity's sideMenuFragment property as a bound mutable property reference. The name
 * and getter signature passed in identify that property. get reads it live from the activity, and
 * set writes through to it.
 */
package com.alnoria.android.main_activity.ui

import com.alnoria.android.scenes.side_menu.views.SideMenuFragment

import kotlin.jvm.internal.MutablePropertyReference0Impl

class SetBottomTabColorSideMenuFragmentReference(activity: MainActivity) :
    MutablePropertyReference0Impl(
        activity,
        MainActivity::class.java,
        "sideMenuFragment",
        "getSideMenuFragment()Lcom/alnoria/android/scenes/side_menu/views/SideMenuFragment;",
        0
    ) {
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? = (receiver as MainActivity).sideMenuFragment

    /**
     * The non-null cast throws on null or on a value that is not a SideMenuFragment.
     */
    override fun set(value: Any?) {
        (receiver as MainActivity).sideMenuFragment = value as SideMenuFragment
    }
}
