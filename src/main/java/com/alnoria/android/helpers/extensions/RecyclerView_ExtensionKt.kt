/*
 * Attaches an adapter and a layout manager to a RecyclerView and applies one padding value to all
 * four sides.
 */
package com.alnoria.android.helpers.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// -------------------------------------------------------------
fun <VH : RecyclerView.ViewHolder, T : RecyclerView.Adapter<VH>> RecyclerView.setRV(
    adapter: T, layoutManager: LinearLayoutManager = LinearLayoutManager(context), padding: Int = 0
) {
    this.adapter = adapter
    this.layoutManager = layoutManager
    // The padding is in pixels and replaces any padding set earlier, for example in XML.
    this.setPadding(padding, padding, padding, padding)
}
