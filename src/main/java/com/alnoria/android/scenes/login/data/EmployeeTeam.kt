/*
 * Identifies a team by id, name and email, all non-null strings.
 */
package com.alnoria.android.scenes.login.data

data class EmployeeTeam (
    val id: String,
    val name: String,
    val email: String,
    )
