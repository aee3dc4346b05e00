/*
 * Null-to-default fallbacks for primitives and ErrorModel, plus number rounding and display
 * formatting. formatNumber always returns two decimals or "-", round returns a Double, and
 * roundToTwoDecimal returns a String in the device locale.
 */
package com.alnoria.android.helpers.extensions

import com.alnoria.android.R
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.scenes.ErrorModel

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

// -------------------------------------------------------------

fun Boolean?.orDefault(): Boolean {
    return this ?: false

}

// -------------------------------------------------------------
fun Float?.orDefault(): Float {
    return this ?: 0F

}
// -------------------------------------------------------------
fun Double?.orDefault(): Double {
    return this ?: 0.0

}
// -------------------------------------------------------------
fun Double?.orDefaultWithTwoDecimals(): Double {
    // No rounding is applied here; the value passes through unchanged and null becomes 0.0.
    return this ?: 0.0

}
// -------------------------------------------------------------
fun Double?.formatNumber(): String {
    // This stays "-" for a null receiver or when formatting throws.
    var number = "-"

    // Any exception is swallowed, so the caller sees "-" instead of a crash.
    try {
        if (this != null) {
            number = NumberFormat.getNumberInstance(Locale.ENGLISH).let {
                // The pattern groups thousands and keeps at most two decimals, dropping trailing
                // zeros, so 1234.5 becomes "1,234.5" and 1234.0 becomes "1,234".
                val formattedNumber = (it as DecimalFormat)
                    .apply { applyPattern("#,###.##") }
                    .format(this)
                // The result is padded back to two decimals: "1,234.5" gains a "0" to give
                // "1,234.50", and "1,234" gains ".00" to give "1,234.00".
                if (formattedNumber.contains("."))
                    formattedNumber.split(".")[1].let { decimal ->
                        if (decimal.length < 2) formattedNumber + "0"
                        else formattedNumber
                    }
                else formattedNumber + ".00"

            }
        }
    } catch (e: Exception) {

    }
    return number
}

// -------------------------------------------------------------
// Formatted with a fixed locale so the result can always be parsed back
fun Double.round(decimals: Int = 2): Double =
    String.format(Locale.ENGLISH, "%.${decimals}f", this).toDouble()

// -------------------------------------------------------------
fun Double?.round(decimals: Int = 2): Double =
    String.format(Locale.ENGLISH, "%.${decimals}f", this.orDefault()).toDouble()


// -------------------------------------------------------------
fun Double?.roundToTwoDecimal(decimals: Int = 2): String =
    String.format("%.${decimals}f", this.orDefault())

// -------------------------------------------------------------
fun Double.roundToTwoDecimal(decimals: Int = 2): String =
    String.format("%.${decimals}f", this)

// -------------------------------------------------------------
fun ErrorModel?.orDefault(msg: String = VaultApplication.appContext.getString(R.string.unexpected_error)): ErrorModel {
    // The default message is read from string resources through the application context each time
    // it is used without msg.
    return this ?: ErrorModel(0,msg, null)
}
// -------------------------------------------------------------
