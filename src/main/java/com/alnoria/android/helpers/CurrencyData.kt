/*
 * Enumerates two constants, Symbol and Code, with no logic attached.
 */
package com.alnoria.android.helpers

enum class CurrencyData {
    Symbol,
    Code
}
