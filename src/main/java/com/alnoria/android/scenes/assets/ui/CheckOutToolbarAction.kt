/*
 * Function object that gives the fragment's toolbar a Check Out title and a back arrow that pops
 * the fragment.
 */
package com.alnoria.android.scenes.assets.ui

import com.alnoria.android.R

class CheckOutToolbarAction(private val fragment: AssetActionFragment) : () -> Unit {
    override fun invoke() {
        fragment.setMainToolbar(fragment = fragment,
            title = "Check Out",
            leftIcon = R.drawable.ic_arrow_left,
            leftClickListener = { fragment.popFragment() })
    }
}
