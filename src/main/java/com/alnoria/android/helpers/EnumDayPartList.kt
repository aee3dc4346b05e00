/*
 * Day-part choices: values 1 to 5 are day-based options and 11 to 17 single hour lengths, with
 * code equal to value as a string.
 */
package com.alnoria.android.helpers

enum class EnumDayPartList(val code: String, val typeName: String, val value: Int) {
    FIRST_PART_OF_DAY("1", "First Part of Day", 1),
    SECOND_PART_OF_DAY("2", "Second Part of Day", 2),
    ALL_DAY("3", "All Day", 3),
    MULTI_DAY("4", "Multi Day", 4),
    /**
     * CUSTOM is the only entry among 1 to 5 titled in hours.
     */
    CUSTOM("5", "Custom (Hours)", 5),
    ONE_HOUR("11", "1 Hour", 11),
    TWO_HOUR("12", "2 Hours", 12),
    THREE_HOUR("13", "3 Hours", 13),
    FOUR_HOUR("14", "4 Hours", 14),
    FIVE_HOUR("15", "5 Hours", 15),
    SIX_HOUR("16", "6 Hours", 16),
    SEVEN_HOUR("17", "7 Hours", 17)
}
