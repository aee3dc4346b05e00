package com.alnoria.android.helpers

class TimeFormatValidator {
    fun validate(time: String): Boolean = Regex("([01]?[0-9]|2[0-3]):[0-5][0-9]").matches(time)
}
