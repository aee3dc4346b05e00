/*
 * Done handler that forwards to onDoneClicked on the outer SetToolbarRunnable's fragment.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

internal class ToolbarDoneAction(private val outer: SetToolbarRunnable) : () -> Unit {
    override fun invoke() {
        outer.fragment.onDoneClicked()
    }
}
