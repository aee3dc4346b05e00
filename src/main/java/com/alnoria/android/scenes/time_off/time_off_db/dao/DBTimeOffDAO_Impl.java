/*
 * Stores time-off records in the SQLite table `time_off_table` through Room and reads them back as
 * DBTimeOffTable objects. The constructor builds three reusable statements: an insert-or-replace
 * adapter, an update adapter that matches rows by id, and a shared statement that deletes every
 * row. Each suspending method passes a Callable to CoroutinesRoom.execute, which suspends the
 * caller until the Callable finishes and then resumes the Continuation with its result. Writes run
 * inside a transaction. One TimeOffConverter turns nested models and the subscriber list into
 * column text on write and parses that text back on read, so both directions must agree on the
 * format.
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
import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel;
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConverter;
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffTable;
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeSimpleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBTimeOffDAO_Impl implements DBTimeOffDAO {
  // Database that every adapter, shared statement and query below is tied to; the write methods
  // also open and close their transactions on it.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE and is reused for every insertTimeOff call.
  private final EntityInsertionAdapter<DBTimeOffTable> __insertionAdapterOfDBTimeOffTable;

  // Single converter instance shared by both bind methods and by getTimeOffData, so a value
  // written by one direction is read back by the matching method of the same object.
  private final TimeOffConverter timeOffConverter = new TimeOffConverter();

  // Rewrites every column of the row whose id matches the entity's id; used by updateTimeOff.
  private final EntityDeletionOrUpdateAdapter<DBTimeOffTable> __updateAdapterOfDBTimeOffTable;

  // Statement holder for the delete-all query; remove acquires and releases it on each call.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // Builds the adapters once per DAO; the SQL each one returns fixes the parameter positions that
  // its bind method must fill.
  public DBTimeOffDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBTimeOffTable = new EntityInsertionAdapter<DBTimeOffTable>(__db) {
      @Override
      public String createQuery() {
        // The column list sets the order of the 19 placeholders, and bind below fills positions 1
        // to 19 in that same order; a row that breaks a uniqueness constraint replaces the
        // existing row instead of failing the insert.
        return "INSERT OR REPLACE INTO `time_off_table` (`id`,`companyId`,`employeeId`,`dateFrom`,`dateTo`,`timeOffType`,`timeOffTypeId`,`timeOffStatusId`,`timeOffDayPartId`,`timeOffHours`,`workingDayHours`,`requestDate`,`requestByEmployee`,`responseMessage`,`requestMessage`,`responseDate`,`responseByUser`,`IsActive`,`notificationSubscribers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBTimeOffTable value) {
        // Every nullable field follows the same rule: a null value binds SQL NULL, anything else
        // binds its value at the column's 1-based position.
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
        if (value.getEmployeeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployeeId());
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
        // The time-off type object is stored as the text the converter produces, and a null result
        // from the converter becomes SQL NULL.
        final String _tmp =
            timeOffConverter.fromTimeOffSimpleModelToStringMoshi(value.getTimeOffType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getTimeOffTypeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeOffTypeId());
        }
        if (value.getTimeOffStatusId() == null) {
          stmt.bindNull(8);
        } else {
          // The integer status id is widened to a long for binding and is read back with getInt.
          stmt.bindLong(8, value.getTimeOffStatusId());
        }
        if (value.getTimeOffDayPartId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTimeOffDayPartId());
        }
        if (value.getTimeOffHours() == null) {
          stmt.bindNull(10);
        } else {
          // The float hours value is widened to a double for SQLite and read back with getFloat,
          // so a value that fits a float returns unchanged: 7.5 is stored as 7.5 and read as 7.5f.
          stmt.bindDouble(10, value.getTimeOffHours());
        }
        if (value.getWorkingDayHours() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getWorkingDayHours());
        }
        if (value.getRequestDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRequestDate());
        }
        // The requesting employee object is flattened to one string column by the converter.
        final String _tmp_1 =
            timeOffConverter.fromEmployeeMinimumDetailItemToString(value.getRequestByEmployee());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        if (value.getResponseMessage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getResponseMessage());
        }
        if (value.getRequestMessage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRequestMessage());
        }
        if (value.getResponseDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResponseDate());
        }
        // The responding user object is also stored as converter text in a single column.
        final String _tmp_2 =
            timeOffConverter.fromUserMinToStringMoshi(value.getResponseByUser());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        // The Boolean flag is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL so that three states survive a round trip.
        final Integer _tmp_3;
        if (value.getIsActive() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getIsActive() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        // The subscriber list is packed into one string column; getTimeOffData rebuilds it with
        // fromStringToList.
        final String _tmp_4 =
            timeOffConverter.fromListToString(value.getNotificationSubscribers());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
      }
    };
    this.__updateAdapterOfDBTimeOffTable = new EntityDeletionOrUpdateAdapter<DBTimeOffTable>(__db) {
      @Override
      public String createQuery() {
        // There are 20 placeholders: 1 to 19 set the columns in the same order as the insert, and
        // the 20th is the id in the WHERE clause. OR ABORT stops this statement on a constraint
        // conflict, and an entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `time_off_table` SET `id` = ?,`companyId` = ?,`employeeId` = ?,`dateFrom` = ?,`dateTo` = ?,`timeOffType` = ?,`timeOffTypeId` = ?,`timeOffStatusId` = ?,`timeOffDayPartId` = ?,`timeOffHours` = ?,`workingDayHours` = ?,`requestDate` = ?,`requestByEmployee` = ?,`responseMessage` = ?,`requestMessage` = ?,`responseDate` = ?,`responseByUser` = ?,`IsActive` = ?,`notificationSubscribers` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBTimeOffTable value) {
        // Positions 1 to 19 repeat the insert binding exactly; a change to the column order must
        // be made in both bind methods and in both SQL strings.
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
        if (value.getEmployeeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployeeId());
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
        // Uses the same converter calls as the insert, so updated rows keep the same text format
        // for nested objects.
        final String _tmp =
            timeOffConverter.fromTimeOffSimpleModelToStringMoshi(value.getTimeOffType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getTimeOffTypeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeOffTypeId());
        }
        if (value.getTimeOffStatusId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTimeOffStatusId());
        }
        if (value.getTimeOffDayPartId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTimeOffDayPartId());
        }
        if (value.getTimeOffHours() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getTimeOffHours());
        }
        if (value.getWorkingDayHours() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getWorkingDayHours());
        }
        if (value.getRequestDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRequestDate());
        }
        final String _tmp_1 =
            timeOffConverter.fromEmployeeMinimumDetailItemToString(value.getRequestByEmployee());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        if (value.getResponseMessage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getResponseMessage());
        }
        if (value.getRequestMessage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRequestMessage());
        }
        if (value.getResponseDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResponseDate());
        }
        final String _tmp_2 =
            timeOffConverter.fromUserMinToStringMoshi(value.getResponseByUser());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        // Same Boolean-to-integer mapping as the insert: 1, 0 or NULL.
        final Integer _tmp_3;
        if (value.getIsActive() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getIsActive() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        final String _tmp_4 =
            timeOffConverter.fromListToString(value.getNotificationSubscribers());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        // The id is bound a second time for the WHERE clause, and since position 1 sets the same
        // value, the id itself never changes. A null id compares as `id = NULL`, which is never
        // true in SQL, so such an entity updates no row.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every cached time-off row is removed.
        final String _query = "delete from time_off_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertTimeOff(final List<DBTimeOffTable> timeOffs,
      final Continuation<? super Unit> continuation) {
    // The true argument marks this work as a transaction for Room's coroutine runner; the Callable
    // does the actual writing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws partway through the list, setTransactionSuccessful is skipped and
        // endTransaction rolls back, so either the whole list is written or none of it is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBTimeOffTable.insert(timeOffs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateTimeOff(final List<DBTimeOffTable> timeOffs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once for each entity; the count of changed rows it
          // returns is dropped, so the caller cannot tell whether any id matched.
          __updateAdapterOfDBTimeOffTable.handleMultiple(timeOffs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the finally
        // block after endTransaction, so it returns to the holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is not used; an empty table completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getTimeOffData(final Continuation<? super List<DBTimeOffTable>> continuation) {
    // SELECT * with no arguments, so the statement is acquired with zero bind slots and nothing is
    // bound before running it.
    final String _sql = "SELECT * FROM time_off_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancellation signal handed to the coroutine runner so that a cancelled caller can stop the
    // read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBTimeOffTable>>() {
      @Override
      public List<DBTimeOffTable> call() throws Exception {
        // The statement stays owned by this Callable until the finally block releases it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop, so the code never depends
          // on the column order of SELECT *; a missing column throws IllegalArgumentException
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfTimeOffType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOffType");
          final int _cursorIndexOfTimeOffTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOffTypeId");
          final int _cursorIndexOfTimeOffStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOffStatusId");
          final int _cursorIndexOfTimeOffDayPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOffDayPartId");
          final int _cursorIndexOfTimeOffHours = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOffHours");
          final int _cursorIndexOfWorkingDayHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDayHours");
          final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestDate");
          final int _cursorIndexOfRequestByEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "requestByEmployee");
          final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "responseMessage");
          final int _cursorIndexOfRequestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requestMessage");
          final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDate");
          final int _cursorIndexOfResponseByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "responseByUser");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
          final int _cursorIndexOfNotificationSubscribers = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSubscribers");
          // Capacity is set to the row count; an empty table yields an empty list, never null.
          final List<DBTimeOffTable> _result = new ArrayList<DBTimeOffTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBTimeOffTable _item;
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
            final String _tmpEmployeeId;
            if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
              _tmpEmployeeId = null;
            } else {
              _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            }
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
            // The raw text of the type column, or null when the column is NULL, is handed to the
            // converter, which decides what a missing value becomes.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTimeOffType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTimeOffType);
            }
            // Reverses fromTimeOffSimpleModelToStringMoshi from the bind methods.
            final TimeOffTypeSimpleModel _tmpTimeOffType = timeOffConverter.fromStringToTimeOffSimpleModelMoshi(_tmp);
            final String _tmpTimeOffTypeId;
            if (_cursor.isNull(_cursorIndexOfTimeOffTypeId)) {
              _tmpTimeOffTypeId = null;
            } else {
              _tmpTimeOffTypeId = _cursor.getString(_cursorIndexOfTimeOffTypeId);
            }
            final Integer _tmpTimeOffStatusId;
            if (_cursor.isNull(_cursorIndexOfTimeOffStatusId)) {
              _tmpTimeOffStatusId = null;
            } else {
              // NULL stays null here instead of becoming 0, which getInt would return for a NULL
              // column.
              _tmpTimeOffStatusId = _cursor.getInt(_cursorIndexOfTimeOffStatusId);
            }
            final Integer _tmpTimeOffDayPartId;
            if (_cursor.isNull(_cursorIndexOfTimeOffDayPartId)) {
              _tmpTimeOffDayPartId = null;
            } else {
              _tmpTimeOffDayPartId = _cursor.getInt(_cursorIndexOfTimeOffDayPartId);
            }
            final Float _tmpTimeOffHours;
            if (_cursor.isNull(_cursorIndexOfTimeOffHours)) {
              _tmpTimeOffHours = null;
            } else {
              // Read as a float to match the Float field, even though it was bound as a double.
              _tmpTimeOffHours = _cursor.getFloat(_cursorIndexOfTimeOffHours);
            }
            final Float _tmpWorkingDayHours;
            if (_cursor.isNull(_cursorIndexOfWorkingDayHours)) {
              _tmpWorkingDayHours = null;
            } else {
              _tmpWorkingDayHours = _cursor.getFloat(_cursorIndexOfWorkingDayHours);
            }
            final String _tmpRequestDate;
            if (_cursor.isNull(_cursorIndexOfRequestDate)) {
              _tmpRequestDate = null;
            } else {
              _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRequestByEmployee)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRequestByEmployee);
            }
            // Rebuilds the requesting employee from the text written by
            // fromEmployeeMinimumDetailItemToString.
            final EmployeeMinimumDetailModel _tmpRequestByEmployee = timeOffConverter.fromStringToEmployeeMinimumDetailItem(_tmp_1);
            final String _tmpResponseMessage;
            if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
              _tmpResponseMessage = null;
            } else {
              _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
            }
            final String _tmpRequestMessage;
            if (_cursor.isNull(_cursorIndexOfRequestMessage)) {
              _tmpRequestMessage = null;
            } else {
              _tmpRequestMessage = _cursor.getString(_cursorIndexOfRequestMessage);
            }
            final String _tmpResponseDate;
            if (_cursor.isNull(_cursorIndexOfResponseDate)) {
              _tmpResponseDate = null;
            } else {
              _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfResponseByUser)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfResponseByUser);
            }
            // Rebuilds the responding user from the text written by fromUserMinToStringMoshi.
            final UserMinimumDetailModel _tmpResponseByUser = timeOffConverter.fromStringToUserMinMoshi(_tmp_2);
            final Boolean _tmpIsActive;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // Any nonzero integer reads as true: a stored 1 gives true, 0 gives false and NULL
            // gives null, which mirrors the 1/0/NULL written by the bind methods.
            if (_tmp_3 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_3 != 0;
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNotificationSubscribers)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNotificationSubscribers);
            }
            // Rebuilds the subscriber list from the single text column.
            final List<String> _tmpNotificationSubscribers = timeOffConverter.fromStringToList(_tmp_4);
            // The constructor arguments follow the same 19-column order as the bind methods;
            // reordering the entity's fields means updating this call as well.
            _item = new DBTimeOffTable(_tmpId,_tmpCompanyId,_tmpEmployeeId,_tmpDateFrom,_tmpDateTo,_tmpTimeOffType,_tmpTimeOffTypeId,_tmpTimeOffStatusId,_tmpTimeOffDayPartId,_tmpTimeOffHours,_tmpWorkingDayHours,_tmpRequestDate,_tmpRequestByEmployee,_tmpResponseMessage,_tmpRequestMessage,_tmpResponseDate,_tmpResponseByUser,_tmpIsActive,_tmpNotificationSubscribers);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when reading or converting a
          // row throws, so no cursor is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list: the only converter this DAO uses is created directly in its own field,
  // so none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
