/*
 * Lets MainActivity's bottomTabGridAdapter be read and written through a bound mutable property
 * reference whose receiver is the given activity.
 */
package com.alnoria.android.main_activity.ui

import com.alnoria.android.BottomTabGridAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class BottomTabGridAdapterReference(activity: MainActivity) :
    MutablePropertyReference0Impl(
        activity,
        MainActivity::class.java,
        "bottomTabGridAdapter",
        "getBottomTabGridAdapter()Lcom/alnoria/android/BottomTabGridAdapter;",
        0
    ) {
    public override fun get(): Any? {
        return (receiver as MainActivity).bottomTabGridAdapter
    }

    /**
     * Any value that is not a BottomTabGridAdapter fails the cast here.
     */
    public override fun set(value: Any?) {
        (receiver as MainActivity).bottomTabGridAdapter = value as BottomTabGridAdapter
    }
}
