package com.alnoria.android.scenes.time_tracking.time_tracking_list.ui

import android.graphics.Color
import android.view.View

/**
 * Sets all three flags together, so a disabled view also takes no clicks or focus.
 */
fun enableView(view: View, isEnable: Boolean) {
    view.isEnabled = isEnable
    view.isClickable = isEnable
    view.isFocusable = isEnable
}

/**
 * Any unparsable colour string yields the fixed fallback colour instead of throwing.
 */
fun checkAndReturnColor(colorStr: String): Int {
    return try {
        Color.parseColor(colorStr)
    } catch (e: Exception) {
        Color.parseColor("#212121")
    }
}
