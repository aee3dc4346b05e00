/*
 * Extension functions on TextView and EditText that set text color from a hex string or a color
 * resource id, and pick a text size from a stored font-size setting. The color setters fall back
 * to #212121 or R.color.colorMockSubtitle when the input is null, blank or unusable. Each size
 * setter reads the integer under "fontSizeRef" from the "settingsPrefDBRef" store and maps SMALL,
 * Medium or LARGE to one of three dimension resources. A stored value matching none of them leaves
 * the view's size as it was.
 */
package com.alnoria.android.helpers.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alnoria.android.R
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen

fun TextView.setTextColor(color : String?) {
    // Both null input and a string failing isNotStringNullAndBlank end in #212121.
    color?.let {
        var colorValue : String
        when {
            color.isNotStringNullAndBlank() -> {
                // The check is "contains", not "starts with", so "FF5722" becomes "#FF5722", while
                // "FF#12" is kept as is and then fails to parse.
                colorValue = if (!color.contains("#")) "#$color" else color
            }
            else -> { colorValue = "#212121" }
        }
        // Color.parseColor throws IllegalArgumentException on text it can't read, such as "#12345"
        // with five digits, so the catch sets #212121 instead of crashing.
        try { this.setTextColor(ColorStateList.valueOf(Color.parseColor(colorValue))) }
        catch (e : Exception) { this.setTextColor(ColorStateList.valueOf(Color.parseColor("#212121"))) }

    } ?: run {
        this.setTextColor(ColorStateList.valueOf(Color.parseColor("#212121")))
    }
}

/**
 * The argument is a color resource id, not an ARGB value.
 */
fun TextView.setTextColorCode(color : Int?) {
    color?.let {
        try {
            // ContextCompat.getColor throws Resources.NotFoundException for an unknown id, which
            // the catch turns into colorMockSubtitle.
            this.textColor = ContextCompat.getColor(this.context, color)
        } catch (e : Exception) {
            this.textColor = ContextCompat.getColor(this.context, R.color.colorMockSubtitle)
        }

    } ?: run {
        this.textColor = ContextCompat.getColor(this.context, R.color.colorMockSubtitle)
    }
}

fun TextView.setHeaderFontSize() {
    // Every call builds a new helper and reads the setting again, so a changed setting shows up on
    // the next call.
    val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
    if (fontSize == ESettingsFontSize.SMALL.value) {
        // textSizeDimen takes a dimension resource id and Anko resolves it to pixels before
        // setting the size.
        this.textSizeDimen = R.dimen.cell_header_size_small
    } else if (fontSize == ESettingsFontSize.Medium.value) {
        this.textSizeDimen = R.dimen.cell_header_size
    } else if (fontSize == ESettingsFontSize.LARGE.value) {
        this.textSizeDimen = R.dimen.cell_header_size_large
    }
}

fun TextView.setDetailsFontSize() {
    // Same three-way choice as the header setter, using the cell details dimensions.
    val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
    if (fontSize == ESettingsFontSize.SMALL.value) {
        this.textSizeDimen = R.dimen.cell_details_size_small
    } else if (fontSize == ESettingsFontSize.Medium.value) {
        this.textSizeDimen = R.dimen.cell_details_size
    } else if (fontSize == ESettingsFontSize.LARGE.value) {
        this.textSizeDimen = R.dimen.cell_details_size_large
    }
}

fun TextView.setAppSmallerFontSize() {
    // Same pattern, using the app_header_textSize_small family.
    val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
    if (fontSize == ESettingsFontSize.SMALL.value) {
        this.textSizeDimen = R.dimen.app_header_textSize_small_small
    } else if (fontSize == ESettingsFontSize.Medium.value) {
        this.textSizeDimen = R.dimen.app_header_textSize_small
    } else if (fontSize == ESettingsFontSize.LARGE.value) {
        this.textSizeDimen = R.dimen.app_header_textSize_small_large
    }
}

fun TextView.setSubtitleFontSize() {
    val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
    if (fontSize == ESettingsFontSize.SMALL.value) {
        this.textSizeDimen = R.dimen.subtitle_size_small
    } else if (fontSize == ESettingsFontSize.Medium.value) {
        this.textSizeDimen = R.dimen.subtitle_size
    } else if (fontSize == ESettingsFontSize.LARGE.value) {
        this.textSizeDimen = R.dimen.subtitle_size_large
    }
}

fun TextView.setTitleFontSize() {
    // Same pattern, using the consent header dimensions.
    val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
    if (fontSize == ESettingsFontSize.SMALL.value) {
        this.textSizeDimen = R.dimen.consent_header_textSize_small
    } else if (fontSize == ESettingsFontSize.Medium.value) {
        this.textSizeDimen = R.dimen.consent_header_textSize
    } else if (fontSize == ESettingsFontSize.LARGE.value) {
        this.textSizeDimen = R.dimen.consent_header_textSize_large
    }
}

fun TextView.setAppDetailsTextSize2Small() {
    // Same pattern, using the app_details_textSize2 family.
    val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
    if (fontSize == ESettingsFontSize.SMALL.value) {
        this.textSizeDimen = R.dimen.app_details_textSize2_small
    } else if (fontSize == ESettingsFontSize.Medium.value) {
        this.textSizeDimen = R.dimen.app_details_textSize2
    } else if (fontSize == ESettingsFontSize.LARGE.value) {
        this.textSizeDimen = R.dimen.app_details_textSize2_large
    }
}

/**
 * EditText is a TextView, so for an EditText receiver Kotlin picks this overload at compile time.
 * It uses the same subtitle dimensions as the TextView version.
 */
fun EditText.setSubtitleFontSize() {
    val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
    if (fontSize == ESettingsFontSize.SMALL.value) {
        this.textSizeDimen = R.dimen.subtitle_size_small
    } else if (fontSize == ESettingsFontSize.Medium.value) {
        this.textSizeDimen = R.dimen.subtitle_size
    } else if (fontSize == ESettingsFontSize.LARGE.value) {
        this.textSizeDimen = R.dimen.subtitle_size_large
    }
}

fun EditText.setCursor() {
    val editText = this
    // The cursor goes to the length of the raw text, not the trimmed text. For "  ab " (length 5)
    // that is index 5. The raw length is always a valid selection index, so the index always stays
    // in range.
    editText.setSelection(this.text.length)
}
