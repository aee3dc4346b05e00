/*
 * Stores and loads rows of time_tracking_recent_table, each a DBRecentEntityTable holding an
 * entity id, name and type plus a task list and a task, through Room as suspending calls. The
 * constructor prepares a replacing insert, an update keyed on entityId and a delete of all rows on
 * the shared database handle. insertRecentEntities, updateRecentEntities and remove each run one
 * of them in a single transaction, so a batch lands whole or is rolled back. getRecentEntities
 * reads every row, turns each NULL column into a null field and returns the rows as a list.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao;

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

import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBRecentEntityTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DBTimeTrackingRecentEntityDAO_Impl implements DBTimeTrackingRecentEntityDAO {
  /**
   * Database handle shared by the adapters and the delete statement; every read and transaction in
   * this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Binds one DBRecentEntityTable into the replacing insert; insertRecentEntities hands it the
   * whole list.
   */
  private final EntityInsertionAdapter<DBRecentEntityTable> __insertionAdapterOfDBRecentEntityTable;

  /**
   * Binds one DBRecentEntityTable into the entityId-keyed update; updateRecentEntities hands it
   * the whole list.
   */
  private final EntityDeletionOrUpdateAdapter<DBRecentEntityTable> __updateAdapterOfDBRecentEntityTable;

  /**
   * One compiled DELETE shared across calls to remove, acquired and released each time so it is
   * compiled once.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBTimeTrackingRecentEntityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBRecentEntityTable = new EntityInsertionAdapter<DBRecentEntityTable>(__db) {
      @Override
      public String createQuery() {
        // Seven columns, entityId through taskName; OR REPLACE turns a clash on a uniqueness
        // constraint into overwriting the old row, so adding the same recent entity again replaces
        // it instead of failing.
        return "INSERT OR REPLACE INTO `time_tracking_recent_table` (`entityId`,`entityName`,`entityTypeId`,`taskListId`,`taskListName`,`taskId`,`taskName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBRecentEntityTable value) {
        // Every field is nullable, so each position binds SQL NULL when the value is absent; e.g.
        // an entry with entityId "a1" and no task binds "a1" at 1 and NULL at 6 and 7.
        if (value.getEntityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEntityId());
        }
        if (value.getEntityName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEntityName());
        }
        if (value.getEntityTypeId() == null) {
          statement.bindNull(3);
        } else {
          // entityTypeId is the only number among the columns and is bound as a long; the other
          // six bind as text.
          statement.bindLong(3, value.getEntityTypeId());
        }
        if (value.getTaskListId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTaskListId());
        }
        if (value.getTaskListName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTaskListName());
        }
        if (value.getTaskId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTaskId());
        }
        if (value.getTaskName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTaskName());
        }
      }
    };
    this.__updateAdapterOfDBRecentEntityTable = new EntityDeletionOrUpdateAdapter<DBRecentEntityTable>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: seven set every column and the eighth selects the row by entityId;
        // OR ABORT makes a constraint clash throw instead of replacing a row.
        return "UPDATE OR ABORT `time_tracking_recent_table` SET `entityId` = ?,`entityName` = ?,`entityTypeId` = ?,`taskListId` = ?,`taskListName` = ?,`taskId` = ?,`taskName` = ? WHERE `entityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBRecentEntityTable value) {
        if (value.getEntityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEntityId());
        }
        if (value.getEntityName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEntityName());
        }
        if (value.getEntityTypeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getEntityTypeId());
        }
        if (value.getTaskListId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTaskListId());
        }
        if (value.getTaskListName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTaskListName());
        }
        if (value.getTaskId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTaskId());
        }
        if (value.getTaskName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTaskName());
        }
        // Position 8 repeats entityId for the WHERE clause; a null entityId binds NULL, and since
        // NULL = NULL is not true in SQL, such an item matches no row and updates nothing.
        if (value.getEntityId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEntityId());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM time_tracking_recent_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertRecentEntities(final List<DBRecentEntityTable> data,
      Continuation<? super Unit> $completion) {
    // Suspends the caller and runs the callable on Room's executor; true tells Room the callable
    // works inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction; if any row throws, the success mark is
        // skipped and endTransaction rolls back what was already written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBRecentEntityTable.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateRecentEntities(final List<DBRecentEntityTable> data,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update once per item in list order; items whose entityId matches no row
          // change nothing, and an exception from any item rolls back the updates made before it
          // in this call.
          __updateAdapterOfDBRecentEntityTable.handleMultiple(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object remove(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block after the transaction ends, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row, since the statement has no WHERE clause; an empty table is left as
          // it is.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecentEntities(Continuation<? super List<DBRecentEntityTable>> $completion) {
    final String _sql = "SELECT * FROM time_tracking_recent_table";
    // Zero bind arguments, matching the placeholder-free SQL; the query object is pooled and
    // released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBRecentEntityTable>>() {
      @Override
      public List<DBRecentEntityTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved by name once before the loop; a column missing from the
          // result throws rather than reading a wrong position.
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "entityName");
          final int _cursorIndexOfEntityTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityTypeId");
          final int _cursorIndexOfTaskListId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskListId");
          final int _cursorIndexOfTaskListName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskListName");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
          // Sized from the row count; an empty table gives an empty list, and with no ORDER BY the
          // rows come in whatever order SQLite returns.
          final List<DBRecentEntityTable> _result = new ArrayList<DBRecentEntityTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBRecentEntityTable _item;
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpEntityName;
            if (_cursor.isNull(_cursorIndexOfEntityName)) {
              _tmpEntityName = null;
            } else {
              _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
            }
            final Integer _tmpEntityTypeId;
            // getInt cannot return null, so this isNull check keeps an absent entityTypeId
            // distinct from a stored number.
            if (_cursor.isNull(_cursorIndexOfEntityTypeId)) {
              _tmpEntityTypeId = null;
            } else {
              _tmpEntityTypeId = _cursor.getInt(_cursorIndexOfEntityTypeId);
            }
            final String _tmpTaskListId;
            if (_cursor.isNull(_cursorIndexOfTaskListId)) {
              _tmpTaskListId = null;
            } else {
              _tmpTaskListId = _cursor.getString(_cursorIndexOfTaskListId);
            }
            final String _tmpTaskListName;
            if (_cursor.isNull(_cursorIndexOfTaskListName)) {
              _tmpTaskListName = null;
            } else {
              _tmpTaskListName = _cursor.getString(_cursorIndexOfTaskListName);
            }
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpTaskName;
            if (_cursor.isNull(_cursorIndexOfTaskName)) {
              _tmpTaskName = null;
            } else {
              _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            }
            // Arguments go in the constructor's order: entityId, entityName, entityTypeId,
            // taskListId, taskListName, taskId, taskName.
            _item = new DBRecentEntityTable(_tmpEntityId,_tmpEntityName,_tmpEntityTypeId,_tmpTaskListId,_tmpTaskListName,_tmpTaskId,_tmpTaskName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released both after a normal return and when
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is bound and read directly as a string or
    // integer.
    return Collections.emptyList();
  }
}
