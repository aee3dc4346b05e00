/*
 * LinearLayout that inflates layout_parent into itself at construction, attaching that content as
 * its children, and adds no other behavior.
 */
package com.alnoria.android.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alnoria.android.R

class ParentLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyle, defStyleRes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_parent, this, true)
    }
}
