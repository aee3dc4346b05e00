/*
 * Room DAO whose only call inserts a DBEmployee; under Room's default abort strategy, a duplicate
 * employeeId makes the insert fail.
 */
package com.alnoria.android.storage.employee

import androidx.room.Dao
import androidx.room.Insert

@Dao
interface EmployeeDao {
    @Insert
    fun insert(employee: DBEmployee)
}
