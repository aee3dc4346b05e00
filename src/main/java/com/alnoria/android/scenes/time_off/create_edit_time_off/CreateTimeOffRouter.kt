/*
 * Handles the time-off scene's navigation. Popping delegates to FragmentHelper with the given
 * fragment and key, and dataStore must be set before anything reads it.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alnoria.android.helpers.FragmentHelper

class CreateTimeOffRouter : CreateTimeOffRoutingLogic, CreateTimeOffDataPassing {

    override lateinit var dataStore: CreateTimeOffDataStore

    override fun routeToDetails() {
    }

    override fun popFragment(
        frag: Fragment,
        fragmentManager: FragmentManager,
        key: String
    ) {
        FragmentHelper(fragmentManager).popFragment(
            frag,
            key
        )
    }

}
