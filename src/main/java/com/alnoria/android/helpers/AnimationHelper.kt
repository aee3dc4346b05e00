/*
 * Animates a view's height open and closed, and gives a fragment a fade enter transition. expand
 * measures the view at its parent's width with unbounded height, then grows it from 1 px to that
 * height and ends at WRAP_CONTENT. collapse shrinks the view from its last measured height toward
 * zero and hides it with GONE. animate chooses between the two from a height the caller passes in.
 * Each call builds a new Animation that resizes the view through its layoutParams and
 * requestLayout on every frame.
 */
package com.alnoria.android.helpers

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import com.alnoria.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnimationHelper
{
    // Inflation runs inside withContext(Dispatchers.IO), so this must be called from a coroutine;
    // fragment.context!! throws if the fragment is not attached.
    suspend fun animateFragment(fragment:Fragment){
        withContext(Dispatchers.IO){
            fragment.enterTransition=TransitionInflater.from(fragment.context!!).inflateTransition(R.transition.fade)
        }
    }

    fun animate(parentView: View,parentLayoutHeight: Int){
        // A zero height counts as collapsed, so the view expands; any other value, even a negative
        // one, collapses it.
        if(parentLayoutHeight==0){
            expand(parentView)
        }else{
            collapse(parentView)
        }
    }

    fun expand(v: View) {
        // EXACTLY at the parent's width with UNSPECIFIED height lets measuredHeight report the
        // full content height, wrapping text at the real width.
        val matchParentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(
                (v.getParent() as View).width,
                View.MeasureSpec.EXACTLY
            )
        val wrapContentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight

        // The view starts 1 px tall and is made visible before the animation begins, so it grows
        // from almost nothing.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation?
            ) {
                // Halfway through a 400 px target the height is 200; the last frame switches to
                // WRAP_CONTENT so later content changes still resize the view.
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // 1dp/ms
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toLong()
        // With the duration set above, a 300 px target at density 2 runs for 150 ms.
        v.startAnimation(a)
    }
    fun collapse(v: View) {
        // This relies on the view having been measured already; an unmeasured view reports 0 and
        // does not shrink.
        val initialHeight = v.measuredHeight
        val a: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation?
            ) {
                // The final frame hides the view instead of setting its height to zero, so its
                // height keeps the last computed value until expand overwrites it.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Unlike expand, collapse always lasts 300 ms whatever the height.
        a.duration =300
        v.startAnimation(a)
    }
}
