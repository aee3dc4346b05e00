/*
 * Setting levels from OFF to REQUIRED, with value equal to ordinal.
 */
package com.alnoria.android.helpers

enum class ETimeTrackingEntitySettingOptionType(val value: Int, val title: String) {
    NOT_SET(0, ""),
    OFF(1, "Off"),
    VISIBLE(2, "Visible"),
    OPTIONAL(3, "Optional"),
    REQUIRED(4, "Required");
}
