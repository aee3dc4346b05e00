/*
 * Names the settings pickers a menu can open; the entries carry no data of their own.
 */
package com.alnoria.android.helpers

enum class EAppMenuPickerOption {
    WEEK_DAYS,
    DATE_FORMAT,
    FONT_SIZE,
    ASSETS,
    TAB_SETTINGS,
    DASHBOARD_SETTINGS,
    DATE_AND_TIME_SETTINGS
}
