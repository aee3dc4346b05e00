/*
 * String helpers that treat "-" and "N/A" as blank placeholders, alongside lower-casing and null
 * fallbacks.
 */
package com.alnoria.android.helpers.extensions

import java.util.Locale

// -------------------------------------------------------------
fun String.lowerCase(): String = lowercase(Locale.ROOT)
// -------------------------------------------------------------
fun String?.orDefault(): String {
    // Only null or "" become "-"; a whitespace-only string is returned as it is.
    return this?.takeIf { it.isNotEmpty() } ?: "-"
}
// -------------------------------------------------------------
fun String?.orEmpty(): String {
    // Unlike the standard orEmpty, this trims non-null input.
    return this?.trim() ?: ""
}
// -------------------------------------------------------------
fun String.isStringBlank(): Boolean {
    // "-" matches the placeholder that orDefault produces, so those values count as blank.
    return this.trim().isBlank() || this.trim()=="-" || this.trim()=="N/A"
}
// -------------------------------------------------------------
fun String?.isStringNullAndBlank(): Boolean {
    return this?.trim().isNullOrBlank()
            || this?.trim()=="-"
            || this?.trim()=="N/A"
}
// -------------------------------------------------------------
fun String?.isNotStringNullAndBlank(): Boolean {
    // A null receiver gives false. Newlines become commas before the blank test, so "\n\n" becomes
    // ",," and is treated as not blank.
    return this?.trim()?.replace("\n",",").isNullOrBlank().not()
            && this?.trim()?.replace("\n","")!="-"
            && this?.trim()?.replace("\n","")!="N/A"
}
// -------------------------------------------------------------
