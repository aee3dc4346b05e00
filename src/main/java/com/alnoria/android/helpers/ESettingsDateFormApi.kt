/*
 * Date pattern choices keyed by number; NOT_SET carries an empty pattern.
 */
package com.alnoria.android.helpers

enum class ESettingsDateFormApi (val value: Int, val format: String) {
    NOT_SET(0, ""),
    DDMMYYYY(1, "dd-MM-yyyy"),
    MMDDYYYY(2, "MM-dd-yyyy")
    ;
}
