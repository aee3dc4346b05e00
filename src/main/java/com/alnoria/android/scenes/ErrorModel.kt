/*
 * Holds an API error as an optional status code, message and keyed message lists.
 */
package com.alnoria.android.scenes

data class ErrorModel(
    val StatusCode: Int?,
    val Message: String?,
    val Errors: Map<String, List<String>>?
)
