/*
 * Three font size choices; value matches ordinal, from 0 up to 2.
 */
package com.alnoria.android.helpers

enum class ESettingsFontSize(val value : Int, val title: String) {
    SMALL(0, "Small"),
    Medium(1, "Medium"),
    LARGE(2, "Large");
}
