/*
 * Pairs a required id with a nullable name, compared by value.
 */
package com.alnoria.android.scenes.login.data

data class CompanySimpleModel(val id: String, val name: String?)
