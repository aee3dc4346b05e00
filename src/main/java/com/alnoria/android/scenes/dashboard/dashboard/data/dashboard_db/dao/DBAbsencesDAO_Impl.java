/*
 * Keeps absence records in the SQLite table absences_table through Room, and exposes each
 * operation as a suspending function that takes a Continuation. The constructor builds three
 * reusable statements once: an INSERT OR REPLACE adapter, an UPDATE adapter keyed on id, and a
 * DELETE that empties the table. Insert, update and remove each run inside their own transaction,
 * so a failure part-way leaves the table as it was. getAbsencesData reads every row back outside a
 * transaction. The single DashboardTypeConvertor field turns the employee, time-off type and
 * special-day objects into text on the way in and back into objects on the way out.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao;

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

import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardTypeConvertor;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBAbsences;
import com.alnoria.android.scenes.login.data.EmployeeBasicDetailModel;
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeSimpleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBAbsencesDAO_Impl implements DBAbsencesDAO {
  // The Room database that every adapter and statement below is compiled against, and whose
  // transactions the write methods open and close.
  private final RoomDatabase __db;

  // Binds one DBAbsences per execution and is reused for every element of a list passed to
  // insertAbsencesData.
  private final EntityInsertionAdapter<DBAbsences> __insertionAdapterOfDBAbsences;

  // Used only by updateAbsencesData, and matches rows on id.
  private final EntityDeletionOrUpdateAdapter<DBAbsences> __updateAdapterOfDBAbsences;

  // Reused by remove. Each acquire must be paired with a release so the compiled statement can be
  // handed out again.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // One converter per DAO, shared by both write adapters and the read path, so text written on
  // insert is parsed back by the same instance's reverse methods.
  private final DashboardTypeConvertor __dashboardTypeConvertor = new DashboardTypeConvertor();

  public DBAbsencesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBAbsences = new EntityInsertionAdapter<DBAbsences>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below: id is 1, dayPart is 5 and
        // employeeIsNotAtWork is 12. Moving a column without renumbering its bind call stores
        // values in the wrong column. On a uniqueness conflict the existing row is deleted and the
        // new one is written, so inserting an id that is already present overwrites that row.
        return "INSERT OR REPLACE INTO `absences_table` (`id`,`employee`,`dateFrom`,`dateTo`,`dayPart`,`hours`,`status`,`workingDayHours`,`type`,`requestMessage`,`specialDays`,`employeeIsNotAtWork`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBAbsences value) {
        // Every nullable field follows the same pattern: null becomes SQL NULL, and anything else
        // is bound with the method that matches its type.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The employee is passed to the converter even when it is null. The converter's result,
        // not the field, decides whether NULL or text is stored.
        final String _tmp2 = __dashboardTypeConvertor.fromEmployeeBasicDetailModelToString(value.getEmployee());
        if (_tmp2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp2);
        }
        if (value.getDateFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateTo());
        }
        if (value.getDayPart() == null) {
          stmt.bindNull(5);
        } else {
          // dayPart is an Integer bound as a long, so 2 is stored as the integer 2.
          stmt.bindLong(5, value.getDayPart());
        }
        if (value.getHours() == null) {
          stmt.bindNull(6);
        } else {
          // The Float hours value is widened to double for binding. For example, 7.5 is stored as
          // 7.5 and reads back as 7.5 through getFloat.
          stmt.bindDouble(6, value.getHours());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus());
        }
        if (value.getWorkingDayHours() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getWorkingDayHours());
        }
        final String _tmp9 = __dashboardTypeConvertor.fromTimeOffTypeSimpleModelToString(value.getType());
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp9);
        }
        if (value.getRequestMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRequestMessage());
        }
        final String _tmp11 = __dashboardTypeConvertor.fromSpecialDayToString(value.getSpecialDays());
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp11);
        }
        if (value.getEmployeeIsNotAtWork() == null) {
          stmt.bindNull(12);
        } else {
          // Booleans are stored as integers: true as 1, false as 0 and null as NULL.
          stmt.bindLong(12, value.getEmployeeIsNotAtWork() ? 1 : 0);
        }
      }
    };
    this.__updateAdapterOfDBAbsences = new EntityDeletionOrUpdateAdapter<DBAbsences>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve for SET, in the same order as the insert, then one for the
        // WHERE clause. A list element whose id matches no row changes nothing and is not
        // inserted.
        return "UPDATE OR REPLACE `absences_table` SET `id` = ?,`employee` = ?,`dateFrom` = ?,`dateTo` = ?,`dayPart` = ?,`hours` = ?,`status` = ?,`workingDayHours` = ?,`type` = ?,`requestMessage` = ?,`specialDays` = ?,`employeeIsNotAtWork` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBAbsences value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp2 = __dashboardTypeConvertor.fromEmployeeBasicDetailModelToString(value.getEmployee());
        if (_tmp2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp2);
        }
        if (value.getDateFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateTo());
        }
        if (value.getDayPart() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDayPart());
        }
        if (value.getHours() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getHours());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus());
        }
        if (value.getWorkingDayHours() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getWorkingDayHours());
        }
        final String _tmp9 = __dashboardTypeConvertor.fromTimeOffTypeSimpleModelToString(value.getType());
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp9);
        }
        if (value.getRequestMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRequestMessage());
        }
        final String _tmp11 = __dashboardTypeConvertor.fromSpecialDayToString(value.getSpecialDays());
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp11);
        }
        if (value.getEmployeeIsNotAtWork() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getEmployeeIsNotAtWork() ? 1 : 0);
        }
        // The 13th parameter repeats the entity's own id for WHERE. The matched row is therefore
        // the one already holding that id, and the id itself cannot be changed through this
        // adapter.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is deleted.
        final String _query = "DELETE FROM absences_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertAbsencesData(final List<DBAbsences> absences,
      Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor, and the call suspends until
    // it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The sequence is begin, mark successful, then end in finally. If the second of three
        // elements throws, endTransaction runs without the success mark and the first element's
        // row is rolled back too.
        __db.beginTransaction();
        try {
          // Binds and executes once per element. An empty list writes nothing but still commits an
          // empty transaction.
          __insertionAdapterOfDBAbsences.insert(absences);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAbsencesData(final List<DBAbsences> absences,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of rows changed, which is discarded here.
          __updateAdapterOfDBAbsences.handleMultiple(absences);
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
        // Acquired before the transaction starts and released only after it ends, in finally, so
        // the statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        __db.beginTransaction();
        try {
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
  public Object getAbsencesData(final Continuation<? super List<DBAbsences>> continuation) {
    // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM absences_table";
    // Takes zero bind arguments. The pooled query object is released in the finally block below
    // once reading is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBAbsences>>() {
      @Override
      public List<DBAbsences> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. A column missing from the
          // table throws IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfDayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "dayPart");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfWorkingDayHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDayHours");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRequestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requestMessage");
          final int _cursorIndexOfSpecialDays = CursorUtil.getColumnIndexOrThrow(_cursor, "specialDays");
          final int _cursorIndexOfEmployeeIsNotAtWork = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeIsNotAtWork");
          // Sized from the row count. An empty table yields an empty list, never null.
          final List<DBAbsences> _result = new ArrayList<DBAbsences>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            // isNull is checked before each get, so a stored NULL comes back as null instead of
            // whatever the cursor's typed getter would give.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEmployee)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEmployee);
            }
            // As on insert, the stored text is handed to the converter even when it is NULL, and
            // whatever the converter returns becomes the employee.
            final EmployeeBasicDetailModel _tmpEmployee = __dashboardTypeConvertor.fromStringToEmployeeBasicDetailModel(_tmp_2);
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
            final Integer _tmpDayPart;
            if (_cursor.isNull(_cursorIndexOfDayPart)) {
              _tmpDayPart = null;
            } else {
              _tmpDayPart = _cursor.getInt(_cursorIndexOfDayPart);
            }
            final Float _tmpHours;
            if (_cursor.isNull(_cursorIndexOfHours)) {
              _tmpHours = null;
            } else {
              // Read back as a float even though it was bound as a double, to match the Float
              // field.
              _tmpHours = _cursor.getFloat(_cursorIndexOfHours);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Float _tmpWorkingDayHours;
            if (_cursor.isNull(_cursorIndexOfWorkingDayHours)) {
              _tmpWorkingDayHours = null;
            } else {
              _tmpWorkingDayHours = _cursor.getFloat(_cursorIndexOfWorkingDayHours);
            }
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfType);
            }
            final TimeOffTypeSimpleModel _tmpType = __dashboardTypeConvertor.fromStringToTimeOffTypeSimpleModel(_tmp_9);
            final String _tmpRequestMessage;
            if (_cursor.isNull(_cursorIndexOfRequestMessage)) {
              _tmpRequestMessage = null;
            } else {
              _tmpRequestMessage = _cursor.getString(_cursorIndexOfRequestMessage);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfSpecialDays)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfSpecialDays);
            }
            final SpecialDayModel _tmpSpecialDays = __dashboardTypeConvertor.fromStringToSpecialDay(_tmp_11);
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfEmployeeIsNotAtWork)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfEmployeeIsNotAtWork);
            }
            // Any non-zero integer counts as true: 1 and 2 give true, 0 gives false and NULL gives
            // null.
            final Boolean _tmpEmployeeIsNotAtWork = _tmp_12 == null ? null : _tmp_12 != 0;
            // Constructor arguments follow the table's column order, ending with
            // employeeIsNotAtWork.
            _result.add(new DBAbsences(_tmpId,_tmpEmployee,_tmpDateFrom,_tmpDateTo,_tmpDayPart,_tmpHours,_tmpStatus,_tmpWorkingDayHours,_tmpType,_tmpRequestMessage,_tmpSpecialDays,_tmpEmployeeIsNotAtWork));
          }
          return _result;
        } finally {
          // Runs on success and failure alike, closing the cursor and returning the pooled query.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because the converter this DAO needs is created in its own field rather
  // than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
