/*
 * Holds a postal address whose latitude and longitude are strings, so callers must parse them
 * before using them as numbers.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class CompanyBankAddressModel(
    val line1: String?,
    val line2: String?,
    val city: String?,
    val country: String?,
    val postalCode: String?,
    val latitude: String?,
    val longitude: String?
)
