/*
 * Runs the login fragment's entrance animation on the main dispatcher, and skips it when the
 * fragment has no context, such as after it is detached.
 */
package com.alnoria.android.scenes.login.ui

import com.alnoria.android.helpers.AnimationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginFragment.animateLoginFragment(){
    withContext(Dispatchers.Main) {
        if (context != null) {
                val animation = AnimationHelper()
                animation.animateFragment(this@animateLoginFragment)
        }
    }
}
