/*
 * Stores one organization permission record in organizationSystemPermissionModel_table, turning
 * each object-valued field into a string through MapTypeConverter on write and back on read.
 * insert writes through a prepared INSERT OR REPLACE inside a transaction, remove deletes every
 * row through a reusable statement, and getOrganizationSystemPermissionModelInfo reads the first
 * row of an unfiltered select. All three share one RoomDatabase and one converter instance, and
 * each checks that it is not running inside a suspending transaction before touching the database.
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
import com.alnoria.android.scenes.login.data.ModuleBusinessTrips;
import com.alnoria.android.scenes.login.data.ModuleEvaluations;
import com.alnoria.android.scenes.login.data.ModuleTimeOff;
import com.alnoria.android.scenes.login.data.ModuleTimeTracking;
import com.alnoria.android.scenes.login.data.Organization;
import com.alnoria.android.scenes.login.data.UserPermissionModel;

import java.util.Collections;
import java.util.List;

/**
 * Maps the single-record table to and from DBOrganizationSystemPermissionModel; the constructor
 * compiles the insert and delete statements once, and every call reuses them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DBOrganizationSystemPermissionModelDao_Impl implements DBOrganizationSystemPermissionModelDao {
  // Database every call runs on; it supplies the transactions and the statements.
  private final RoomDatabase __db;

  // Compiled once and reused; bind fills its 13 parameters for each row inserted.
  private final EntityInsertionAdapter<DBOrganizationSystemPermissionModel> __insertionAdapterOfDBOrganizationSystemPermissionModel;

  // One converter instance serves both bind and the read path, so the same object writes and
  // parses each string form.
  private final MapTypeConverter mapTypeConverter = new MapTypeConverter();

  // Reusable DELETE statement; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBOrganizationSystemPermissionModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBOrganizationSystemPermissionModel = new EntityInsertionAdapter<DBOrganizationSystemPermissionModel>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row whose id already exists is overwritten instead of failing; the order
        // of this column list fixes bind positions 1 to 13.
        return "INSERT OR REPLACE INTO `organizationSystemPermissionModel_table` (`id`,`organizationSystemPermissionModule`,`user`,`moduleTimeTracking`,`moduleTimeOff`,`moduleEvaluations`,`moduleAssets`,`moduleBankAccounts`,`moduleAnalytics`,`moduleTaskBoards`,`modulePolls`,`moduleBusinessTrips`,`moduleDecisionCenter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBOrganizationSystemPermissionModel value) {
        // Bind positions follow the column list: position 1 is the id, bound as a long.
        stmt.bindLong(1, value.getId());
        // The organization goes into the organizationSystemPermissionModule column; when the
        // converter returns null it is bound as SQL NULL rather than passed to bindString.
        String _tmp_2 = mapTypeConverter.fromOrganizationToString(value.getOrganization());
        if (_tmp_2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_2);
        }
        // The user permission model goes into column 3, with the same null handling.
        String _tmp_3 = mapTypeConverter.fromUserPermissionModelToString(value.getUser());
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_3);
        }
        String _tmp_4 = mapTypeConverter.fromModuleTimeTrackingToString(value.getModuleTimeTracking());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
        String _tmp_5 = mapTypeConverter.fromModuleTimeOffToString(value.getModuleTimeOff());
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_5);
        }
        String _tmp_6 = mapTypeConverter.fromModuleEvaluationsToString(value.getModuleEvaluations());
        if (_tmp_6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_6);
        }
        // Columns 7 to 13 all use the ModuleBusinessTrips converter, which matches the
        // ModuleBusinessTrips type the read path uses for those same columns.
        String _tmp_7 = mapTypeConverter.fromModuleBusinessTripsToString(value.getModuleAssets());
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_7);
        }
        String _tmp_8 = mapTypeConverter.fromModuleBusinessTripsToString(value.getModuleBankAccounts());
        if (_tmp_8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_8);
        }
        String _tmp_9 = mapTypeConverter.fromModuleBusinessTripsToString(value.getModuleAnalytics());
        if (_tmp_9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_9);
        }
        String _tmp_10 = mapTypeConverter.fromModuleBusinessTripsToString(value.getModuleTaskBoards());
        if (_tmp_10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_10);
        }
        String _tmp_11 = mapTypeConverter.fromModuleBusinessTripsToString(value.getModulePolls());
        if (_tmp_11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_11);
        }
        String _tmp_12 = mapTypeConverter.fromModuleBusinessTripsToString(value.getModuleBusinessTrips());
        if (_tmp_12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_12);
        }
        String _tmp_13 = mapTypeConverter.fromModuleBusinessTripsToString(value.getModuleDecisionCenter());
        if (_tmp_13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_13);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so remove clears every row in the table.
        final String _query = "DELETE FROM organizationSystemPermissionModel_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(DBOrganizationSystemPermissionModel info) {
    // Blocking call; Room's check rejects it when made inside a suspending coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in its own transaction; if the insert throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the write back.
      __insertionAdapterOfDBOrganizationSystemPermissionModel.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement returns to
    // the pool even when the delete throws.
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
  public DBOrganizationSystemPermissionModel getOrganizationSystemPermissionModelInfo() {
    // Unfiltered select; only the first row is used, so if several rows exist, which one is
    // returned depends on SQLite's row order.
    final String _sql = "SELECT * FROM organizationSystemPermissionModel_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied into memory, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before reading; a missing column throws instead
      // of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationSystemPermissionModule = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationSystemPermissionModule");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfModuleTimeTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleTimeTracking");
      final int _cursorIndexOfModuleTimeOff = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleTimeOff");
      final int _cursorIndexOfModuleEvaluations = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleEvaluations");
      final int _cursorIndexOfModuleAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleAssets");
      final int _cursorIndexOfModuleBankAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleBankAccounts");
      final int _cursorIndexOfModuleAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleAnalytics");
      final int _cursorIndexOfModuleTaskBoards = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleTaskBoards");
      final int _cursorIndexOfModulePolls = CursorUtil.getColumnIndexOrThrow(_cursor, "modulePolls");
      final int _cursorIndexOfModuleBusinessTrips = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleBusinessTrips");
      final int _cursorIndexOfModuleDecisionCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleDecisionCenter");
      final DBOrganizationSystemPermissionModel _result;
      // An empty table gives a null result rather than an object, so callers must handle null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Organization _tmpOrganization;
        final String _tmp_OrganizationSystemPermissionModule;
        // SQL NULL reaches the converter as a null string; what the converter returns for null
        // becomes the field value.
        if (_cursor.isNull(_cursorIndexOfOrganizationSystemPermissionModule)) {
          _tmp_OrganizationSystemPermissionModule = null;
        } else {
          _tmp_OrganizationSystemPermissionModule = _cursor.getString(_cursorIndexOfOrganizationSystemPermissionModule);
        }
        // The organizationSystemPermissionModule column feeds the organization argument of the
        // constructor.
        _tmpOrganization = mapTypeConverter.fromStringToOrganization(_tmp_OrganizationSystemPermissionModule);
        final UserPermissionModel _tmpUser;
        final String _tmp_User;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp_User = null;
        } else {
          _tmp_User = _cursor.getString(_cursorIndexOfUser);
        }
        _tmpUser = mapTypeConverter.fromStringToUserPermissionModel(_tmp_User);
        final ModuleTimeTracking _tmpModuleTimeTracking;
        final String _tmp_ModuleTimeTracking;
        if (_cursor.isNull(_cursorIndexOfModuleTimeTracking)) {
          _tmp_ModuleTimeTracking = null;
        } else {
          _tmp_ModuleTimeTracking = _cursor.getString(_cursorIndexOfModuleTimeTracking);
        }
        _tmpModuleTimeTracking = mapTypeConverter.fromStringToModuleTimeTracking(_tmp_ModuleTimeTracking);
        final ModuleTimeOff _tmpModuleTimeOff;
        final String _tmp_ModuleTimeOff;
        if (_cursor.isNull(_cursorIndexOfModuleTimeOff)) {
          _tmp_ModuleTimeOff = null;
        } else {
          _tmp_ModuleTimeOff = _cursor.getString(_cursorIndexOfModuleTimeOff);
        }
        _tmpModuleTimeOff = mapTypeConverter.fromStringToModuleTimeOff(_tmp_ModuleTimeOff);
        final ModuleEvaluations _tmpModuleEvaluations;
        final String _tmp_ModuleEvaluations;
        if (_cursor.isNull(_cursorIndexOfModuleEvaluations)) {
          _tmp_ModuleEvaluations = null;
        } else {
          _tmp_ModuleEvaluations = _cursor.getString(_cursorIndexOfModuleEvaluations);
        }
        _tmpModuleEvaluations = mapTypeConverter.fromStringToModuleEvaluations(_tmp_ModuleEvaluations);
        final ModuleBusinessTrips _tmpModuleAssets;
        final String _tmp_ModuleAssets;
        if (_cursor.isNull(_cursorIndexOfModuleAssets)) {
          _tmp_ModuleAssets = null;
        } else {
          _tmp_ModuleAssets = _cursor.getString(_cursorIndexOfModuleAssets);
        }
        // Every column from moduleAssets through moduleDecisionCenter is parsed with the
        // ModuleBusinessTrips converter.
        _tmpModuleAssets = mapTypeConverter.fromStringToModuleBusinessTrips(_tmp_ModuleAssets);
        final ModuleBusinessTrips _tmpModuleBankAccounts;
        final String _tmp_ModuleBankAccounts;
        if (_cursor.isNull(_cursorIndexOfModuleBankAccounts)) {
          _tmp_ModuleBankAccounts = null;
        } else {
          _tmp_ModuleBankAccounts = _cursor.getString(_cursorIndexOfModuleBankAccounts);
        }
        _tmpModuleBankAccounts = mapTypeConverter.fromStringToModuleBusinessTrips(_tmp_ModuleBankAccounts);
        final ModuleBusinessTrips _tmpModuleAnalytics;
        final String _tmp_ModuleAnalytics;
        if (_cursor.isNull(_cursorIndexOfModuleAnalytics)) {
          _tmp_ModuleAnalytics = null;
        } else {
          _tmp_ModuleAnalytics = _cursor.getString(_cursorIndexOfModuleAnalytics);
        }
        _tmpModuleAnalytics = mapTypeConverter.fromStringToModuleBusinessTrips(_tmp_ModuleAnalytics);
        final ModuleBusinessTrips _tmpModuleTaskBoards;
        final String _tmp_ModuleTaskBoards;
        if (_cursor.isNull(_cursorIndexOfModuleTaskBoards)) {
          _tmp_ModuleTaskBoards = null;
        } else {
          _tmp_ModuleTaskBoards = _cursor.getString(_cursorIndexOfModuleTaskBoards);
        }
        _tmpModuleTaskBoards = mapTypeConverter.fromStringToModuleBusinessTrips(_tmp_ModuleTaskBoards);
        final ModuleBusinessTrips _tmpModulePolls;
        final String _tmp_ModulePolls;
        if (_cursor.isNull(_cursorIndexOfModulePolls)) {
          _tmp_ModulePolls = null;
        } else {
          _tmp_ModulePolls = _cursor.getString(_cursorIndexOfModulePolls);
        }
        _tmpModulePolls = mapTypeConverter.fromStringToModuleBusinessTrips(_tmp_ModulePolls);
        final ModuleBusinessTrips _tmpModuleBusinessTrips;
        final String _tmp_ModuleBusinessTrips;
        if (_cursor.isNull(_cursorIndexOfModuleBusinessTrips)) {
          _tmp_ModuleBusinessTrips = null;
        } else {
          _tmp_ModuleBusinessTrips = _cursor.getString(_cursorIndexOfModuleBusinessTrips);
        }
        _tmpModuleBusinessTrips = mapTypeConverter.fromStringToModuleBusinessTrips(_tmp_ModuleBusinessTrips);
        final ModuleBusinessTrips _tmpModuleDecisionCenter;
        final String _tmp_ModuleDecisionCenter;
        if (_cursor.isNull(_cursorIndexOfModuleDecisionCenter)) {
          _tmp_ModuleDecisionCenter = null;
        } else {
          _tmp_ModuleDecisionCenter = _cursor.getString(_cursorIndexOfModuleDecisionCenter);
        }
        _tmpModuleDecisionCenter = mapTypeConverter.fromStringToModuleBusinessTrips(_tmp_ModuleDecisionCenter);
        // Argument order must match the constructor: id, organization and user, then the ten
        // module fields in column order.
        _result = new DBOrganizationSystemPermissionModel(_tmpId,_tmpOrganization,_tmpUser,_tmpModuleTimeTracking,_tmpModuleTimeOff,_tmpModuleEvaluations,_tmpModuleAssets,_tmpModuleBankAccounts,_tmpModuleAnalytics,_tmpModuleTaskBoards,_tmpModulePolls,_tmpModuleBusinessTrips,_tmpModuleDecisionCenter);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to Room's pool even if a converter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The converter field is created inside this class, so the list of converters the database must
  // supply is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
