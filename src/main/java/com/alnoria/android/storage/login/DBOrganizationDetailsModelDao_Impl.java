/*
 * Stores and reads the organization settings record in `organizationDetailsModel_table` through
 * Room. insert binds each model field to a placeholder. A shared MapTypeConverter turns the
 * permission list and the notification visibility model into strings on the way in and back into
 * objects when the getter reads them. The getter builds a model from the first row only, or
 * returns null when the table is empty. remove clears the whole table with one reusable statement,
 * and each write runs in its own transaction.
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
import com.alnoria.android.scenes.login.data.OrganizationPermissionModel;
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotificationEntitySubscriberVisibilityModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBOrganizationDetailsModelDao_Impl implements DBOrganizationDetailsModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBOrganizationDetailsModel> __insertionAdapterOfDBOrganizationDetailsModel;

  // One converter instance serves both the bind path and the read path, so encoding on insert and
  // decoding on read go through the same object.
  private final MapTypeConverter mapTypeConverter = new MapTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBOrganizationDetailsModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBOrganizationDetailsModel = new EntityInsertionAdapter<DBOrganizationDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a primary or unique key rather than
        // aborting; the ten placeholders map in order to the ten listed columns.
        return "INSERT OR REPLACE INTO `organizationDetailsModel_table` (`id`,`organizationId`,`organizationModule`,`maxTimeEntryDurationInMinutes`,`maxLoggingTimeInPastInHours`,`maxLoggingTimeInFutureInMinutes`,`maxDeletingTimeInPastInHours`,`maxEditingTimeInPastInHours`,`currencyId`,`notificationEntitySubscriberVisibility`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBOrganizationDetailsModel value) {
        // Numeric fields are bound with bindLong, which widens an int to long, so a value such as
        // 480 is stored unchanged.
        stmt.bindLong(1, value.getId());
        if (value.getOrganizationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrganizationId());
        }
        // The permission list is stored as one string column; if the converter yields null, column
        // 3 is bound as NULL explicitly rather than passing null to bindString.
        String _tmp = mapTypeConverter.fromListOrganizationPermissionToString(value.getOrganizationModule());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getMaxTimeEntryDurationInMinutes());
        stmt.bindLong(5, value.getMaxLoggingTimeInPastInHours());
        stmt.bindLong(6, value.getMaxLoggingTimeInFutureInMinutes());
        stmt.bindLong(7, value.getMaxDeletingTimeInPastInHours());
        stmt.bindLong(8, value.getMaxEditingTimeInPastInHours());
        stmt.bindLong(9, value.getCurrencyId());
        // The notification visibility model follows the same pattern at placeholder 10.
        String _tmp_1 = mapTypeConverter.fromNotificationEntityToString(value.getNotificationEntitySubscriberVisibility());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
      }
    };
    // The delete statement is compiled once and shared; remove acquires it for each call and hands
    // it back afterwards.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM organizationDetailsModel_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(DBOrganizationDetailsModel leaveTypeModel) {
    // Rejects a call made from inside a suspending Room transaction before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBOrganizationDetailsModel.insert(leaveTypeModel);
      // Only after this flag is set does endTransaction commit; if insert throws, the flag is
      // never set and the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, in
    // the finally block, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause every row is deleted; on an empty table this touches zero rows and
      // still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public DBOrganizationDetailsModel getOrganizationDetailsModelInfo() {
    final String _sql = "SELECT * FROM organizationDetailsModel_table";
    // Zero bind arguments, because the SQL has no placeholders; the pooled query object is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before any value is read; a missing column
      // throws IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationModule = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationModule");
      final int _cursorIndexOfMaxTimeEntryDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTimeEntryDurationInMinutes");
      final int _cursorIndexOfMaxLoggingTimeInPastInHours = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLoggingTimeInPastInHours");
      final int _cursorIndexOfMaxLoggingTimeInFutureInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLoggingTimeInFutureInMinutes");
      final int _cursorIndexOfMaxDeletingTimeInPastInHours = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDeletingTimeInPastInHours");
      final int _cursorIndexOfMaxEditingTimeInPastInHours = CursorUtil.getColumnIndexOrThrow(_cursor, "maxEditingTimeInPastInHours");
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
      final int _cursorIndexOfNotificationEntitySubscriberVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationEntitySubscriberVisibility");
      final DBOrganizationDetailsModel _result;
      // Only the first row is read; with no ORDER BY, SQLite does not promise which row comes
      // first if several exist, and an empty table makes the method return null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final List<OrganizationPermissionModel> _tmpOrganizationModule;
        final String _tmp;
        // For a NULL column the converter receives a real null, so how an absent permission list
        // is decoded is left to fromStringToListOrganizationPermission.
        if (_cursor.isNull(_cursorIndexOfOrganizationModule)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOrganizationModule);
        }
        _tmpOrganizationModule = mapTypeConverter.fromStringToListOrganizationPermission(_tmp);
        final int _tmpMaxTimeEntryDurationInMinutes;
        _tmpMaxTimeEntryDurationInMinutes = _cursor.getInt(_cursorIndexOfMaxTimeEntryDurationInMinutes);
        final int _tmpMaxLoggingTimeInPastInHours;
        _tmpMaxLoggingTimeInPastInHours = _cursor.getInt(_cursorIndexOfMaxLoggingTimeInPastInHours);
        final int _tmpMaxLoggingTimeInFutureInMinutes;
        _tmpMaxLoggingTimeInFutureInMinutes = _cursor.getInt(_cursorIndexOfMaxLoggingTimeInFutureInMinutes);
        final int _tmpMaxDeletingTimeInPastInHours;
        _tmpMaxDeletingTimeInPastInHours = _cursor.getInt(_cursorIndexOfMaxDeletingTimeInPastInHours);
        final int _tmpMaxEditingTimeInPastInHours;
        _tmpMaxEditingTimeInPastInHours = _cursor.getInt(_cursorIndexOfMaxEditingTimeInPastInHours);
        final int _tmpCurrencyId;
        _tmpCurrencyId = _cursor.getInt(_cursorIndexOfCurrencyId);
        final NotificationEntitySubscriberVisibilityModel _tmpNotificationEntitySubscriberVisibility;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNotificationEntitySubscriberVisibility)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfNotificationEntitySubscriberVisibility);
        }
        _tmpNotificationEntitySubscriberVisibility = mapTypeConverter.fromStringToNotificationEntity(_tmp_1);
        // Constructor arguments follow the table's column order, id first and notification
        // visibility last.
        _result = new DBOrganizationDetailsModel(_tmpId,_tmpOrganizationId,_tmpOrganizationModule,_tmpMaxTimeEntryDurationInMinutes,_tmpMaxLoggingTimeInPastInHours,_tmpMaxLoggingTimeInFutureInMinutes,_tmpMaxDeletingTimeInPastInHours,_tmpMaxEditingTimeInPastInHours,_tmpCurrencyId,_tmpNotificationEntitySubscriberVisibility);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup throws, so neither
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes to be supplied from outside; the MapTypeConverter used here is
  // created directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
