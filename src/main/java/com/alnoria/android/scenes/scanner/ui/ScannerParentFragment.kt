/*
 * Shows the scanner landing screen with an expandable floating action button. The main button
 * toggles two child buttons with animations. One child adds a ScannerFragment into R.id.container,
 * passing this fragment as its back-press callback, so the toolbar is set again when that scanner
 * is destroyed. The other child adds an AttachmentFragment in the same container. clicked tracks
 * whether the menu is expanded: visibility, animation and clickability are each chosen from its
 * current value before it is flipped.
 */
package com.alnoria.android.scenes.scanner.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentScannerParentBinding
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.assets.data.AssetViewModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import java.util.logging.Level
import java.util.logging.Logger

class ScannerParentFragment :
    BaseFragment(), OnBackPressInterface {
    /**
     * Cleared in onDestroy.
     */
    var list: ArrayList<AssetViewModel> = ArrayList()
    /**
     * Loaded lazily, so requireContext is only called on the first toggle, after the fragment is
     * attached.
     */
    private val rotateOpen: Animation by lazy {
        AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.rotate_open_anim
        )
    }
    private val rotateClose: Animation by lazy {
        AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.rotate_close_anim
        )
    }
    private val fromBottom: Animation by lazy {
        AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.from_bottom_anim
        )
    }
    private val toBottom: Animation by lazy {
        AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.to_bottom_anim
        )
    }
    /**
     * False means the child buttons are collapsed; the next click expands them.
     */
    private var clicked = false
    private var _viewBinding: FragmentScannerParentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView nulls the backing field.
     */
    private val viewBinding: FragmentScannerParentBinding
        get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentScannerParentBinding.inflate(inflater, container, false)

        viewBinding.emptyView.customEmptyView.setViewVisibility(false)

        (activity as MainActivity).isLoading(false)
        viewBinding.floatingActionButton.setOnClickListener {
            onAddButtonClicked()
        }
        viewBinding.floatingActionButtonScanner.setOnClickListener {
            try {
                // requireFragmentManager throws when the fragment is not attached; that exception
                // is caught and logged with its stack trace.
                FragmentHelper(requireFragmentManager()).addFragment(
                    R.id.container,
                    ScannerFragment(this), "navScannerBarcode"
                )
            } catch (e: Exception) {
                Logger.getLogger(ScannerParentFragment::class.java.name)
                    .log(Level.WARNING, e.localizedMessage.orDefault(), e)
            }
        }
        viewBinding.floatingActionButtonImage.setOnClickListener {
            try {
                FragmentHelper(requireFragmentManager()).addFragment(
                    R.id.container,
                    AttachmentFragment(
                        false, false
                    ), "navScannerBarcode"
                )
            } catch (e: Exception) {
                Logger.getLogger(ScannerParentFragment::class.java.name).warning(e.localizedMessage.orDefault())
            }
        }
        return viewBinding.root

    }


    override fun onStart() {
        super.onStart()
        setToolbar()
    }
    private fun setToolbar() {
        // Called from onStart and from onBackPress, so the title returns after a child screen
        // closes.
        setMainToolbar(title = EAppMenuItem.SCANNER.title, true)
    }

    override fun onBackPress() {
        setToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding; viewBinding throws after this.
        _viewBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        list.clear()
    }

    /**
     * Trace: with clicked false, the children are shown, animated in with fromBottom, made
     * clickable, the main button rotates open, and clicked becomes true. The next click runs the
     * reverse.
     */
    private fun onAddButtonClicked() {
        setVisibility(clicked)
        setAnimation(clicked)
        setClickable(clicked)
        clicked = !clicked
    }

    private fun setVisibility(clicked: Boolean) {
        if (!clicked) {
            viewBinding.floatingActionButtonImage.visibility = View.VISIBLE
            viewBinding.floatingActionButtonScanner.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps their layout space.
            viewBinding.floatingActionButtonImage.visibility = View.INVISIBLE
            viewBinding.floatingActionButtonScanner.visibility = View.INVISIBLE
        }
    }

    private fun setAnimation(clicked: Boolean) {
        if (!clicked) {
            viewBinding.floatingActionButtonScanner.startAnimation(fromBottom)
            viewBinding.floatingActionButtonImage.startAnimation(fromBottom)
            viewBinding.floatingActionButton.startAnimation(rotateOpen)
        } else {
            viewBinding.floatingActionButtonScanner.startAnimation(toBottom)
            viewBinding.floatingActionButtonImage.startAnimation(toBottom)
            viewBinding.floatingActionButton.startAnimation(rotateClose)
        }
    }

    private fun setClickable(clicked: Boolean) {
        if (!clicked) {
            viewBinding.floatingActionButtonScanner.isClickable = true
            viewBinding.floatingActionButtonImage.isClickable = true
        } else {
            // Collapsed children are also made unclickable, so their invisible area cannot open a
            // screen.
            viewBinding.floatingActionButtonScanner.isClickable = false
            viewBinding.floatingActionButtonImage.isClickable = false
        }
    }
}
