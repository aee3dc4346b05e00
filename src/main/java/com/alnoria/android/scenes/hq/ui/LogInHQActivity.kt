/*
 * Shows a final page whose only button relaunches MainActivity as the root of a fresh task,
 * dropping every activity already on the task's back stack.
 */
package com.alnoria.android.scenes.hq.ui

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alnoria.android.databinding.HqPage3Binding
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes._base.views.BaseFragment

class LogInHQActivity(private val refreshUIInterface: RefreshUIInterface) : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = HqPage3Binding.inflate(inflater, container, false)

        binding.btnLayout.setOnClickListener { loadMainActivity() }

        return binding.root
    }

    private fun loadMainActivity() {
        // The intent is built from the hosting activity as its Context. The button can only be
        // tapped while the fragment's view is shown, which is when the fragment is attached.
        val mainIntent = Intent(activity as Context, MainActivity::class.java)
        mainIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed. Together
        // they stop Back from returning to the current screens.
        mainIntent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
        activity?.startActivity(mainIntent)
    }

}
