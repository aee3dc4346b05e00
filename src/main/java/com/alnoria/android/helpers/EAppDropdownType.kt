/*
 * Dropdown kinds, each holding the heading text its picker shows.
 */
package com.alnoria.android.helpers

enum class EAppDropdownType(val title: String) {
   TIME_TRACKING_PROJECTS("Select Project"),
   TIME_TRACKING_TASK("Select Task"),
   CURRENCY("Select Currency")
}
