/*
 * Writes employee rows into `employee_table` through Room: the constructor builds one insertion
 * adapter on the given database, and insert runs it inside its own transaction, so a row is either
 * committed or rolled back if the insert throws.
 */
package com.alnoria.android.storage.employee;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployeeDao_Impl implements EmployeeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBEmployee> __insertionAdapterOfDBEmployee;

  public EmployeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBEmployee = new EntityInsertionAdapter<DBEmployee>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a primary or unique key overwrite the stored one
        // instead of failing.
        return "INSERT OR REPLACE INTO `employee_table` (`employeeId`,`companyId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBEmployee value) {
        // Placeholders are 1-based and follow the column list, so index 1 is employeeId and 2 is
        // companyId; a null field is written as SQL NULL.
        if (value.getEmployeeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmployeeId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
      }
    };
  }

  @Override
  public void insert(DBEmployee employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBEmployee.insert(employee);
      // Only once this flag is set does endTransaction commit; if insert throws, the finally block
      // rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
