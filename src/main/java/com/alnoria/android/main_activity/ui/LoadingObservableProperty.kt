/*
 * Drives the activity's progress bar from a Boolean observable property, adding or removing the
 * bar after every assignment.
 */
package com.alnoria.android.main_activity.ui

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class LoadingObservableProperty(initialValue: Boolean, private val activity: MainActivity) :
    ObservableProperty<Boolean>(initialValue) {
    protected override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // The choice reads activity.isLoading rather than newValue.
        if (activity.isLoading) {
            activity.progressBarHelper.add(activity)
        } else {
            activity.progressBarHelper.remove(activity)
        }
    }
}
