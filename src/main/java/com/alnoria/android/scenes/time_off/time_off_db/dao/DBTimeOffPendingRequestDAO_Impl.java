/*
 * Stores and reads time-off request rows of time_off_Requests_Table through Room as suspending
 * calls. Each row has fourteen columns: strings, nullable integers, nullable floats stored as
 * doubles, and three nested objects that one TimeOffConverter turns into strings on write and back
 * into objects on read. Inserts use insert-or-replace, updates are keyed on the string id, and
 * remove clears the whole table. Each write runs its whole batch inside one transaction, so a
 * failure rolls back the rows already written in that call. The read method maps every row, column
 * by column with null checks, back into a DBPendingRequestTable.
 */
package com.alnoria.android.scenes.time_off.time_off_db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel;
import com.alnoria.android.scenes.login.data.EmployeeBasicDetailModel;
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConverter;
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBPendingRequestTable;
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeInfoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBTimeOffPendingRequestDAO_Impl implements DBTimeOffPendingRequestDAO {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DBPendingRequestTable> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DBPendingRequestTable> updateAdapter;

  private final SharedSQLiteStatement removeStatement;

  // One converter instance serves both the binding code and the cursor mapping. It handles the
  // employee, time-off type and requesting-employee columns.
  private final TimeOffConverter timeOffConverter = new TimeOffConverter();

  public DBTimeOffPendingRequestDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DBPendingRequestTable>(__db) {
      @Override
      public String createQuery() {
        // There are fourteen columns and fourteen placeholders, in the same order as bind indexes
        // 1 to 14. Adding a column means changing the column list, the placeholders and every
        // index after it.
        return "INSERT OR REPLACE INTO `time_off_Requests_Table` (`id`,`companyId`,`employee`,`dateFrom`,`dateTo`,`timeOffType`,`timeOffStatus`,`timeOffDayPart`,`timeOffHours`,`requestDate`,`workingDayHours`,`requestByEmployee`,`requestMessage`,`createdDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBPendingRequestTable value) {
        // id is a String that may be null, and null is bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
        final String _tmp;
        // The employee object is stored as the converter's string. If the converter returns null,
        // the column gets NULL.
        _tmp = timeOffConverter.fromEmployeeBasicDetailModelToString(value.getEmployee());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDateFrom() == null) {
          stmt.bindNull(4);
        } else {
          // Dates are bound as the strings the model holds, with no parsing or reformatting here.
          stmt.bindString(4, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateTo());
        }
        final String _tmp_1;
        _tmp_1 = timeOffConverter.fromTimeOffTypeInfoItemToString(value.getTimeOffType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getTimeOffStatus() == null) {
          stmt.bindNull(7);
        } else {
          // timeOffStatus and timeOffDayPart are nullable Integers bound as longs, so a status of
          // 2 is stored as the integer 2.
          stmt.bindLong(7, value.getTimeOffStatus());
        }
        if (value.getTimeOffDayPart() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTimeOffDayPart());
        }
        if (value.getTimeOffHours() == null) {
          stmt.bindNull(9);
        } else {
          // Float hours are widened to double for binding. The widening is exact, so 7.5 hours is
          // stored as 7.5.
          stmt.bindDouble(9, value.getTimeOffHours());
        }
        if (value.getRequestDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRequestDate());
        }
        if (value.getWorkingDayHours() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getWorkingDayHours());
        }
        final String _tmp_2;
        _tmp_2 = timeOffConverter.fromEmployeeMinimumDetailItemToString(value.getRequestByEmployee());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getRequestMessage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRequestMessage());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedDate());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DBPendingRequestTable>(__db) {
      @Override
      public String createQuery() {
        // There are fifteen placeholders: fourteen for SET and one for WHERE id, which is bound
        // last at index 15.
        return "UPDATE OR ABORT `time_off_Requests_Table` SET `id` = ?,`companyId` = ?,`employee` = ?,`dateFrom` = ?,`dateTo` = ?,`timeOffType` = ?,`timeOffStatus` = ?,`timeOffDayPart` = ?,`timeOffHours` = ?,`requestDate` = ?,`workingDayHours` = ?,`requestByEmployee` = ?,`requestMessage` = ?,`createdDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBPendingRequestTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
        final String _tmp;
        _tmp = timeOffConverter.fromEmployeeBasicDetailModelToString(value.getEmployee());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDateFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateTo());
        }
        final String _tmp_1;
        _tmp_1 = timeOffConverter.fromTimeOffTypeInfoItemToString(value.getTimeOffType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getTimeOffStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimeOffStatus());
        }
        if (value.getTimeOffDayPart() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTimeOffDayPart());
        }
        if (value.getTimeOffHours() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTimeOffHours());
        }
        if (value.getRequestDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRequestDate());
        }
        if (value.getWorkingDayHours() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getWorkingDayHours());
        }
        final String _tmp_2;
        _tmp_2 = timeOffConverter.fromEmployeeMinimumDetailItemToString(value.getRequestByEmployee());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getRequestMessage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRequestMessage());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedDate());
        }
        // The WHERE value repeats the id bound at index 1, so an update cannot change a row's id.
        // With a null id, the SQL condition id = NULL matches no row and the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    this.removeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every request row, with no filter by company or employee.
        final String _query = "DELETE FROM time_off_Requests_Table";
        return _query;
      }
    };
  }

  @Override
  public Object insertTimeOffPendingRequest(final List<DBPendingRequestTable> timeOffs,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The list is written inside one transaction. If any row throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the rows already written.
        db.beginTransaction();
        try {
          insertionAdapter.insert(timeOffs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateTimeOffPendingRequest(final List<DBPendingRequestTable> timeOffs,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Each element updates only the row with its own id. Elements whose id matches no row
          // change nothing, and the changed-row count is dropped.
          updateAdapter.handleMultiple(timeOffs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction begins and released in finally
        // after it ends. It therefore goes back for reuse even when the delete throws.
        SupportSQLiteStatement _stmt = removeStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          removeStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getTimeOffPendingRequest(Continuation<? super List<DBPendingRequestTable>> continuation) {
    final String _sql = "SELECT * FROM time_off_Requests_Table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine signals cancellation of this read, which runs outside a
    // transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DBPendingRequestTable>>() {
      @Override
      public List<DBPendingRequestTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each column index is looked up by name once before the loop. A missing column throws
          // before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfTimeOffType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOffType");
          final int _cursorIndexOfTimeOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOffStatus");
          final int _cursorIndexOfTimeOffDayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOffDayPart");
          final int _cursorIndexOfTimeOffHours = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOffHours");
          final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestDate");
          final int _cursorIndexOfWorkingDayHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDayHours");
          final int _cursorIndexOfRequestByEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "requestByEmployee");
          final int _cursorIndexOfRequestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requestMessage");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          // The list is sized to the row count, and an empty table gives an empty list.
          final List<DBPendingRequestTable> _result = new ArrayList<DBPendingRequestTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBPendingRequestTable _item;
            // Every string column follows the same rule: a NULL in the cursor becomes null in the
            // field.
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final EmployeeBasicDetailModel _tmpEmployee;
            final String _tmp;
            // A NULL employee column is passed to the converter as null rather than skipped, so
            // the converter decides what a missing employee becomes.
            if (_cursor.isNull(_cursorIndexOfEmployee)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEmployee);
            }
            _tmpEmployee = timeOffConverter.fromStringToEmployeeBasicDetailModel(_tmp);
            final String _tmpDateFrom;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
            }
            final String _tmpDateTo;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
            }
            final TimeOffTypeInfoItem _tmpTimeOffType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimeOffType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTimeOffType);
            }
            _tmpTimeOffType = timeOffConverter.fromStringToTimeOffTypeInfoItem(_tmp_1);
            final Integer _tmpTimeOffStatus;
            if (_cursor.isNull(_cursorIndexOfTimeOffStatus)) {
              _tmpTimeOffStatus = null;
            } else {
              // Integer columns are boxed only when non-NULL, so a NULL status stays null instead
              // of being read as a number.
              _tmpTimeOffStatus = _cursor.getInt(_cursorIndexOfTimeOffStatus);
            }
            final Integer _tmpTimeOffDayPart;
            if (_cursor.isNull(_cursorIndexOfTimeOffDayPart)) {
              _tmpTimeOffDayPart = null;
            } else {
              _tmpTimeOffDayPart = _cursor.getInt(_cursorIndexOfTimeOffDayPart);
            }
            final Float _tmpTimeOffHours;
            if (_cursor.isNull(_cursorIndexOfTimeOffHours)) {
              _tmpTimeOffHours = null;
            } else {
              // getFloat narrows the stored double back to float. The value was written by
              // widening a float, so 7.5 comes back unchanged.
              _tmpTimeOffHours = _cursor.getFloat(_cursorIndexOfTimeOffHours);
            }
            final String _tmpRequestDate;
            if (_cursor.isNull(_cursorIndexOfRequestDate)) {
              _tmpRequestDate = null;
            } else {
              _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
            }
            final Float _tmpWorkingDayHours;
            if (_cursor.isNull(_cursorIndexOfWorkingDayHours)) {
              _tmpWorkingDayHours = null;
            } else {
              _tmpWorkingDayHours = _cursor.getFloat(_cursorIndexOfWorkingDayHours);
            }
            final EmployeeMinimumDetailModel _tmpRequestByEmployee;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRequestByEmployee)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRequestByEmployee);
            }
            // This follows the same pattern as the other two converted columns: NULL text reaches
            // the converter as null.
            _tmpRequestByEmployee = timeOffConverter.fromStringToEmployeeMinimumDetailItem(_tmp_2);
            final String _tmpRequestMessage;
            if (_cursor.isNull(_cursorIndexOfRequestMessage)) {
              _tmpRequestMessage = null;
            } else {
              _tmpRequestMessage = _cursor.getString(_cursorIndexOfRequestMessage);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            // Arguments follow the column order from id to createdDate. Many neighbours share a
            // type, such as dateFrom and dateTo, so swapping two of them would still compile but
            // fill the wrong fields.
            _item = new DBPendingRequestTable(_tmpId,_tmpCompanyId,_tmpEmployee,_tmpDateFrom,_tmpDateTo,_tmpTimeOffType,_tmpTimeOffStatus,_tmpTimeOffDayPart,_tmpTimeOffHours,_tmpRequestDate,_tmpWorkingDayHours,_tmpRequestByEmployee,_tmpRequestMessage,_tmpCreatedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and the pooled query released in finally, so an exception while
          // mapping leaks neither.
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, so no converter instance is expected from outside. This class creates
    // its own TimeOffConverter in a field.
    return Collections.emptyList();
  }
}
