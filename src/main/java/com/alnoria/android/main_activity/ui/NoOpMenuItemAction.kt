/*
 * A menu item action whose invoke does nothing.
 */
package com.alnoria.android.main_activity.ui

internal object NoOpMenuItemAction : () -> Unit {
    public override fun invoke() {
    }
}
