/*
 * Int helpers: null to 0, two-digit zero padding, and parity.
 */
package com.alnoria.android.helpers.extensions

// -------------------------------------------------------------
fun Int?.orDefault(): Int {
    return this ?: 0

}
// -------------------------------------------------------------
fun Int.roundToTwoDigits():String{
    // Only 0 to 9 are padded: 7 gives "07", while 12 gives "12" and -3 gives "-3".
    return if (this in 0..9) "0$this" else "$this"
}
// -------------------------------------------------------------

fun Int.isEven() = (this % 2 == 0)
