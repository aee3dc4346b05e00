/*
 * Keeps expense rows for all trips in one table and reads them back either all together or for one
 * trip. In the per-trip query, id binds as a single value, so IN (:id) behaves like businessTripId
 * = id. A comma-joined string of several ids is compared as one whole value.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripExpenseListItem

/**
 * Data access for the business_trip_expense_table. Expenses are read back per trip through businessTripId.
 */
@Dao
interface DBBusinessTripExpenseDAO {

    @Query("SELECT * FROM business_trip_expense_table")
     suspend fun getBusinessTripExpenseData(): List<DBBusinessTripExpenseListItem?>?

    @Query("SELECT * FROM business_trip_expense_table WHERE  businessTripId IN (:id)")
     suspend fun getBusinessTripExpenseDataWithBTId(id: String): List<DBBusinessTripExpenseListItem?>?

    @Update
     suspend fun updateBusinessTripExpense(businessTripExpenses: List<DBBusinessTripExpenseListItem?>?)

    /**
     * Empties the table for every trip at once.
     */
    @Query("DELETE FROM business_trip_expense_table")
     suspend fun remove()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
     suspend fun insertBusinessTripExpense(businessTripExpenses: List<DBBusinessTripExpenseListItem?>?)
}
