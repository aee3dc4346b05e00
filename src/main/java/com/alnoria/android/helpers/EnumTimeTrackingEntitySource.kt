/*
 * Origins of a time tracking entry, as numeric value and title.
 */
package com.alnoria.android.helpers

enum class EnumTimeTrackingEntitySource(val value: Int, val title: String) {
    NOT_SET(0, ""),
    WEB(1, "Web"),
    MOBILE(2, "Mobile"),
    WIDGET(3, "Widget"),
    IMPORTED(4, "Imported"),
    ADDED_BY_ADMIN(5, "Added by Admin"),

}
