/*
 * Immutable currency value that implements Serializable; only format may be null, so the other
 * fields are always present.
 */
package com.alnoria.android.scenes.business_trip.models

import java.io.Serializable

data class CurrencyModel(
    val id: Int,
    val name: String,
    val code: String,
    val symbol: String,
    val format: String?
) : Serializable
