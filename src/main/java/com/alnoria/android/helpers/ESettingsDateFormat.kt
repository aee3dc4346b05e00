/*
 * Date patterns keyed by codes 0 and 8, unlike ESettingsDateFormApi's 1 and 2.
 */
package com.alnoria.android.helpers

enum class ESettingsDateFormat (val value: Int, val format: String) {
    dd_MM_yyyy(0, "dd-MM-yyyy"),
    MM_dd_yyyy(8, "MM-dd-yyyy")
    ;
}
