/*
 * Toolbar save action: runs onSaveClicked through checkNetworkAndExecute, passing true.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.ui

class SaveToolbarAction(private val fragment: CreateEditTimeOffFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.checkNetworkAndExecute(true, fragment::onSaveClicked)
    }
}
