/*
 * Stores and loads rows of time_tracking_entity_group_table through Room as suspending calls. The
 * constructor prepares three reusable statements on the shared database handle: a replacing
 * insert, an aborting update keyed on id, and a delete of all rows. insertEntityGroup,
 * updateEntityGroup and remove each run one of them inside a single transaction, so a batch is
 * written whole or rolled back. getEntityGroup runs a pooled SELECT, maps each column by name into
 * a DBEntityGroupTable and returns the rows as a list.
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

import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBEntityGroupTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DBEntityGroupDAO_Impl implements DBEntityGroupDAO {
  /**
   * Database handle shared by every adapter and statement below; all queries and transactions go
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a DBEntityGroupTable into the replacing insert; only insertEntityGroup uses it.
   */
  private final EntityInsertionAdapter<DBEntityGroupTable> __insertionAdapterOfDBEntityGroupTable;

  /**
   * Binds a DBEntityGroupTable into the id-keyed update; only updateEntityGroup uses it.
   */
  private final EntityDeletionOrUpdateAdapter<DBEntityGroupTable> __updateAdapterOfDBEntityGroupTable;

  /**
   * Holds one compiled DELETE that remove acquires and releases, so repeated clears reuse it
   * instead of compiling the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBEntityGroupDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBEntityGroupTable = new EntityInsertionAdapter<DBEntityGroupTable>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that clashes with an existing row on a uniqueness constraint
        // deletes that row and writes the new one, so saving a group a second time overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `time_tracking_entity_group_table` (`id`,`colorReference`,`name`,`alias`,`type`,`subId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBEntityGroupTable value) {
        // Positions follow the column list, 1 for id through 6 for subId; id is always bound,
        // while each nullable field binds SQL NULL when absent, e.g. a group with a null name and
        // subId 5 binds NULL at 3 and 5 at 6.
        statement.bindLong(1, value.getId());
        if (value.getColorReference() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getColorReference());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAlias());
        }
        if (value.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getType());
        }
        if (value.getSubId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSubId());
        }
      }
    };
    this.__updateAdapterOfDBEntityGroupTable = new EntityDeletionOrUpdateAdapter<DBEntityGroupTable>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: the first six set every column and the seventh picks the row by id;
        // OR ABORT makes a constraint clash fail this statement with an exception instead of
        // replacing anything.
        return "UPDATE OR ABORT `time_tracking_entity_group_table` SET `id` = ?,`colorReference` = ?,`name` = ?,`alias` = ?,`type` = ?,`subId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBEntityGroupTable value) {
        statement.bindLong(1, value.getId());
        if (value.getColorReference() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getColorReference());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAlias());
        }
        if (value.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getType());
        }
        if (value.getSubId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSubId());
        }
        // The WHERE placeholder gets the same id as position 1, so the row is found by the
        // object's own id and the id itself never changes; an object whose id is not in the table
        // updates nothing.
        statement.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM time_tracking_entity_group_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertEntityGroup(final List<DBEntityGroupTable> data,
      Continuation<? super Unit> $completion) {
    // Suspends the caller and runs the callable on Room's executor; true tells Room the callable
    // works inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list: if any row's insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // written, so a failing batch leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBEntityGroupTable.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateEntityGroup(final List<DBEntityGroupTable> data,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update once per item in list order; a clash under OR ABORT throws, which
          // skips the success mark below and rolls back the earlier updates of the same call.
          __updateAdapterOfDBEntityGroupTable.handleMultiple(data);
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
        // Taken from the shared holder before the transaction and handed back in the finally block
        // after it ends, so the next remove can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        __db.beginTransaction();
        try {
          // No WHERE clause, so every group row is deleted; on an empty table it simply deletes
          // nothing.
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
  public Object getEntityGroup(Continuation<? super List<DBEntityGroupTable>> $completion) {
    final String _sql = "SELECT * FROM time_tracking_entity_group_table";
    // Zero bind arguments because the SQL has no placeholders; the query object comes from a pool
    // and is released in the finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBEntityGroupTable>>() {
      @Override
      public List<DBEntityGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once by name before the loop; a missing column throws
          // instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColorReference = CursorUtil.getColumnIndexOrThrow(_cursor, "colorReference");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "subId");
          // Sized from the row count; on an empty table the loop never runs and an empty list
          // comes back. Without ORDER BY the row order is whatever SQLite yields.
          final List<DBEntityGroupTable> _result = new ArrayList<DBEntityGroupTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBEntityGroupTable _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpColorReference;
            if (_cursor.isNull(_cursorIndexOfColorReference)) {
              _tmpColorReference = null;
            } else {
              _tmpColorReference = _cursor.getString(_cursorIndexOfColorReference);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpSubId;
            // getInt cannot return null, so this isNull check is what keeps an absent subId
            // distinct from a stored number.
            if (_cursor.isNull(_cursorIndexOfSubId)) {
              _tmpSubId = null;
            } else {
              _tmpSubId = _cursor.getInt(_cursorIndexOfSubId);
            }
            // Arguments go in the constructor's order: id, colorReference, name, alias, type,
            // subId.
            _item = new DBEntityGroupTable(_tmpId,_tmpColorReference,_tmpName,_tmpAlias,_tmpType,_tmpSubId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, both after a normal return
          // and when mapping throws.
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
