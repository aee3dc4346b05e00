/*
 * Callback reporting a cancel click on a tag view, passing a code string.
 */
package com.alnoria.android.scenes.assets.data

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface OnTagViewClickListener : BaseRecyclerListener {
    fun onCancelClicked(code: String)
}
