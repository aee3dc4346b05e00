/*
 * Text helpers for measuring layout line height and styling a whole spannable string.
 */
package com.alnoria.android.calendar_week_view.extensions

import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.StyleSpan

/**
 * Averages height over all lines with integer division, for example 50 px over 3 lines gives 16.
 */
val StaticLayout.lineHeight: Int
    get() = height / lineCount

/**
 * Applies the style from index 0 to the current length, covering all text present now but not text
 * appended later.
 */
fun SpannableStringBuilder.setSpan(styleSpan: StyleSpan) {
    setSpan(styleSpan, 0, length, 0)
}
