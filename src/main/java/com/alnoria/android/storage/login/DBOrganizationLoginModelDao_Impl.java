/*
 * Keeps organization login settings in `organizationLoginModel_table` through Room. insert binds
 * the title, the logo URL, a nullable geolocation status and the login-provider list, which
 * MapTypeConverter flattens into one string column. getOrganizationLoginModelInfo reverses that
 * mapping for the first row and returns null if the table is empty. remove deletes every row with
 * a shared prepared statement, and each write runs in its own transaction.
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

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBOrganizationLoginModelDao_Impl implements DBOrganizationLoginModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBOrganizationLoginModel> __insertionAdapterOfDBOrganizationLoginModel;

  private final MapTypeConverter mapTypeConverter = new MapTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBOrganizationLoginModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBOrganizationLoginModel = new EntityInsertionAdapter<DBOrganizationLoginModel>(__db) {
      @Override
      public String createQuery() {
        // The model's login-provider list is stored in the `loginProviderId` column at placeholder
        // 5, so the field name and the column name differ and must stay paired in both bind and
        // read.
        return "INSERT OR REPLACE INTO `organizationLoginModel_table` (`id`,`applicationTitle`,`logoUrl`,`geolocationStatus`,`loginProviderId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBOrganizationLoginModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getApplicationTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApplicationTitle());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoUrl());
        }
        // geolocationStatus is a nullable Integer: null becomes SQL NULL, otherwise the value is
        // unboxed and widened, so 2 is stored as 2.
        if (value.getGeolocationStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGeolocationStatus());
        }
        // A null result from the converter is bound as NULL at placeholder 5 rather than passed to
        // bindString.
        String _tmp = mapTypeConverter.fromListIntToString(value.getLoginProviders());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM organizationLoginModel_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(DBOrganizationLoginModel leaveTypeModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBOrganizationLoginModel.insert(leaveTypeModel);
      // Commit happens only if this line is reached; an exception from insert leaves the flag
      // unset and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove() {
    __db.assertNotSuspendingTransaction();
    // The shared delete statement is taken before the transaction and handed back in the finally
    // block after it ends, so it is returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row goes; an empty table simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public DBOrganizationLoginModel getOrganizationLoginModelInfo() {
    final String _sql = "SELECT * FROM organizationLoginModel_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly without being copied first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApplicationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationTitle");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfGeolocationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "geolocationStatus");
      final int _cursorIndexOfLoginProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginProviderId");
      final DBOrganizationLoginModel _result;
      // Only the first row is used; without ORDER BY the choice among several rows is not fixed,
      // and no rows gives a null result.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpApplicationTitle;
        if (_cursor.isNull(_cursorIndexOfApplicationTitle)) {
          _tmpApplicationTitle = null;
        } else {
          _tmpApplicationTitle = _cursor.getString(_cursorIndexOfApplicationTitle);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final Integer _tmpGeolocationStatus;
        // Checking isNull keeps a NULL status as null instead of reading it as an int, so an unset
        // status stays distinct from 0.
        if (_cursor.isNull(_cursorIndexOfGeolocationStatus)) {
          _tmpGeolocationStatus = null;
        } else {
          _tmpGeolocationStatus = _cursor.getInt(_cursorIndexOfGeolocationStatus);
        }
        final List<Integer> _tmpLoginProviders;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLoginProviderId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLoginProviderId);
        }
        // For a NULL column the converter is called with null, so fromStringToListInt decides what
        // an absent provider list becomes.
        _tmpLoginProviders = mapTypeConverter.fromStringToListInt(_tmp);
        _result = new DBOrganizationLoginModel(_tmpId,_tmpApplicationTitle,_tmpLogoUrl,_tmpGeolocationStatus,_tmpLoginProviders);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including a failed
      // column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // No converter classes need to be supplied from outside, because MapTypeConverter is created
  // here as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
