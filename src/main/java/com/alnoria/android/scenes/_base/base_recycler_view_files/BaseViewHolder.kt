package com.alnoria.android.scenes._base.base_recycler_view_files

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one item of T. It keeps the listener given at creation and the last-row flag set by the
 * adapter before each onBind.
 */
abstract class BaseViewHolder<T, out L : BaseRecyclerListener>(open val view: View, private val listener: @UnsafeVariance L?) : RecyclerView.ViewHolder(view) {
    // region View Holder Functions
    /**
     * Bind view elements with needed data for this specific holder.
     * @param item object that should be bond.
     */
    abstract fun onBind(item: T)
    // endregion

    // Payloads supported function
    private fun onBind(item: T, payloads: List<String>) {
        onBind(item)
    }

    private var isLastRow = false
    /**
     * Returns its argument, so the call can be used inline.
     */
    fun isLastItem(isLastItem: Boolean): Boolean {
        this.isLastRow = isLastItem
        return isLastItem
    }

    fun isLastRow(): Boolean {
        return isLastRow
    }

    fun getListener(): L? {
        return listener
    }
}
