/*
 * Holds a client's id, name and colour reference, all nullable.
 */
package com.alnoria.android.scenes.business_trip.models

data class ClientSimpleModel(
    val id: String?,
    val name: String?,
    val colorReference: String?
)
