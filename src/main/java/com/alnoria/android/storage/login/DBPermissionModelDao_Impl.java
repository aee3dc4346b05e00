/*
 * Persists a permission record in permissionModel_table: two booleans stored as 0 or 1 integers
 * and an entity access list stored as one string through MapTypeConverter. insert upserts by id
 * within a transaction, remove deletes every row, and getPermissionModelInfo returns the first row
 * or null. All three run on the shared RoomDatabase and first check that they are not inside a
 * suspending transaction.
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
import com.alnoria.android.main_activity.data.EntityAccessModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBPermissionModelDao_Impl implements DBPermissionModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBPermissionModel> __insertionAdapterOfDBPermissionModel;

  private final MapTypeConverter mapTypeConverter = new MapTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBPermissionModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBPermissionModel = new EntityInsertionAdapter<DBPermissionModel>(__db) {
      @Override
      public String createQuery() {
        // REPLACE overwrites an existing row with the same id instead of failing; the order of
        // this column list fixes bind positions 1 to 4.
        return "INSERT OR REPLACE INTO `permissionModel_table` (`id`,`hasAccessToVault`,`isUserAnEmployee`,`entityAccessList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBPermissionModel value) {
        stmt.bindLong(1, value.getId());
        // Booleans are stored as 1 for true and 0 for false; the read side treats any non-zero
        // value as true.
        stmt.bindLong(2, value.getHasAccessToVault() ? 1 : 0);
        stmt.bindLong(3, value.isUserAnEmployee() ? 1 : 0);
        // The access list becomes a single string; a null string from the converter is bound as
        // SQL NULL.
        String _tmp = mapTypeConverter.fromPermissionStringList(value.getEntityAccessList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is deleted.
        final String _query = "DELETE FROM permissionModel_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(DBPermissionModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the transaction is not marked successful and endTransaction rolls it
      // back.
      __insertionAdapterOfDBPermissionModel.insert(user);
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
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public DBPermissionModel getPermissionModelInfo() {
    // Unfiltered select; only the first row returned is mapped.
    final String _sql = "SELECT * FROM permissionModel_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHasAccessToVault = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccessToVault");
      final int _cursorIndexOfIsUserAnEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserAnEmployee");
      final int _cursorIndexOfEntityAccessList = CursorUtil.getColumnIndexOrThrow(_cursor, "entityAccessList");
      final DBPermissionModel _result;
      // An empty table yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpHasAccessToVault;
        // Any non-zero stored value, for example 2, reads back as true.
        _tmpHasAccessToVault = _cursor.getInt(_cursorIndexOfHasAccessToVault) != 0;
        final boolean _tmpIsUserAnEmployee;
        _tmpIsUserAnEmployee = _cursor.getInt(_cursorIndexOfIsUserAnEmployee) != 0;
        final List<EntityAccessModel> _tmpEntityAccessList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEntityAccessList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEntityAccessList);
        }
        // A NULL column reaches the converter as null; its return value becomes the list.
        _tmpEntityAccessList = mapTypeConverter.fromPermissionString(_tmp);
        _result = new DBPermissionModel(_tmpId,_tmpHasAccessToVault,_tmpIsUserAnEmployee,_tmpEntityAccessList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are released even if conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
