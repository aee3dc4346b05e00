/*
 * Hour-length day parts, where code is value written as a string and hours is the length as a
 * Double, 1.0 to 7.0.
 */
package com.alnoria.android.helpers

enum class EnumDayPartHours(val code: String, val typeName: String,val value: Int, val hours: Double) {
    NOT_SET("0", "", 0, 0.0),
    /**
     * Values 11 to 17 match the hour entries of EnumDayPartList.
     */
    ONE_HOUR("11", "1 Hour", 11, 1.0),
    TWO_HOUR("12", "2 Hour", 12, 2.0),
    THREE_HOUR("13", "3 Hour", 13, 3.0),
    FOUR_HOUR("14", "4 Hour", 14, 4.0),
    FIVE_HOUR("15", "5 Hour", 15, 5.0),
    SIX_HOUR("16", "6 Hour", 16, 6.0),
    SEVEN_HOUR("17", "7 Hour", 17, 7.0)
}
