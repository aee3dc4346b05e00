/*
 * Callbacks that settings rows use to report a toggled widget or a tapped entry title.
 */
package com.alnoria.android.scenes.settings_module.ui

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface SettingsClickListener : BaseRecyclerListener {
    fun onClick(item : SettingsWidgetModel, widgetChecked : Boolean)

    fun onItemClick(item: String)
}
