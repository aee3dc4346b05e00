/*
 * Exposes one activity's bottomTabGridAdapter property as a bound mutable property reference. The
 * name and getter signature passed in identify that property. get reads it live from the activity,
 * and set writes through to it.
 */
package com.alnoria.android.main_activity.ui

import com.alnoria.android.BottomTabGridAdapter

import kotlin.jvm.internal.MutablePropertyReference0Impl

class SetBottomTabColorBottomTabGridAdapterReference(activity: MainActivity) :
    MutablePropertyReference0Impl(
        activity,
        MainActivity::class.java,
        "bottomTabGridAdapter",
        "getBottomTabGridAdapter()Lcom/alnoria/android/BottomTabGridAdapter;",
        0
    ) {
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? = (receiver as MainActivity).bottomTabGridAdapter

    /**
     * The non-null cast throws on null or on a value of another type.
     */
    override fun set(value: Any?) {
        (receiver as MainActivity).bottomTabGridAdapter = value as BottomTabGridAdapter
    }
}
