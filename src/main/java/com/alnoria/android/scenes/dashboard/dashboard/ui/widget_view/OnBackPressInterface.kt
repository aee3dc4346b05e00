/*
 * Callback contract for objects that react to a back press.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view

interface OnBackPressInterface {
    fun onBackPress()
}
