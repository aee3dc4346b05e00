/*
 * Shows a fixed layout. onCreateView inflates the binding without attaching it, because the
 * fragment system attaches the view itself, and returns the root. No reference to the binding is
 * kept.
 */
package com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnoria.android.databinding.FragmentDCPendingActivityBinding
import com.alnoria.android.scenes._base.views.BaseFragment

class DCPendingActivityFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDCPendingActivityBinding.inflate(inflater, container, false).root
}
