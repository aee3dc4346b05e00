/*
 * Welcome page that animates itself through AnimationHelper in a main-thread coroutine launched
 * when the fragment is created. Each time its view is built, it calls isLoading(false) on the host
 * MainActivity. Its button adds EnterCodeHQActivity into hqContainer with a fade transition.
 * Because the fragment is added rather than replaced, this page stays underneath it. Because the
 * transaction is kept off the back stack, pressing Back does not undo it.
 */
package com.alnoria.android.scenes.hq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentTransaction

import com.orhanobut.logger.Logger
import com.alnoria.R
import com.alnoria.android.databinding.HqPage1Binding
import com.alnoria.android.helpers.AnimationHelper
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes._base.views.BaseFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelcomeHQActivity : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The try block wraps only the launch call. The animation body runs later, inside the
        // coroutine.
        try {
            CoroutineScope(Dispatchers.Main).launch {
                val animation = AnimationHelper()
                animation.animateFragment(this@WelcomeHQActivity)
            }

        } catch (e: Exception) {
            // A null message is logged as an empty string.
            Logger.e(e.localizedMessage ?: "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = HqPage1Binding.inflate(inflater, container, false)
        (activity as MainActivity).isLoading(false)
        binding.loginBtnLayout.setOnClickListener { openActivity() }

        return binding.root
    }

    private fun openActivity() {
        // The transaction uses add, not replace, so this fragment keeps its view beneath the new
        // one.
        parentFragmentManager.beginTransaction().add(
            R.id.hqContainer, EnterCodeHQActivity()
        ).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).disallowAddToBackStack()
            .commit()
    }

}
