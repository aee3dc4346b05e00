/*
 * Saves one user's profile into a nineteen-column Room table and reads it back. Plain text fields
 * are bound as strings or SQL NULL. Currency, office, time zone, file, teams, projects and date
 * settings are turned into strings by the shared MapTypeConverter on write and parsed back by it
 * on read, so each pair of conversions must stay inverse. Inserts use INSERT OR IGNORE, so
 * changing stored data needs remove() first, and remove() clears the whole table. getUserInfo()
 * builds the model from the first row only, or returns null when the table is empty.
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
import com.alnoria.android.scenes.business_trip.models.CurrencyModel;
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel;
import com.alnoria.android.scenes.login.data.EmployeeProject;
import com.alnoria.android.scenes.login.data.EmployeeTeam;
import com.alnoria.android.scenes.login.data.Office;
import com.alnoria.android.scenes.login.data.TimeZoneModel;
import com.alnoria.android.scenes.settings_module.data.DateTimeSettings;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBUserInfoDao_Impl implements DBUserInfoDao {
  private final RoomDatabase __db;

  // Binds DBUserInfo fields to the nineteen placeholders by position: the n-th placeholder matches
  // the n-th column named in its query.
  private final EntityInsertionAdapter<DBUserInfo> __insertionAdapterOfDBUserInfo;

  // One converter instance shared by the insert adapter and getUserInfo(), so writes and reads use
  // the same conversions.
  private final MapTypeConverter mapTypeConverter = new MapTypeConverter();

  // Compiled once and reused through acquire and release in remove().
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBUserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBUserInfo = new EntityInsertionAdapter<DBUserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: when the new row conflicts with a stored row's key, the statement writes
        // nothing and raises no error. A changed profile inserted over a conflicting stored one is
        // dropped, and the old values stay unless remove() ran first.
        return "INSERT OR IGNORE INTO `userInfo_table` (`id`,`organizationId`,`email`,`fullName`,`shortName`,`phoneNumber`,`companyId`,`employeeId`,`currency`,`office`,`department`,`position`,`dateHiredYear`,`dateTerminatedYear`,`timeZone`,`file`,`team`,`project`,`dateTimeSettings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBUserInfo value) {
        // Android's bindString rejects null, so each nullable string is checked and bound as SQL
        // NULL when absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrganizationId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNumber());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyId());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmployeeId());
        }
        // Position 9 takes the converter's string for the currency. As with every converted field
        // here, a null result is stored as NULL.
        String _tmp_9 = mapTypeConverter.fromCurrencyModel(value.getCurrency());
        if (_tmp_9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_9);
        }
        String _tmp_10 = mapTypeConverter.fromOfficeToString(value.getOffice());
        if (_tmp_10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_10);
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDepartment());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPosition());
        }
        if (value.getDateHiredYear() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDateHiredYear());
        }
        if (value.getDateTerminatedYear() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDateTerminatedYear());
        }
        String _tmp_15 = mapTypeConverter.fromTimeZoneToString(value.getTimeZone());
        if (_tmp_15 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_15);
        }
        String _tmp_16 = mapTypeConverter.fromFileSimpleItemToString(value.getFile());
        if (_tmp_16 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_16);
        }
        // Teams and projects are lists, each stored as one string in a single column. Reading them
        // back depends on fromStringToTeams and fromStringToProjects accepting what these produce.
        String _tmp_17 = mapTypeConverter.fromTeamsToString(value.getTeam());
        if (_tmp_17 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_17);
        }
        String _tmp_18 = mapTypeConverter.fromProjectToString(value.getProject());
        if (_tmp_18 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_18);
        }
        // Last placeholder, 19. Adding a column means extending the column list, the placeholder
        // count and these indices together.
        String _tmp_19 = mapTypeConverter.fromDateSettingsToString(value.getDateTimeSettings());
        if (_tmp_19 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_19);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE: every stored row goes at once.
        final String _query = "DELETE FROM userInfo_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(DBUserInfo dbUserInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the bind above inside this transaction. A key conflict is absorbed by OR IGNORE, so
      // it does not surface as an exception here.
      __insertionAdapterOfDBUserInfo.insert(dbUserInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, in finally, so a
    // failing delete still hands the statement back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Skipped if the delete throws, which makes endTransaction roll back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public DBUserInfo getUserInfo() {
    // Reads every row but keeps only the first; with several stored, which one comes first is up
    // to SQLite.
    final String _sql = "SELECT * FROM userInfo_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name, so the table's column order does not matter. A
      // missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "office");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDateHiredYear = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHiredYear");
      final int _cursorIndexOfDateTerminatedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTerminatedYear");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "project");
      final int _cursorIndexOfDateTimeSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeSettings");
      final DBUserInfo _result;
      // False on an empty table, which leads to a null result.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        // Each text column becomes null when it is SQL NULL and the stored string otherwise,
        // mirroring the binds in the insert adapter.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        }
        final String _tmpEmployeeId;
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _tmpEmployeeId = null;
        } else {
          _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        }
        final CurrencyModel _tmpCurrency;
        final String _tmp_Currency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmp_Currency = null;
        } else {
          _tmp_Currency = _cursor.getString(_cursorIndexOfCurrency);
        }
        // Converted columns are first read as raw strings, possibly null, and then handed to the
        // converter; what it returns for null is up to it.
        _tmpCurrency = mapTypeConverter.fromCurrency(_tmp_Currency);
        final Office _tmpOffice;
        final String _tmp_Office;
        if (_cursor.isNull(_cursorIndexOfOffice)) {
          _tmp_Office = null;
        } else {
          _tmp_Office = _cursor.getString(_cursorIndexOfOffice);
        }
        _tmpOffice = mapTypeConverter.fromStringToOffice(_tmp_Office);
        final String _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
        }
        final String _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        }
        final String _tmpDateHiredYear;
        if (_cursor.isNull(_cursorIndexOfDateHiredYear)) {
          _tmpDateHiredYear = null;
        } else {
          _tmpDateHiredYear = _cursor.getString(_cursorIndexOfDateHiredYear);
        }
        final String _tmpDateTerminatedYear;
        if (_cursor.isNull(_cursorIndexOfDateTerminatedYear)) {
          _tmpDateTerminatedYear = null;
        } else {
          _tmpDateTerminatedYear = _cursor.getString(_cursorIndexOfDateTerminatedYear);
        }
        final TimeZoneModel _tmpTimeZone;
        final String _tmp_TimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmp_TimeZone = null;
        } else {
          _tmp_TimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _tmpTimeZone = mapTypeConverter.fromStringToTimeZone(_tmp_TimeZone);
        final FileSimpleModel _tmpFile;
        final String _tmp_File;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmp_File = null;
        } else {
          _tmp_File = _cursor.getString(_cursorIndexOfFile);
        }
        _tmpFile = mapTypeConverter.fromStringToFileSimpleItem(_tmp_File);
        final List<EmployeeTeam> _tmpTeam;
        final String _tmp_Team;
        if (_cursor.isNull(_cursorIndexOfTeam)) {
          _tmp_Team = null;
        } else {
          _tmp_Team = _cursor.getString(_cursorIndexOfTeam);
        }
        _tmpTeam = mapTypeConverter.fromStringToTeams(_tmp_Team);
        final List<EmployeeProject> _tmpProject;
        final String _tmp_Project;
        if (_cursor.isNull(_cursorIndexOfProject)) {
          _tmp_Project = null;
        } else {
          _tmp_Project = _cursor.getString(_cursorIndexOfProject);
        }
        _tmpProject = mapTypeConverter.fromStringToProjects(_tmp_Project);
        final DateTimeSettings _tmpDateTimeSettings;
        final String _tmp_DateTimeSettings;
        if (_cursor.isNull(_cursorIndexOfDateTimeSettings)) {
          _tmp_DateTimeSettings = null;
        } else {
          _tmp_DateTimeSettings = _cursor.getString(_cursorIndexOfDateTimeSettings);
        }
        _tmpDateTimeSettings = mapTypeConverter.fromStringToDateSettings(_tmp_DateTimeSettings);
        // Arguments follow the table's column order. Since most are Strings, swapping two would
        // still compile and silently put data in the wrong fields.
        _result = new DBUserInfo(_tmpId,_tmpOrganizationId,_tmpEmail,_tmpFullName,_tmpShortName,_tmpPhoneNumber,_tmpCompanyId,_tmpEmployeeId,_tmpCurrency,_tmpOffice,_tmpDepartment,_tmpPosition,_tmpDateHiredYear,_tmpDateTerminatedYear,_tmpTimeZone,_tmpFile,_tmpTeam,_tmpProject,_tmpDateTimeSettings);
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
