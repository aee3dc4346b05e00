/*
 * Persists one organization's permission snapshot as a single Room row. The organization, the user
 * and each module's settings are flattened into columns of one table through @Embedded.
 * DBOrganizationSystemPermissionModelDao writes, reads and clears that table.
 */
package com.alnoria.android.storage.login

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.login.data.ModuleBusinessTrips
import com.alnoria.android.scenes.login.data.ModuleEvaluations
import com.alnoria.android.scenes.login.data.ModuleTimeOff
import com.alnoria.android.scenes.login.data.ModuleTimeTracking
import com.alnoria.android.scenes.login.data.Organization
import com.alnoria.android.scenes.login.data.UserPermissionModel

@Entity(tableName = "organizationSystemPermissionModel_table")
data class DBOrganizationSystemPermissionModel (
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @Embedded
    val organization: Organization,
    @Embedded
    val user: UserPermissionModel,
    @Embedded
    val moduleTimeTracking: ModuleTimeTracking,
    @Embedded
    val moduleTimeOff: ModuleTimeOff,
    @Embedded
    val moduleEvaluations: ModuleEvaluations,
    @Embedded
    val moduleAssets: ModuleBusinessTrips,
    @Embedded
    val moduleBankAccounts: ModuleBusinessTrips,
    @Embedded
    val moduleAnalytics: ModuleBusinessTrips,
    @Embedded
    val moduleTaskBoards: ModuleBusinessTrips,
    @Embedded
    val modulePolls: ModuleBusinessTrips,
    @Embedded
    val moduleBusinessTrips: ModuleBusinessTrips,
    @Embedded
    val moduleDecisionCenter: ModuleBusinessTrips,
) {
    /**
     * Room skips this field, so it is never stored and is null on every row read back.
     */
    @Ignore
    val dateSettings: List<DateSetting>? = null
}

data class DateSetting(val startDate: String?, val endDate: String?)
