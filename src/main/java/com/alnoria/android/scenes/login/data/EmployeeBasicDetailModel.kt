/*
 * Immutable employee summary with nested office and company values, where only id is non-null.
 */
package com.alnoria.android.scenes.login.data

data class EmployeeBasicDetailModel (
    val id: String,
    val fullName: String?,
    val email: String?,
    val imageUrl: String?,
    val position: String?,
    val office: OfficeSimpleModel?,
    val company: CompanySimpleModel?,

    )
