/*
 * Room row in employee_table, keyed by an employeeId the caller supplies (no autoGenerate);
 * company_id may be null.
 */
package com.alnoria.android.storage.employee

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "employee_table")
data class DBEmployee (
    @PrimaryKey(autoGenerate = false) var employeeId: String,
    @ColumnInfo(name = "company_id") val companyId: String?

)
