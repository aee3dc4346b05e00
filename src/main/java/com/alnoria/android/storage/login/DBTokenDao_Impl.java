/*
 * Keeps token data in tokenInfo_table as plain nullable strings, with no converters involved.
 * insert upserts by id inside a transaction, remove deletes every row, and getTokenInfo reads only
 * the row whose id is 1, returning null when that row is absent. Each call runs on the shared
 * RoomDatabase and first checks that it is not inside a suspending transaction.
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

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBTokenDao_Impl implements DBTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBTokenInfo> __insertionAdapterOfDBTokenInfo;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBTokenInfo = new EntityInsertionAdapter<DBTokenInfo>(__db) {
      @Override
      public String createQuery() {
        // Upsert by id: a row with an existing id is replaced; expiry values go into text columns
        // exactly as given.
        return "INSERT OR REPLACE INTO `tokenInfo_table` (`id`,`accessToken`,`refreshToken`,`refreshTokenExpires`,`expires`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBTokenInfo value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string maps null to SQL NULL, because bindString does not accept null.
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        if (value.getRefreshTokenExpires() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRefreshTokenExpires());
        }
        if (value.getExpires() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpires());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so all rows are removed, not just the row with id 1.
        final String _query = "DELETE FROM tokenInfo_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(DBTokenInfo token) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfDBTokenInfo.insert(token);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement always
    // returns to the pool.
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
  public DBTokenInfo getTokenInfo() {
    // Only id 1 is read, so a token inserted under any other id is stored but never returned here.
    final String _sql = "SELECT * FROM tokenInfo_table WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfRefreshTokenExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpires");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final DBTokenInfo _result;
      // No row with id 1 gives a null result.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final String _tmpRefreshTokenExpires;
        if (_cursor.isNull(_cursorIndexOfRefreshTokenExpires)) {
          _tmpRefreshTokenExpires = null;
        } else {
          _tmpRefreshTokenExpires = _cursor.getString(_cursorIndexOfRefreshTokenExpires);
        }
        final String _tmpExpires;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmpExpires = null;
        } else {
          _tmpExpires = _cursor.getString(_cursorIndexOfExpires);
        }
        // Expiry values come back as the same strings that were stored; no date parsing happens
        // here.
        _result = new DBTokenInfo(_tmpId,_tmpAccessToken,_tmpRefreshToken,_tmpRefreshTokenExpires,_tmpExpires);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are used by this DAO, so the required list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
