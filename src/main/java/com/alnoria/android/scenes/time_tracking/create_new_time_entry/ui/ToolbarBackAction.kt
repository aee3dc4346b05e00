/*
 * Back handler that pops the fragment held by the outer SetToolbarRunnable, passing true.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

internal class ToolbarBackAction(private val outer: SetToolbarRunnable) : () -> Unit {
    override fun invoke() {
        outer.fragment.popFragment(true)
    }
}
