/*
 * Replaces the fragment in a container after clearing the back stack, and can optionally record
 * the replacement on the back stack under a tag.
 */
package com.alnoria.android.main_activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alnoria.android.R

class MainActivityRouter {

    fun replaceFragment(
        supportFragmentManager: FragmentManager,
        fragment: Fragment,
        container: Int = R.id.container,
        disallowBackStack: Boolean,
        tag: String = "MainActivityTag"
    ) {

        // Requests one back-stack pop for each fragment that is added at this point. The pops are
        // queued, and the transaction below is committed after them.
        supportFragmentManager.fragments.forEach {
            if (it.isAdded) {
                supportFragmentManager.popBackStack()
            }
        }
        supportFragmentManager.beginTransaction().apply {
            replace(container, fragment)
            if (disallowBackStack) {
                disallowAddToBackStack()
            } else {
                addToBackStack(tag)
            }
            commit()
        }
    }
}
