/*
 * Time off dropdown kinds with prompt titles; UNKNOWN's is empty.
 */
package com.alnoria.android.helpers

enum class EnumTimeOffDropDownType(val title:String){
    TIME_OFF_TYPE("Select Time Off Type"),
    TIME_OFF_DAY_PART("Select Day Part"),
    TIME_OFF_HOURS("Select Hours"),
    UNKNOWN("")
}
