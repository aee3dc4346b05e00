/*
 * Custom FrameLayout that inflates the search layout into itself and toggles a search panel with
 * circular reveal animations. The open button clears the input, shows the panel and grows a circle
 * from the button's center. The execute button shrinks the circle back and, when it ends, hides
 * the panel and clears the input.
 */
package com.alnoria.android.custom_views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import com.alnoria.android.R
import com.alnoria.android.databinding.ViewSearchBinding
import com.alnoria.android.helpers.extensions.orDefault

class CustomSearchView: FrameLayout {
    var binding: ViewSearchBinding? = null
    constructor(context: Context, attrs: AttributeSet): super (context, attrs) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, inflate returns this view, so bind looks up the search views
        // under it.
        binding = ViewSearchBinding.bind(inflater.inflate(R.layout.view_search, this, true))
        binding?.openSearchButton?.setOnClickListener {
            openSearch()
        }

        binding?.executeSearchButton?.setOnClickListener {
            closeSearch()
        }
    }

    private fun openSearch() {
        binding?.searchInputEt?.setText("")
        binding?.searchOpenView?.visibility  = View.VISIBLE
        // The center is the midpoint of the open button's edges: left 900 and right 1000 give x =
        // 950.
        val x = (binding?.openSearchButton?.right.orDefault() + binding?.openSearchButton?.left.orDefault())/2
        val y = (binding?.openSearchButton?.top.orDefault() + binding?.openSearchButton?.bottom.orDefault())/2
        // The radius grows from 0 to this view's width.
        val anim = ViewAnimationUtils.createCircularReveal(binding?.searchOpenView, x, y, 0f, width.toFloat())
        anim.duration = 300
        anim.start()
    }

    private fun closeSearch() {
        val x = (binding?.openSearchButton?.right.orDefault() + binding?.openSearchButton?.left.orDefault())/2
        val y = (binding?.openSearchButton?.top.orDefault() + binding?.openSearchButton?.bottom.orDefault())/2
        // This uses the same center as openSearch with the radius reversed, so the panel collapses
        // back into the button.
        val anim = ViewAnimationUtils.createCircularReveal(binding?.searchOpenView, x, y, width.toFloat(), 0f)
        anim.duration = 300
        anim.start()

        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // The panel is hidden only after the shrink ends; INVISIBLE keeps its space in the
                // layout.
                binding?.searchOpenView?.visibility  = View.INVISIBLE
                binding?.searchInputEt?.setText("")
                anim.removeAllListeners()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
    }


}
