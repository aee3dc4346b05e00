/*
 * Keeps a list of user entity access entries in one Room table and reads it back as a single
 * model. On insert, the adapter binds the id and turns the list into one string with the shared
 * MapTypeConverter. On read, the same converter turns that string back, so the two conversions
 * must stay inverse. Each write runs in its own transaction, and remove() clears the whole table,
 * not one row.
 */
package com.alnoria.android.storage.login;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnoria.android.helpers.MapTypeConverter;
import com.alnoria.android.scenes.side_menu.models.UserEntityAccess;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBUserAccessPermissionModelDao_Impl implements DBUserAccessPermissionModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBUserAccessPermissionModel> __insertionAdapterOfDBUserAccessPermissionModel;

  private final MapTypeConverter mapTypeConverter = new MapTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBUserAccessPermissionModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBUserAccessPermissionModel = new EntityInsertionAdapter<DBUserAccessPermissionModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row that conflicts with a stored row's key replaces it instead of making
        // the insert fail.
        return "INSERT OR REPLACE INTO `userEntityAccess_table` (`id`,`userEntityAccess`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBUserAccessPermissionModel value) {
        stmt.bindLong(1, value.getId());
        String _tmp = mapTypeConverter.fromUserEntityAccessListToString(value.getUserEntityAccess());
        // A null string from the converter is stored as SQL NULL, which the read path turns back
        // into a null passed to the converter.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userEntityAccess_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(DBUserAccessPermissionModel info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBUserAccessPermissionModel.insert(info);
      // Only reached if the insert did not throw; otherwise endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the delete throws, so the shared statement
      // can be acquired again.
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public DBUserAccessPermissionModel getUserAccessPermissionModelInfo() {
    // No WHERE, ORDER BY or LIMIT, and only the first row is used, so with several rows stored the
    // choice among them is left to SQLite.
    final String _sql = "SELECT * FROM userEntityAccess_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserEntityAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userEntityAccess");
      final DBUserAccessPermissionModel _result;
      // An empty table makes moveToFirst false and the method returns null, so callers must expect
      // null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final List<UserEntityAccess> _tmpUserEntityAccess;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserEntityAccess)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserEntityAccess);
        }
        // Called with null when the column is NULL; what that yields is up to the converter.
        _tmpUserEntityAccess = mapTypeConverter.fromStringToUserEntityAccessList(_tmp);
        _result = new DBUserAccessPermissionModel(_tmpId,_tmpUserEntityAccess);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converter has to be supplied from outside, since this class builds its own
  // MapTypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
