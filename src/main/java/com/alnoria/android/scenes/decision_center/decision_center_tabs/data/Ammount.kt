/*
 * Holds one amount with two currency ids, a value, a base value and a separate negative flag; data
 * class equality compares all seven fields.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

data class Ammount (
                     val id:String,
                     val currencyId: Int,
                     val currency: Int,
                     val baseCurrency :Int,
                     val value:Double,
                     val valueBase:Double,
                     val isNegative:Boolean)
