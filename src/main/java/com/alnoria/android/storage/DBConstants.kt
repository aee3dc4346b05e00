/*
 * Holds string constants in a companion object: SQL prefixes and table names. As const val, they
 * can be placed in annotation arguments such as a Room table name or query.
 */
package com.alnoria.android.storage

/**
 * Table Names for TokenEntity and UserInfoEntity models
 * */
class DBConstants {
    /**
     * The companion object lets callers read the constants as DBConstants.name without creating an
     * instance.
     */
    companion object {

        // Common
        const val selectAll = "SELECT * FROM"
        const val deleteAll = "DELETE * FROM"

        // Token Details
        const val tokenInfo = "tokenInfo_table"
        const val userInfo = "userInfo_table"

        // Organization
        const val organizationDetailsModel = "organizationDetailsModel_table"
        const val organizationLoginModel = "organizationLoginModel_table"

        // Permissions
        const val organizationSystemPermissionModel = "organizationSystemPermissionModel_table"
        const val permissionModel =  "permissionModel_table"
        const val userEntityAccess = "userEntityAccess_table"

        // Employee
        const val employee = "employee_table"

        /**
         * Unlike the names above, these carry no _table suffix, so any table or query built from
         * them uses the bare string.
         */
        const val employeeDepartment = "employeeDepartment"
        const val employeeProject = "employeeProject"
        const val employeeTeam = "employeeTeam"

        const val timeZoneModel = "timeZoneModel"
    }
}
