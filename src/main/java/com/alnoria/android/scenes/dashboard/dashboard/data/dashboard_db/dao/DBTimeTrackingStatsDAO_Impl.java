/*
 * Persists time-tracking statistics in the SQLite table tt_stats_table through Room, and runs each
 * of the four DAO methods as a suspending call through CoroutinesRoom.execute. The constructor
 * builds three reusable helpers on the shared RoomDatabase: an insert-or-replace adapter, an
 * update adapter keyed by id, and a shared delete-all statement. The write methods wrap these in a
 * transaction, and the read turns the first row of a SELECT into one entity or null. The sixteen
 * columns appear in the same order in the SQL strings, the bind indexes and the constructor call
 * at the end. Changing a column means editing all of these places together.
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

import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBTimeTrackingStats;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBTimeTrackingStatsDAO_Impl implements DBTimeTrackingStatsDAO {
  // Database every adapter and statement is bound to; the methods below also use it to begin and
  // end their transactions.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertTT call; it pairs the INSERT text with
  // the bind logic below.
  private final EntityInsertionAdapter<DBTimeTrackingStats> __insertionAdapterOfDBTimeTrackingStats;

  // Reused by every updateUsers call; its bind fills seventeen slots, the last being the id in the
  // WHERE clause.
  private final EntityDeletionOrUpdateAdapter<DBTimeTrackingStats> __updateAdapterOfDBTimeTrackingStats;

  // Shared DELETE statement that remove() acquires and releases around each use, so the compiled
  // statement can be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBTimeTrackingStatsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies only the SQL text and the mapping from entity getters to
    // bind positions; executing and looping over entities is left to EntityInsertionAdapter.
    this.__insertionAdapterOfDBTimeTrackingStats = new EntityInsertionAdapter<DBTimeTrackingStats>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so SQLite chooses the key, while any other id is
        // kept. For example, id 0 inserts a new row and id 5 is written as 5. With OR REPLACE, a
        // row that clashes on a unique constraint is deleted and this one takes its place.
        return "INSERT OR REPLACE INTO `tt_stats_table` (`id`,`minutesInMonthExpected`,`minutesInWeekExpected`,`minutesInDayExpected`,`minutesInMonthNotWorking`,`minutesInMonth`,`minutesThisWeek`,`minutesToday`,`timeTrackingPrecision`,`firstEntryToday`,`lastUpdateOn`,`lastUpdateDate`,`performanceColor`,`progressBarForDay`,`progressBarForWeek`,`progressBarForMonth`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBTimeTrackingStats value) {
        // Bind positions are 1-based and follow the column list in createQuery, so slot 1 is id
        // and slot 16 is progressBarForMonth.
        stmt.bindLong(1, value.getId());
        // Each nullable String column goes through bindNull when the getter returns null instead
        // of passing null to bindString. The minute counts are stored as text, and nothing in this
        // class parses them.
        if (value.getMinutesInMonthExpected() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMinutesInMonthExpected());
        }
        if (value.getMinutesInWeekExpected() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMinutesInWeekExpected());
        }
        if (value.getMinutesInDayExpected() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMinutesInDayExpected());
        }
        if (value.getMinutesInMonthNotWorking() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMinutesInMonthNotWorking());
        }
        if (value.getMinutesInMonth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMinutesInMonth());
        }
        if (value.getMinutesThisWeek() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMinutesThisWeek());
        }
        if (value.getMinutesToday() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMinutesToday());
        }
        if (value.getTimeTrackingPrecision() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeTrackingPrecision());
        }
        if (value.getFirstEntryToday() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirstEntryToday());
        }
        if (value.getLastUpdateOn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastUpdateOn());
        }
        if (value.getLastUpdateDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastUpdateDate());
        }
        if (value.getPerformanceColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPerformanceColor());
        }
        // The three progress values are bound as longs with no null branch, and getTTStats reads
        // them back with getInt.
        stmt.bindLong(14, value.getProgressBarForDay());
        stmt.bindLong(15, value.getProgressBarForWeek());
        stmt.bindLong(16, value.getProgressBarForMonth());
      }
    };
    this.__updateAdapterOfDBTimeTrackingStats = new EntityDeletionOrUpdateAdapter<DBTimeTrackingStats>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement, and the transaction in
        // updateUsers then ends without being marked successful. The id in SET receives the same
        // value as the WHERE id, so the key is rewritten with itself. If no row has that id,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `tt_stats_table` SET `id` = ?,`minutesInMonthExpected` = ?,`minutesInWeekExpected` = ?,`minutesInDayExpected` = ?,`minutesInMonthNotWorking` = ?,`minutesInMonth` = ?,`minutesThisWeek` = ?,`minutesToday` = ?,`timeTrackingPrecision` = ?,`firstEntryToday` = ?,`lastUpdateOn` = ?,`lastUpdateDate` = ?,`performanceColor` = ?,`progressBarForDay` = ?,`progressBarForWeek` = ?,`progressBarForMonth` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBTimeTrackingStats value) {
        // Slots 1 to 16 bind exactly as in the insertion adapter; only slot 17 is added.
        stmt.bindLong(1, value.getId());
        if (value.getMinutesInMonthExpected() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMinutesInMonthExpected());
        }
        if (value.getMinutesInWeekExpected() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMinutesInWeekExpected());
        }
        if (value.getMinutesInDayExpected() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMinutesInDayExpected());
        }
        if (value.getMinutesInMonthNotWorking() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMinutesInMonthNotWorking());
        }
        if (value.getMinutesInMonth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMinutesInMonth());
        }
        if (value.getMinutesThisWeek() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMinutesThisWeek());
        }
        if (value.getMinutesToday() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMinutesToday());
        }
        if (value.getTimeTrackingPrecision() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeTrackingPrecision());
        }
        if (value.getFirstEntryToday() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirstEntryToday());
        }
        if (value.getLastUpdateOn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastUpdateOn());
        }
        if (value.getLastUpdateDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastUpdateDate());
        }
        if (value.getPerformanceColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPerformanceColor());
        }
        stmt.bindLong(14, value.getProgressBarForDay());
        stmt.bindLong(15, value.getProgressBarForWeek());
        stmt.bindLong(16, value.getProgressBarForMonth());
        // Slot 17 is the WHERE id, taken from the same getter as slot 1.
        stmt.bindLong(17, value.getId());
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is deleted. On an empty table the statement
        // simply affects zero rows.
        final String _query = "DELETE FROM tt_stats_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertTT(final DBTimeTrackingStats[] ttstats,
      Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom this is a write run inside a transaction, and the
    // Callable performs the work once the coroutine dispatches it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the whole array all-or-nothing. If the third element fails, the
        // first two are rolled back, because setTransactionSuccessful is never reached and
        // endTransaction in the finally block ends it unsuccessfully.
        __db.beginTransaction();
        try {
          // Binds and executes the insert once per array element, in array order. An empty array
          // runs no statement and commits an empty transaction.
          __insertionAdapterOfDBTimeTrackingStats.insert(ttstats);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUsers(final DBTimeTrackingStats ttstats,
      Continuation<? super Unit> continuation) {
    // Same write-transaction path as insertTT, but for a single entity.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle counts the rows the UPDATE touched; the count is dropped here, so an entity
          // with no matching id leaves the table unchanged and still returns normally.
          __updateAdapterOfDBTimeTrackingStats.handle(ttstats);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released in the finally block after
        // endTransaction, so the shared statement is handed back for reuse even when the delete
        // throws.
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
  public Object getTTStats(Continuation<? super DBTimeTrackingStats> continuation) {
    // Selects all columns with no ORDER BY or LIMIT; the row order SQLite returns decides which
    // row is used below.
    final String _sql = "SELECT * FROM tt_stats_table";
    // The 0 is the number of bind arguments, since the query has no placeholders. The pooled query
    // object is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a read that does not need a transaction; the signal created above is
    // passed along with it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBTimeTrackingStats>() {
      @Override
      public DBTimeTrackingStats call() throws Exception {
        // The cursor holds the full result of the SELECT. It is closed in the finally block
        // whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order that SELECT * returns does not matter. A
          // missing column makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMinutesInMonthExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesInMonthExpected");
          final int _cursorIndexOfMinutesInWeekExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesInWeekExpected");
          final int _cursorIndexOfMinutesInDayExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesInDayExpected");
          final int _cursorIndexOfMinutesInMonthNotWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesInMonthNotWorking");
          final int _cursorIndexOfMinutesInMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesInMonth");
          final int _cursorIndexOfMinutesThisWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesThisWeek");
          final int _cursorIndexOfMinutesToday = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesToday");
          final int _cursorIndexOfTimeTrackingPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTrackingPrecision");
          final int _cursorIndexOfFirstEntryToday = CursorUtil.getColumnIndexOrThrow(_cursor, "firstEntryToday");
          final int _cursorIndexOfLastUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateOn");
          final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
          final int _cursorIndexOfPerformanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "performanceColor");
          final int _cursorIndexOfProgressBarForDay = CursorUtil.getColumnIndexOrThrow(_cursor, "progressBarForDay");
          final int _cursorIndexOfProgressBarForWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "progressBarForWeek");
          final int _cursorIndexOfProgressBarForMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "progressBarForMonth");
          final DBTimeTrackingStats _result;
          // Only the first row is mapped, and any further rows are ignored. An empty table makes
          // moveToFirst false and the method resumes with null, so callers must handle a missing
          // record.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // The id is read back as an int, matching the int the entity constructor takes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMinutesInMonthExpected;
            // Each nullable text column is checked with isNull first, so a stored NULL becomes a
            // Java null rather than whatever getString would produce.
            if (_cursor.isNull(_cursorIndexOfMinutesInMonthExpected)) {
              _tmpMinutesInMonthExpected = null;
            } else {
              _tmpMinutesInMonthExpected = _cursor.getString(_cursorIndexOfMinutesInMonthExpected);
            }
            final String _tmpMinutesInWeekExpected;
            if (_cursor.isNull(_cursorIndexOfMinutesInWeekExpected)) {
              _tmpMinutesInWeekExpected = null;
            } else {
              _tmpMinutesInWeekExpected = _cursor.getString(_cursorIndexOfMinutesInWeekExpected);
            }
            final String _tmpMinutesInDayExpected;
            if (_cursor.isNull(_cursorIndexOfMinutesInDayExpected)) {
              _tmpMinutesInDayExpected = null;
            } else {
              _tmpMinutesInDayExpected = _cursor.getString(_cursorIndexOfMinutesInDayExpected);
            }
            final String _tmpMinutesInMonthNotWorking;
            if (_cursor.isNull(_cursorIndexOfMinutesInMonthNotWorking)) {
              _tmpMinutesInMonthNotWorking = null;
            } else {
              _tmpMinutesInMonthNotWorking = _cursor.getString(_cursorIndexOfMinutesInMonthNotWorking);
            }
            final String _tmpMinutesInMonth;
            if (_cursor.isNull(_cursorIndexOfMinutesInMonth)) {
              _tmpMinutesInMonth = null;
            } else {
              _tmpMinutesInMonth = _cursor.getString(_cursorIndexOfMinutesInMonth);
            }
            final String _tmpMinutesThisWeek;
            if (_cursor.isNull(_cursorIndexOfMinutesThisWeek)) {
              _tmpMinutesThisWeek = null;
            } else {
              _tmpMinutesThisWeek = _cursor.getString(_cursorIndexOfMinutesThisWeek);
            }
            final String _tmpMinutesToday;
            if (_cursor.isNull(_cursorIndexOfMinutesToday)) {
              _tmpMinutesToday = null;
            } else {
              _tmpMinutesToday = _cursor.getString(_cursorIndexOfMinutesToday);
            }
            final String _tmpTimeTrackingPrecision;
            if (_cursor.isNull(_cursorIndexOfTimeTrackingPrecision)) {
              _tmpTimeTrackingPrecision = null;
            } else {
              _tmpTimeTrackingPrecision = _cursor.getString(_cursorIndexOfTimeTrackingPrecision);
            }
            final String _tmpFirstEntryToday;
            if (_cursor.isNull(_cursorIndexOfFirstEntryToday)) {
              _tmpFirstEntryToday = null;
            } else {
              _tmpFirstEntryToday = _cursor.getString(_cursorIndexOfFirstEntryToday);
            }
            final String _tmpLastUpdateOn;
            if (_cursor.isNull(_cursorIndexOfLastUpdateOn)) {
              _tmpLastUpdateOn = null;
            } else {
              _tmpLastUpdateOn = _cursor.getString(_cursorIndexOfLastUpdateOn);
            }
            final String _tmpLastUpdateDate;
            if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
              _tmpLastUpdateDate = null;
            } else {
              _tmpLastUpdateDate = _cursor.getString(_cursorIndexOfLastUpdateDate);
            }
            final String _tmpPerformanceColor;
            if (_cursor.isNull(_cursorIndexOfPerformanceColor)) {
              _tmpPerformanceColor = null;
            } else {
              _tmpPerformanceColor = _cursor.getString(_cursorIndexOfPerformanceColor);
            }
            final int _tmpProgressBarForDay;
            // The progress values were never written as NULL by the adapters above, so they are
            // read without a null check.
            _tmpProgressBarForDay = _cursor.getInt(_cursorIndexOfProgressBarForDay);
            final int _tmpProgressBarForWeek;
            _tmpProgressBarForWeek = _cursor.getInt(_cursorIndexOfProgressBarForWeek);
            final int _tmpProgressBarForMonth;
            _tmpProgressBarForMonth = _cursor.getInt(_cursorIndexOfProgressBarForMonth);
            // Argument order must match the entity constructor exactly; swapping two String
            // columns here would compile yet silently mix fields.
            _result = new DBTimeTrackingStats(_tmpId,_tmpMinutesInMonthExpected,_tmpMinutesInWeekExpected,_tmpMinutesInDayExpected,_tmpMinutesInMonthNotWorking,_tmpMinutesInMonth,_tmpMinutesThisWeek,_tmpMinutesToday,_tmpTimeTrackingPrecision,_tmpFirstEntryToday,_tmpLastUpdateOn,_tmpLastUpdateDate,_tmpPerformanceColor,_tmpProgressBarForDay,_tmpProgressBarForWeek,_tmpProgressBarForMonth);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool, and both happen
          // even when a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps to an int, long or String that Room handles
  // without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
