/*
 * Holds the app's colors as six-digit hex strings in #RRGGBB form, not as packed color ints.
 */
package com.alnoria.android.constants

class KColor {

    companion object {
        const val defaultColor = "#212121"
        const val whiteColor = "#FFFFFF"
        const val grayColor = "#858b91"
        const val greenColor = "#14cb43"
        const val bottomTabSelectedColor = "#008aff"
        const val docIconColor = "#505064"
    }
}
