/*
 * Function object that sets the asset fragment's toolbar on the UI thread, so it can be invoked
 * from any thread. The back arrow and the cancel icon both pop the back stack and then notify the
 * fragment's back-press handler. The checkmark saves only when checkForEmptyFields returns true,
 * and before saving it turns on loading and hides the keyboard.
 */
package com.alnoria.android.scenes.assets.ui

import com.alnoria.android.R

class SetMainToolbarAction(private val fragment: AssetActionFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().runOnUiThread {
            fragment.setMainToolbar(fragment = fragment,
                title = fragment.headerTitle,
                leftIcon = R.drawable.ic_arrow_left,
                rightIcon = R.drawable.ic_checkmark,
                rightIcon2 = R.drawable.ic_cancel_mark,
                leftClickListener = { fragment.parentFragmentManager.popBackStack()
                    fragment.backPressed.onBackPress()},
                rightClickListener = {
                    if (fragment.checkForEmptyFields()) {
                        fragment.isLoading(true)
                        fragment.hideKeyboard()
                        fragment.saveAsset()
                    }
                },
                rightClickListener2 = {
                    fragment.parentFragmentManager.popBackStack()
                    fragment.backPressed.onBackPress()
                }
            )
        }
    }
}
