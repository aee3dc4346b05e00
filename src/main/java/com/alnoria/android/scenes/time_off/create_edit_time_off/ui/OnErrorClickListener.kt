/*
 * Listener contract, built on the shared recycler listener, with one callback for error clicks.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.ui

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface OnErrorClickListener : BaseRecyclerListener {
    fun onErrorClick()
}
