/*
 * Stores and reads the sixteen-column rows of time_off_user_ref_table through Room suspend
 * functions. The constructor compiles an insert-or-replace statement, an update-or-abort statement
 * matched by id, and a delete-all statement. The insert and the update share the static bindRow
 * helper, so both bind the columns in the same order. On the read side, getString, getInt and
 * getBoolean turn cursor columns back into nullable values. All four public methods run inside a
 * transaction through CoroutinesRoom.execute, and that includes the read.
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

import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffUserRefTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBTimeOffUserRefDAO_Impl implements DBTimeOffUserRefDAO {
  // The one database that the three statements, every transaction and the read query run against.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DBTimeOffUserRefTable> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DBTimeOffUserRefTable> updateAdapter;

  private final SharedSQLiteStatement removeStatement;

  public DBTimeOffUserRefDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DBTimeOffUserRefTable>(__db) {
      @Override
      public String createQuery() {
        // A row that breaks a uniqueness constraint replaces the conflicting row instead of
        // failing. bindRow fills all sixteen placeholders.
        return "INSERT OR REPLACE INTO `time_off_user_ref_table` (`id`,`companyId`,`dependentId`,`sortOrder`,`isActive`,`isDisabled`,`iconClass`,`imageUrl`,`parentLabel`,`parentIcon`,`option`,`alias`,`subId`,`colorReference`,`name`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBTimeOffUserRefTable value) {
        bindRow(stmt, value);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DBTimeOffUserRefTable>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict throws. In updateTimeOffUserRef that skips
        // setTransactionSuccessful and rolls back the whole list.
        return "UPDATE OR ABORT `time_off_user_ref_table` SET `id` = ?,`companyId` = ?,`dependentId` = ?,`sortOrder` = ?,`isActive` = ?,`isDisabled` = ?,`iconClass` = ?,`imageUrl` = ?,`parentLabel` = ?,`parentIcon` = ?,`option` = ?,`alias` = ?,`subId` = ?,`colorReference` = ?,`name` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBTimeOffUserRefTable value) {
        // bindRow fills placeholders 1 to 16. Placeholder 17 is the WHERE id, taken from the same
        // getter as placeholder 1, so the row's id stays the same.
        bindRow(stmt, value);
        stmt.bindString(17, value.getId());
      }
    };
    this.removeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM time_off_user_ref_table";
        return _query;
      }
    };
  }

  // Binds SQL NULL for a null string and the string itself otherwise.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindLong(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  // Maps true to 1 and false to 0, and passes null through to bindLong so it becomes NULL. For
  // example, isActive false is stored as 0.
  private static void bindBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
    bindLong(stmt, index, value == null ? null : (value ? 1 : 0));
  }

  // These positions must follow the column order in both the INSERT and the UPDATE query.
  // Reordering a column in either query requires the same change here, because both adapters call
  // this helper.
  private static void bindRow(SupportSQLiteStatement stmt, DBTimeOffUserRefTable value) {
    stmt.bindString(1, value.getId());
    bindString(stmt, 2, value.getCompanyId());
    bindString(stmt, 3, value.getDependentId());
    bindLong(stmt, 4, value.getSortOrder());
    bindBoolean(stmt, 5, value.isActive());
    bindBoolean(stmt, 6, value.isDisabled());
    bindString(stmt, 7, value.getIconClass());
    bindString(stmt, 8, value.getImageUrl());
    bindString(stmt, 9, value.getParentLabel());
    bindString(stmt, 10, value.getParentIcon());
    bindLong(stmt, 11, value.getOption());
    bindString(stmt, 12, value.getAlias());
    bindLong(stmt, 13, value.getSubId());
    bindString(stmt, 14, value.getColorReference());
    bindString(stmt, 15, value.getName());
    bindString(stmt, 16, value.getType());
  }

  @Override
  public Object insertTimeOffUserRef(final List<DBTimeOffUserRefTable> timeOffs,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list goes in one transaction, so a failure on any element rolls back all of
          // it.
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
  public Object updateTimeOffUserRef(final List<DBTimeOffUserRefTable> timeOffs,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple runs the update once per element. An element whose id is absent changes
          // no row and is not inserted.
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
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, even when the delete throws.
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

  // The column index is looked up on every call and throws if the column is missing. SQL NULL is
  // returned as null.
  private static String getString(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  private static Integer getInt(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  // Reads the column through getInt: NULL becomes null, 0 becomes false, and any other value
  // becomes true.
  private static Boolean getBoolean(Cursor cursor, String column) {
    final Integer value = getInt(cursor, column);
    return value == null ? null : value != 0;
  }

  @Override
  public Object getTimeOffDayPartUserRef(Continuation<? super List<DBTimeOffUserRefTable>> continuation) {
    final String _sql = "SELECT * FROM time_off_user_ref_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true places the read on Room's transaction path, and the body opens its own transaction as
    // well. All rows are therefore read within one transaction.
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<DBTimeOffUserRefTable>>() {
      @Override
      public List<DBTimeOffUserRefTable> call() throws Exception {
        // setTransactionSuccessful is reached only after every row has been read. A failure part
        // way ends the transaction without it, and the exception reaches the caller.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final List<DBTimeOffUserRefTable> _result = new ArrayList<DBTimeOffUserRefTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              // The arguments are positional and must follow the constructor parameter order of
              // DBTimeOffUserRefTable. An empty table yields an empty list.
              _result.add(new DBTimeOffUserRefTable(getString(_cursor, "id"), getString(_cursor, "companyId"),
                  getString(_cursor, "dependentId"), getInt(_cursor, "sortOrder"), getBoolean(_cursor, "isActive"),
                  getBoolean(_cursor, "isDisabled"), getString(_cursor, "iconClass"), getString(_cursor, "imageUrl"),
                  getString(_cursor, "parentLabel"), getString(_cursor, "parentIcon"), getInt(_cursor, "option"),
                  getString(_cursor, "alias"), getInt(_cursor, "subId"), getString(_cursor, "colorReference"),
                  getString(_cursor, "name"), getString(_cursor, "type")));
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query returned to its pool before the outer finally
            // ends the transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
