/*
 * Shows a full-screen loading overlay: a mostly opaque black RelativeLayout with a white spinning
 * ProgressBar centred in it, laid over the activity's content while the window ignores touches.
 * add builds and attaches it once, guarded by isPBAdded, and remove detaches it and restores touch
 * input.
 */
package com.alnoria.android.helpers

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.orhanobut.logger.Logger
import com.alnoria.android.R

import org.jetbrains.anko.withAlpha

class ProgressBarHelper {

    lateinit var progressBar: ProgressBar
        private set

    lateinit var relativeLayout: RelativeLayout
        private set

    lateinit var relativeLayoutParams: ViewGroup.LayoutParams
        private set

    /**
     * Width and height of the spinner, in pixels, as RelativeLayout.LayoutParams takes them.
     */
    val size = 150

    var isPBAdded = false
        private set

    private var alreadyAddedMsg = "Loader already added"

    fun add(activity: Activity) {
        if (isPBAdded) {
            Logger.d(alreadyAddedMsg)
            return
        }
        // The progress bar must exist before addLayoutParams puts it into the layout, and both
        // must exist before the layout is attached.
        setupProgressBar(activity)
        setupRelativeLayout(activity)
        addLayoutParams()
        addProgressBarToWindow(activity)
    }

    private fun setupRelativeLayout(activity: Activity) {
        relativeLayout = RelativeLayout(activity)
        relativeLayout.isClickable = false
        // An alpha of 204 out of 255 makes the backdrop about 80% opaque.
        relativeLayout.setBackgroundColor(Color.BLACK.withAlpha(204))
    }

    private fun setupProgressBar(activity: Activity) {
        progressBar = ProgressBar(activity)
        progressBar.indeterminateDrawable
                .setColorFilter(ContextCompat.getColor(VaultApplication.appContext, R.color.colorWhite),
                        PorterDuff.Mode.SRC_IN)
    }

    private fun addLayoutParams() {
        val params = RelativeLayout.LayoutParams(size, size)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        relativeLayout.addView(progressBar, params)
    }

    private fun addProgressBarToWindow(activity: Activity) {
        // Blocks all touch input to the window until removeProgressBarFromWindow clears the flag.
        activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        relativeLayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        activity.runOnUiThread {
            activity.addContentView(relativeLayout, relativeLayoutParams)
        }
        // Set at once, while the view itself is added inside runOnUiThread, which may run later
        // when this is called off the main thread.
        isPBAdded = true
    }

    fun remove(activity: Activity) {
        if (isPBAdded) {
            removeProgressBarFromWindow(activity)
        }
    }

    private fun removeProgressBarFromWindow(activity: Activity) {
        activity.runOnUiThread {
            // Removal is skipped when the layout has no parent.
            val parent = relativeLayout.parent as ViewGroup?
            parent?.removeView(relativeLayout)
        }
        isPBAdded = false
        activity.window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

    }

}
