/*
 * One toggleable widget row: its label, its enum key and whether it is shown.
 */
package com.alnoria.android.scenes.settings_module.ui

import com.alnoria.android.helpers.ESettingsWidgetVisibility

data class SettingsWidgetModel(
    val widgetName : String,
    val anEnum: ESettingsWidgetVisibility,
    var isVisible : Boolean
)
