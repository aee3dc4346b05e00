/*
 * Records a project with optional allocation and month, where only id is non-null.
 */
package com.alnoria.android.scenes.login.data

data class EmployeeProject (
    val id: String,
    val name: String?,
    val allocation: Int?,
    val month: String?,
    )
