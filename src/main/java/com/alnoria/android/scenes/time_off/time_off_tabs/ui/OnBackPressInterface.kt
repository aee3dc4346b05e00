/*
 * Single-method callback that hands a back press to its implementer.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs.ui

interface OnBackPressInterface {
    fun onBackPress()
}
