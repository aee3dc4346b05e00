/*
 * Bundles the organization, the user's permissions and ten module settings objects into one
 * immutable value; being a data class, it derives equals, hashCode, toString, copy and componentN
 * functions from all twelve constructor properties.
 */
package com.alnoria.android.scenes.login.data

data class OrganizationSystemPermissionModel(
    val organization: Organization,
    val user: UserPermissionModel,
    val moduleTimeTracking: ModuleTimeTracking,
    val moduleTimeOff: ModuleTimeOff,
    val moduleEvaluations: ModuleEvaluations,
    val moduleAssets: ModuleBusinessTrips,
    val moduleBankAccounts: ModuleBusinessTrips,
    val moduleAnalytics: ModuleBusinessTrips,
    val moduleTaskBoards: ModuleBusinessTrips,
    val modulePolls: ModuleBusinessTrips,
    val moduleBusinessTrips: ModuleBusinessTrips,
    val moduleDecisionCenter: ModuleBusinessTrips
)
