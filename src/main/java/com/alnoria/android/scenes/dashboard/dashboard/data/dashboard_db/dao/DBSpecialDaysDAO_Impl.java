/*
 * Stores and reads the ten-column rows of specialDays_table through Room, exposed as Kotlin
 * suspend functions that take a Continuation. The constructor compiles three reusable statements
 * on the given RoomDatabase: insert-or-replace, update-or-replace matched by id, and delete-all.
 * Each write runs in its own transaction through CoroutinesRoom.execute, so a list is written
 * entirely or not at all. getSpecialDays maps every row back into DBSpecialDays and turns the
 * stored 1/0 integers back into nullable Booleans. remove clears the whole table with no filter.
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

import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardTypeConvertor;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBSpecialDays;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBSpecialDaysDAO_Impl implements DBSpecialDaysDAO {
  // The one database that all three statements, every transaction and the read query run against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBSpecialDays> __insertionAdapterOfDBSpecialDays;

  private final EntityDeletionOrUpdateAdapter<DBSpecialDays> __updateAdapterOfDBSpecialDays;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  private final DashboardTypeConvertor __dashboardTypeConvertor = new DashboardTypeConvertor();

  public DBSpecialDaysDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order must follow the column list in createQuery: placeholder 1 is id and
    // placeholder 10 is hoursExpected.
    this.__insertionAdapterOfDBSpecialDays = new EntityInsertionAdapter<DBSpecialDays>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that breaks a uniqueness constraint with
        // the new one before inserting it. Writing the same rows twice therefore replaces them
        // instead of throwing.
        return "INSERT OR REPLACE INTO `specialDays_table` (`id`,`monthDayId`,`companyId`,`companyName`,`companyLogoUrl`,`specialDayName`,`isWeekEnd`,`isPublicHoliday`,`isWeekDay`,`hoursExpected`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSpecialDays value) {
        // Every nullable getter is checked first so that null becomes SQL NULL. Otherwise the
        // value is bound with the call that matches its type, and the same pattern repeats for all
        // ten columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMonthDayId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMonthDayId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyId());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        if (value.getCompanyLogoUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyLogoUrl());
        }
        if (value.getSpecialDayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpecialDayName());
        }
        // Booleans are stored as integers, and getSpecialDays reverses this: true binds 1, false
        // binds 0, and null stays NULL.
        if (value.isWeekEnd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isWeekEnd() ? 1 : 0);
        }
        if (value.isPublicHoliday() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isPublicHoliday() ? 1 : 0);
        }
        if (value.isWeekDay() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.isWeekDay() ? 1 : 0);
        }
        // The nullable integer is widened to long for binding, so 8 is stored as 8 and null as
        // NULL.
        if (value.getHoursExpected() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getHoursExpected());
        }
      }
    };
    // Updates existing rows from whole entities, used by updateSpecialDays.
    this.__updateAdapterOfDBSpecialDays = new EntityDeletionOrUpdateAdapter<DBSpecialDays>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE also applies here: if the new values collide with another row's unique key,
        // SQLite deletes that other row. The eleventh placeholder is the WHERE id.
        return "UPDATE OR REPLACE `specialDays_table` SET `id` = ?,`monthDayId` = ?,`companyId` = ?,`companyName` = ?,`companyLogoUrl` = ?,`specialDayName` = ?,`isWeekEnd` = ?,`isPublicHoliday` = ?,`isWeekDay` = ?,`hoursExpected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSpecialDays value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMonthDayId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMonthDayId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyId());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        if (value.getCompanyLogoUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyLogoUrl());
        }
        if (value.getSpecialDayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpecialDayName());
        }
        if (value.isWeekEnd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isWeekEnd() ? 1 : 0);
        }
        if (value.isPublicHoliday() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isPublicHoliday() ? 1 : 0);
        }
        if (value.isWeekDay() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.isWeekDay() ? 1 : 0);
        }
        if (value.getHoursExpected() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getHoursExpected());
        }
        // Placeholder 11 repeats the id from placeholder 1, so an update keeps each row's id
        // unchanged. A null id binds NULL, and because NULL = NULL is not true in SQL, it updates
        // no row.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    // Compiled once and shared across calls; remove has to acquire it before use and release it
    // afterwards.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM specialDays_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertSpecialDays(final List<DBSpecialDays> absences,
      Continuation<? super Unit> continuation) {
    // true asks Room to run the callable as a write transaction on its transaction dispatcher. The
    // suspend caller resumes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction. If any element throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row of the list. An empty list commits
        // with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBSpecialDays.insert(absences);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSpecialDays(final List<DBSpecialDays> absences,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per element. An element whose id is not in the
          // table changes nothing and is not inserted.
          __updateAdapterOfDBSpecialDays.handleMultiple(absences);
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
        // The shared statement is acquired before the transaction starts. The finally block
        // releases it after endTransaction, even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        __db.beginTransaction();
        try {
          // There is no WHERE clause, so every row is deleted.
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
  public Object getSpecialDays(final Continuation<? super List<DBSpecialDays>> continuation) {
    final String _sql = "SELECT * FROM specialDays_table";
    // The query is taken from Room's pool with zero bind arguments and returned by release in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBSpecialDays>>() {
      @Override
      public List<DBSpecialDays> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. A missing column throws here
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMonthDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthDayId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogoUrl");
          final int _cursorIndexOfSpecialDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "specialDayName");
          final int _cursorIndexOfIsWeekEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeekEnd");
          final int _cursorIndexOfIsPublicHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublicHoliday");
          final int _cursorIndexOfIsWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeekDay");
          final int _cursorIndexOfHoursExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursExpected");
          // The list is sized to the row count, so an empty table gives an empty list without
          // resizing.
          final List<DBSpecialDays> _result = new ArrayList<DBSpecialDays>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpMonthDayId;
            if (_cursor.isNull(_cursorIndexOfMonthDayId)) {
              _tmpMonthDayId = null;
            } else {
              _tmpMonthDayId = _cursor.getString(_cursorIndexOfMonthDayId);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyLogoUrl;
            if (_cursor.isNull(_cursorIndexOfCompanyLogoUrl)) {
              _tmpCompanyLogoUrl = null;
            } else {
              _tmpCompanyLogoUrl = _cursor.getString(_cursorIndexOfCompanyLogoUrl);
            }
            final String _tmpSpecialDayName;
            if (_cursor.isNull(_cursorIndexOfSpecialDayName)) {
              _tmpSpecialDayName = null;
            } else {
              _tmpSpecialDayName = _cursor.getString(_cursorIndexOfSpecialDayName);
            }
            // Each flag is read as an integer and then turned into a Boolean: NULL becomes null, 0
            // becomes false, and any other value becomes true, so 2 reads as true.
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsWeekEnd)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsWeekEnd);
            }
            final Boolean _tmpIsWeekEnd = _tmp_7 == null ? null : _tmp_7 != 0;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsPublicHoliday)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsPublicHoliday);
            }
            final Boolean _tmpIsPublicHoliday = _tmp_8 == null ? null : _tmp_8 != 0;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsWeekDay)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsWeekDay);
            }
            final Boolean _tmpIsWeekDay = _tmp_9 == null ? null : _tmp_9 != 0;
            final Integer _tmpHoursExpected;
            if (_cursor.isNull(_cursorIndexOfHoursExpected)) {
              _tmpHoursExpected = null;
            } else {
              _tmpHoursExpected = _cursor.getInt(_cursorIndexOfHoursExpected);
            }
            // The arguments are positional, so their order must match the constructor parameters
            // of DBSpecialDays.
            _result.add(new DBSpecialDays(_tmpId,_tmpMonthDayId,_tmpCompanyId,_tmpCompanyName,_tmpCompanyLogoUrl,_tmpSpecialDayName,_tmpIsWeekEnd,_tmpIsPublicHoliday,_tmpIsWeekDay,_tmpHoursExpected));
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to its pool on both the normal path and
          // the exception path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Room receives an empty list of type converter classes for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
