/*
 * Declares two selection callbacks: one with just the picked item, one that also carries the
 * dropdown type string.
 */
package com.alnoria.android.scenes.dropdown.views

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.dropdown.models.Dropdown

interface IDropdownGesture: BaseRecyclerListener {
    fun onDropdownItemSelected(item: Dropdown)

    fun onDropdownItemSelected(type: String, item: Dropdown)
}
