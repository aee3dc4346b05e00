/*
 * Holds a no-op lambda that takes no arguments and returns Unit.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

internal val OnDropDownClickEmpty1 = {}
