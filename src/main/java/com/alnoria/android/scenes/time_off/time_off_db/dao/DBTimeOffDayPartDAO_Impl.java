/*
 * Stores and reads time-off day-part rows (id, code, text) in one table through Room, and every
 * method is a suspending call that returns through the given Continuation. The constructor builds
 * three reusable SQL pieces on the same RoomDatabase: an insert-or-replace adapter, an update
 * adapter keyed on id, and a shared delete-all statement. Each write method runs one of these
 * inside a single transaction, so a list is applied all or nothing. The read method maps each
 * cursor row back into a DBTimeOffDayPartTable.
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

import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffDayPartTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBTimeOffDayPartDAO_Impl implements DBTimeOffDayPartDAO {
  private final RoomDatabase db;

  // Writes rows with INSERT OR REPLACE, so a row whose id clashes with an existing row replaces
  // that row instead of failing.
  private final EntityInsertionAdapter<DBTimeOffDayPartTable> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DBTimeOffDayPartTable> updateAdapter;

  private final SharedSQLiteStatement removeStatement;

  public DBTimeOffDayPartDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DBTimeOffDayPartTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `time_off_day_part_table` (`id`,`code`,`text`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBTimeOffDayPartTable value) {
        stmt.bindLong(1, value.getId());
        // code is a nullable Integer and null is bound as SQL NULL; unboxing null here would throw
        // a NullPointerException.
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCode());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DBTimeOffDayPartTable>(__db) {
      @Override
      public String createQuery() {
        // SET id takes the same value as WHERE id, so this statement can change code and text but
        // never moves a row to a new id. An element whose id is not in the table changes nothing
        // and is not inserted.
        return "UPDATE OR ABORT `time_off_day_part_table` SET `id` = ?,`code` = ?,`text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBTimeOffDayPartTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCode());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        // Parameter 4 fills the WHERE clause and repeats the id bound at parameter 1.
        stmt.bindLong(4, value.getId());
      }
    };
    // Deletes every row of the table, and its compiled statement is reused across calls through
    // acquire and release.
    this.removeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM time_off_day_part_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertTimeOffDayPart(final List<DBTimeOffDayPartTable> timeOffs,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only after the whole list is written, so an
        // exception on any row makes endTransaction roll back the rows already written in this
        // call.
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
  public Object updateTimeOffDayPart(final List<DBTimeOffDayPartTable> timeOffs,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple binds and runs the update once per element, and the count of changed
          // rows it returns is dropped.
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
        SupportSQLiteStatement _stmt = removeStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // The statement is released in finally after the transaction ends, so it goes back for
          // reuse even when the delete throws.
          removeStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getTimeOffDayPart(Continuation<? super List<DBTimeOffDayPartTable>> continuation) {
    final String _sql = "SELECT * FROM time_off_day_part_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal lets cancelling the calling coroutine cancel the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DBTimeOffDayPartTable>>() {
      @Override
      public List<DBTimeOffDayPartTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each column is looked up by name once, and a missing column throws before any row is
          // mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          // An empty table yields an empty list, never null.
          final List<DBTimeOffDayPartTable> _result = new ArrayList<DBTimeOffDayPartTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBTimeOffDayPartTable _item;
            final int _tmpId;
            // id is a primitive int and is read without the null check that code and text get.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item = new DBTimeOffDayPartTable(_tmpId,_tmpCode,_tmpText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: all three columns map to plain SQL types and need no converter.
    return Collections.emptyList();
  }
}
