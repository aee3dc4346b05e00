/*
 * Shared singleton listener that, on every checked change, snaps the button's drawables to their
 * current state and clears its background.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import android.widget.CompoundButton

internal object SetupViewCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.jumpDrawablesToCurrentState()
        buttonView.background = null
    }
}
