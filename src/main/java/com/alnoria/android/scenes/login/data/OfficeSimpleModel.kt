/*
 * Office details where every field except country is non-null, unlike Office.
 */
package com.alnoria.android.scenes.login.data

data class OfficeSimpleModel(val id: String, val name: String, val code: String, val city: String, val country: String?)
