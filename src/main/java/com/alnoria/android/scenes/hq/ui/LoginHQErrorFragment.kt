/*
 * Error page that, while it is built, sets the host MainActivity's privacy_policy label to the
 * contact-us text. Its button restores the terms text and pops the back stack. When its view is
 * torn down for any reason, it calls refreshUI on the injected callback before releasing the
 * binding.
 */
package com.alnoria.android.scenes.hq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alnoria.R
import com.alnoria.android.databinding.FragmentLoginHQErrorBinding
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes._base.views.BaseFragment

class LoginHQErrorFragment(
    private val refreshUIInterface: RefreshUIInterface
) : BaseFragment() {
    private var _viewBinding: FragmentLoginHQErrorBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView. Outside that
     * window the backing field is null and this throws.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentLoginHQErrorBinding.inflate(inflater, container, false)

        // The label is restored before popping, so the host shows the terms text again once this
        // page leaves.
        viewBinding.loginBtnLayout.setOnClickListener {
            (activity as MainActivity).findViewById<TextView>(R.id.privacy_policy)
                .setText(com.alnoria.android.R.string.terms_and_conditions_and_privacy_policy)
            parentFragmentManager.popBackStack()
        }
        (activity as MainActivity).findViewById<TextView>(R.id.privacy_policy)
            .setText(com.alnoria.android.R.string.contact_us)

        return viewBinding.root
    }

    override fun onDestroyView() {
        // This runs on every view teardown, not only after the button's pop, so the owner is
        // notified however the page goes away.
        refreshUIInterface.refreshUI()
        _viewBinding = null
        super.onDestroyView()
    }

}
