/*
 * Holds two float fractions, 0.5 and 0.4, as compile-time constants.
 */
package com.alnoria.android.constants

class KFloat {

    companion object {
        const val _5th = 0.5f
        const val _4th = 0.4f
    }
}
