/*
 * Keeps an Android app's local data in eight SQLite tables through the Room library: an employee
 * row, user info, login tokens, organization settings and login data, and several permission
 * tables. createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and
 * opens those tables, then passes that callback to the configured SQLite open-helper factory.
 * createInvalidationTracker registers the same eight table names so observers hear about writes,
 * and clearAllTables empties them all in one transaction. Each DAO accessor lazily builds a single
 * DAO per database object, using double-checked locking over a volatile field.
 * getRequiredTypeConverters tells Room which converter classes each DAO implementation needs.
 */
package com.alnoria.android.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alnoria.android.storage.employee.EmployeeDao;
import com.alnoria.android.storage.employee.EmployeeDao_Impl;
import com.alnoria.android.storage.login.DBOrganizationDetailsModelDao;
import com.alnoria.android.storage.login.DBOrganizationDetailsModelDao_Impl;
import com.alnoria.android.storage.login.DBOrganizationLoginModelDao;
import com.alnoria.android.storage.login.DBOrganizationLoginModelDao_Impl;
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModelDao;
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModelDao_Impl;
import com.alnoria.android.storage.login.DBPermissionModelDao;
import com.alnoria.android.storage.login.DBPermissionModelDao_Impl;
import com.alnoria.android.storage.login.DBTokenDao;
import com.alnoria.android.storage.login.DBTokenDao_Impl;
import com.alnoria.android.storage.login.DBUserAccessPermissionModelDao;
import com.alnoria.android.storage.login.DBUserAccessPermissionModelDao_Impl;
import com.alnoria.android.storage.login.DBUserInfoDao;
import com.alnoria.android.storage.login.DBUserInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database handed to callers of VaultRoomDatabase; it holds only the lazily built DAOs
 * itself, while the open handle and the registered callbacks live in the inherited mDatabase and
 * mCallbacks fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VaultRoomDatabase_Impl extends VaultRoomDatabase {
  // Cached DAO, null until organizationDetailsModelDao() first runs; volatile so the unlocked null
  // check in that accessor sees an instance fully published by another thread.
  private volatile DBOrganizationDetailsModelDao _dBOrganizationDetailsModelDao;

  // Cached DAO for organizationLoginModelDao(), set once under the database lock and then read
  // without locking.
  private volatile DBOrganizationLoginModelDao _dBOrganizationLoginModelDao;

  // Cached DAO for organizationSystemPermissionModelDao(), set once under the database lock and
  // then read without locking.
  private volatile DBOrganizationSystemPermissionModelDao _dBOrganizationSystemPermissionModelDao;

  // Cached DAO for permissionModelDao(), set once under the database lock and then read without
  // locking.
  private volatile DBPermissionModelDao _dBPermissionModelDao;

  // Cached DAO for tokenInfoDao(), set once under the database lock and then read without locking.
  private volatile DBTokenDao _dBTokenDao;

  // Cached DAO for userEntityAccessPermissionDao(), set once under the database lock and then read
  // without locking.
  private volatile DBUserAccessPermissionModelDao _dBUserAccessPermissionModelDao;

  // Cached DAO for userInfoDao(), set once under the database lock and then read without locking.
  private volatile DBUserInfoDao _dBUserInfoDao;

  // Cached DAO for employeeDao(), set once under the database lock and then read without locking.
  private volatile EmployeeDao _employeeDao;

  // Two hash strings are passed with the delegate. The first must equal the identity hash that
  // createAllTables writes into room_master_table, because Room compares them on open to catch
  // schema drift. Room also accepts the second, a legacy form. Nothing touches the disk here: the
  // helper opens the file lazily on the first getReadableDatabase or getWritableDatabase call, and
  // that call drives the delegate hooks below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 22. Room compares it with the version stored in the database file to decide
    // whether to create tables, run migrations or fall back to destructive recreation. Any change
    // to the tables below needs this number raised, plus a migration path, or existing installs
    // fail validation on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
      // Runs when the database file is first created and again after dropAllTables during a
      // destructive migration. IF NOT EXISTS keeps a repeat call harmless. Each column's type, NOT
      // NULL flag and key must match onValidateSchema exactly, or the next open is rejected.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // employeeId is the required TEXT primary key, and companyId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `employee_table` (`employeeId` TEXT NOT NULL, `companyId` TEXT, PRIMARY KEY(`employeeId`))");
        // Nineteen columns keyed by a TEXT id; besides id, only currency is NOT NULL, so every
        // other field can be stored as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userInfo_table` (`id` TEXT NOT NULL, `organizationId` TEXT, `email` TEXT, `fullName` TEXT, `shortName` TEXT, `phoneNumber` TEXT, `companyId` TEXT, `employeeId` TEXT, `currency` TEXT NOT NULL, `office` TEXT, `department` TEXT, `position` TEXT, `dateHiredYear` TEXT, `dateTerminatedYear` TEXT, `timeZone` TEXT, `file` TEXT, `team` TEXT, `project` TEXT, `dateTimeSettings` TEXT, PRIMARY KEY(`id`))");
        // All five columns are required. The expiry values are stored as TEXT rather than as
        // SQLite numbers, so comparing them depends on how the entity layer formats them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tokenInfo_table` (`id` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `refreshTokenExpires` TEXT NOT NULL, `expires` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The limit columns and currencyId are required INTEGERs;
        // notificationEntitySubscriberVisibility is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organizationDetailsModel_table` (`id` INTEGER NOT NULL, `organizationId` TEXT NOT NULL, `organizationModule` TEXT NOT NULL, `maxTimeEntryDurationInMinutes` INTEGER NOT NULL, `maxLoggingTimeInPastInHours` INTEGER NOT NULL, `maxLoggingTimeInFutureInMinutes` INTEGER NOT NULL, `maxDeletingTimeInPastInHours` INTEGER NOT NULL, `maxEditingTimeInPastInHours` INTEGER NOT NULL, `currencyId` INTEGER NOT NULL, `notificationEntitySubscriberVisibility` TEXT, PRIMARY KEY(`id`))");
        // geolocationStatus is a nullable INTEGER, so the entity field can be absent, while
        // loginProviderId must always be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organizationLoginModel_table` (`id` INTEGER NOT NULL, `applicationTitle` TEXT, `logoUrl` TEXT, `geolocationStatus` INTEGER, `loginProviderId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Two required INTEGER columns and a required TEXT column besides the key; a null for any
        // of them makes the insert fail with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `permissionModel_table` (`id` INTEGER NOT NULL, `hasAccessToVault` INTEGER NOT NULL, `isUserAnEmployee` INTEGER NOT NULL, `entityAccessList` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The table name does not follow the DAO name: rows for DBUserAccessPermissionModelDao
        // live here, as the validation message for this table also shows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userEntityAccess_table` (`id` INTEGER NOT NULL, `userEntityAccess` TEXT, PRIMARY KEY(`id`))");
        // Thirteen columns, all NOT NULL: the INTEGER key plus twelve TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organizationSystemPermissionModel_table` (`id` INTEGER NOT NULL, `organizationSystemPermissionModule` TEXT NOT NULL, `user` TEXT NOT NULL, `moduleTimeTracking` TEXT NOT NULL, `moduleTimeOff` TEXT NOT NULL, `moduleEvaluations` TEXT NOT NULL, `moduleAssets` TEXT NOT NULL, `moduleBankAccounts` TEXT NOT NULL, `moduleAnalytics` TEXT NOT NULL, `moduleTaskBoards` TEXT NOT NULL, `modulePolls` TEXT NOT NULL, `moduleBusinessTrips` TEXT NOT NULL, `moduleDecisionCenter` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table, which holds the schema identity hash that is checked on every
        // open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Key 42 is Room's fixed row id. INSERT OR REPLACE keeps exactly one row, so recreating
        // the tables overwrites the hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9683dbfe515e157ec5e9c927b85ecf3c')");
      }

      // Used when Room falls back to a destructive migration. It drops the eight entity tables but
      // leaves room_master_table alone, because createAllTables replaces its row afterwards. Every
      // row in these tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `employee_table`");
        _db.execSQL("DROP TABLE IF EXISTS `userInfo_table`");
        _db.execSQL("DROP TABLE IF EXISTS `tokenInfo_table`");
        _db.execSQL("DROP TABLE IF EXISTS `organizationDetailsModel_table`");
        _db.execSQL("DROP TABLE IF EXISTS `organizationLoginModel_table`");
        _db.execSQL("DROP TABLE IF EXISTS `permissionModel_table`");
        _db.execSQL("DROP TABLE IF EXISTS `userEntityAccess_table`");
        _db.execSQL("DROP TABLE IF EXISTS `organizationSystemPermissionModel_table`");
        // The callback list is null when the builder registered none. Callbacks are told only
        // after all drops are done, so each one sees the empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards to callbacks. RoomOpenHelper has already called createAllTables before this
      // hook, so callbacks can write seed rows here.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The handle is stored before the invalidation tracker is set up, because the tracker needs
      // an open database for its tracking state. Callbacks run last so they see a ready tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations alter tables; the tracker
      // declares no shadow tables, so this schema defines no such tables of its own.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no full-text-search tables, there are no sync triggers to add back after
      // migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in the same order as createAllTables. For each one it builds the
      // expected TableInfo, reads the live one and returns a failure at the first mismatch, naming
      // the table, its entity class and both descriptions. Room then refuses to open the database.
      // Success is returned only when all eight tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsEmployee = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are the name, the declared type, notNull, the position in the primary
        // key (1 for the single key column, 0 otherwise) and the default value (none). Here
        // employeeId is TEXT, true, 1, which matches "TEXT NOT NULL ... PRIMARY KEY(employeeId)".
        _columnsEmployee.put("employeeId", new TableInfo.Column("employeeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployee.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the live table must have no foreign keys and no indices; an index added
        // only in SQL would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployee = new TableInfo("employee_table", _columnsEmployee, _foreignKeysEmployee, _indicesEmployee);
        // Reads the schema actually on disk. For a missing table this yields a TableInfo with no
        // columns, which never equals the expected one.
        final TableInfo _existingEmployee = TableInfo.read(_db, "employee_table");
        // Equality covers the table name, the columns, the foreign keys and the indices, so a
        // change to nullability alone is enough to fail.
        if (!_infoEmployee.equals(_existingEmployee)) {
          // The message names the table, then the entity class in parentheses, then the expected
          // and found descriptions on separate lines, which shows the exact column that drifted.
          return new RoomOpenHelper.ValidationResult(false, "employee_table(com.alnoria.android.storage.employee.DBEmployee).\n"
                  + " Expected:\n" + _infoEmployee + "\n"
                  + " Found:\n" + _existingEmployee);
        }
        // The capacity of 19 equals the column count and is only a sizing hint; the map's keys are
        // what matter.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(19);
        _columnsUserInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("organizationId", new TableInfo.Column("organizationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // currency is the only required non-key column in this table, so a database where it
        // allows null would fail here.
        _columnsUserInfo.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("office", new TableInfo.Column("office", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("dateHiredYear", new TableInfo.Column("dateHiredYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("dateTerminatedYear", new TableInfo.Column("dateTerminatedYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("team", new TableInfo.Column("team", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("project", new TableInfo.Column("project", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("dateTimeSettings", new TableInfo.Column("dateTimeSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("userInfo_table", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "userInfo_table");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "userInfo_table(com.alnoria.android.storage.login.DBUserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTokenInfo = new HashMap<String, TableInfo.Column>(5);
        // The INTEGER key takes position 1; the token columns after it are all required TEXT.
        _columnsTokenInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("refreshTokenExpires", new TableInfo.Column("refreshTokenExpires", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("expires", new TableInfo.Column("expires", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTokenInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTokenInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTokenInfo = new TableInfo("tokenInfo_table", _columnsTokenInfo, _foreignKeysTokenInfo, _indicesTokenInfo);
        final TableInfo _existingTokenInfo = TableInfo.read(_db, "tokenInfo_table");
        if (!_infoTokenInfo.equals(_existingTokenInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "tokenInfo_table(com.alnoria.android.storage.login.DBTokenInfo).\n"
                  + " Expected:\n" + _infoTokenInfo + "\n"
                  + " Found:\n" + _existingTokenInfo);
        }
        // Ten columns: seven required INTEGERs including the key, two required TEXT columns and
        // one nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsOrganizationDetailsModel = new HashMap<String, TableInfo.Column>(10);
        _columnsOrganizationDetailsModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDetailsModel.put("organizationId", new TableInfo.Column("organizationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDetailsModel.put("organizationModule", new TableInfo.Column("organizationModule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDetailsModel.put("maxTimeEntryDurationInMinutes", new TableInfo.Column("maxTimeEntryDurationInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDetailsModel.put("maxLoggingTimeInPastInHours", new TableInfo.Column("maxLoggingTimeInPastInHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDetailsModel.put("maxLoggingTimeInFutureInMinutes", new TableInfo.Column("maxLoggingTimeInFutureInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDetailsModel.put("maxDeletingTimeInPastInHours", new TableInfo.Column("maxDeletingTimeInPastInHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDetailsModel.put("maxEditingTimeInPastInHours", new TableInfo.Column("maxEditingTimeInPastInHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDetailsModel.put("currencyId", new TableInfo.Column("currencyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationDetailsModel.put("notificationEntitySubscriberVisibility", new TableInfo.Column("notificationEntitySubscriberVisibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationDetailsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizationDetailsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizationDetailsModel = new TableInfo("organizationDetailsModel_table", _columnsOrganizationDetailsModel, _foreignKeysOrganizationDetailsModel, _indicesOrganizationDetailsModel);
        final TableInfo _existingOrganizationDetailsModel = TableInfo.read(_db, "organizationDetailsModel_table");
        if (!_infoOrganizationDetailsModel.equals(_existingOrganizationDetailsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "organizationDetailsModel_table(com.alnoria.android.storage.login.DBOrganizationDetailsModel).\n"
                  + " Expected:\n" + _infoOrganizationDetailsModel + "\n"
                  + " Found:\n" + _existingOrganizationDetailsModel);
        }
        final HashMap<String, TableInfo.Column> _columnsOrganizationLoginModel = new HashMap<String, TableInfo.Column>(5);
        _columnsOrganizationLoginModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationLoginModel.put("applicationTitle", new TableInfo.Column("applicationTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationLoginModel.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here, which matches the nullable INTEGER in the CREATE statement;
        // flipping either side alone breaks validation.
        _columnsOrganizationLoginModel.put("geolocationStatus", new TableInfo.Column("geolocationStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationLoginModel.put("loginProviderId", new TableInfo.Column("loginProviderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationLoginModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizationLoginModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizationLoginModel = new TableInfo("organizationLoginModel_table", _columnsOrganizationLoginModel, _foreignKeysOrganizationLoginModel, _indicesOrganizationLoginModel);
        final TableInfo _existingOrganizationLoginModel = TableInfo.read(_db, "organizationLoginModel_table");
        if (!_infoOrganizationLoginModel.equals(_existingOrganizationLoginModel)) {
          return new RoomOpenHelper.ValidationResult(false, "organizationLoginModel_table(com.alnoria.android.storage.login.DBOrganizationLoginModel).\n"
                  + " Expected:\n" + _infoOrganizationLoginModel + "\n"
                  + " Found:\n" + _existingOrganizationLoginModel);
        }
        // Four columns, all required; the two middle ones are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPermissionModel = new HashMap<String, TableInfo.Column>(4);
        _columnsPermissionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionModel.put("hasAccessToVault", new TableInfo.Column("hasAccessToVault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionModel.put("isUserAnEmployee", new TableInfo.Column("isUserAnEmployee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionModel.put("entityAccessList", new TableInfo.Column("entityAccessList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPermissionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPermissionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPermissionModel = new TableInfo("permissionModel_table", _columnsPermissionModel, _foreignKeysPermissionModel, _indicesPermissionModel);
        final TableInfo _existingPermissionModel = TableInfo.read(_db, "permissionModel_table");
        if (!_infoPermissionModel.equals(_existingPermissionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "permissionModel_table(com.alnoria.android.storage.login.DBPermissionModel).\n"
                  + " Expected:\n" + _infoPermissionModel + "\n"
                  + " Found:\n" + _existingPermissionModel);
        }
        // Expected shape of userEntityAccess_table: the INTEGER key and a single nullable TEXT
        // column.
        final HashMap<String, TableInfo.Column> _columnsUserEntityAccess = new HashMap<String, TableInfo.Column>(2);
        _columnsUserEntityAccess.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntityAccess.put("userEntityAccess", new TableInfo.Column("userEntityAccess", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntityAccess = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntityAccess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntityAccess = new TableInfo("userEntityAccess_table", _columnsUserEntityAccess, _foreignKeysUserEntityAccess, _indicesUserEntityAccess);
        final TableInfo _existingUserEntityAccess = TableInfo.read(_db, "userEntityAccess_table");
        if (!_infoUserEntityAccess.equals(_existingUserEntityAccess)) {
          // The entity named here is DBUserAccessPermissionModel even though the table is called
          // userEntityAccess_table, so search by table name when tracing a failure.
          return new RoomOpenHelper.ValidationResult(false, "userEntityAccess_table(com.alnoria.android.storage.login.DBUserAccessPermissionModel).\n"
                  + " Expected:\n" + _infoUserEntityAccess + "\n"
                  + " Found:\n" + _existingUserEntityAccess);
        }
        // Thirteen required columns; every column after the key is TEXT.
        final HashMap<String, TableInfo.Column> _columnsOrganizationSystemPermissionModel = new HashMap<String, TableInfo.Column>(13);
        _columnsOrganizationSystemPermissionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("organizationSystemPermissionModule", new TableInfo.Column("organizationSystemPermissionModule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("moduleTimeTracking", new TableInfo.Column("moduleTimeTracking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("moduleTimeOff", new TableInfo.Column("moduleTimeOff", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("moduleEvaluations", new TableInfo.Column("moduleEvaluations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("moduleAssets", new TableInfo.Column("moduleAssets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("moduleBankAccounts", new TableInfo.Column("moduleBankAccounts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("moduleAnalytics", new TableInfo.Column("moduleAnalytics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("moduleTaskBoards", new TableInfo.Column("moduleTaskBoards", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("modulePolls", new TableInfo.Column("modulePolls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("moduleBusinessTrips", new TableInfo.Column("moduleBusinessTrips", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationSystemPermissionModel.put("moduleDecisionCenter", new TableInfo.Column("moduleDecisionCenter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationSystemPermissionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizationSystemPermissionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizationSystemPermissionModel = new TableInfo("organizationSystemPermissionModel_table", _columnsOrganizationSystemPermissionModel, _foreignKeysOrganizationSystemPermissionModel, _indicesOrganizationSystemPermissionModel);
        final TableInfo _existingOrganizationSystemPermissionModel = TableInfo.read(_db, "organizationSystemPermissionModel_table");
        if (!_infoOrganizationSystemPermissionModel.equals(_existingOrganizationSystemPermissionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "organizationSystemPermissionModel_table(com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel).\n"
                  + " Expected:\n" + _infoOrganizationSystemPermissionModel + "\n"
                  + " Found:\n" + _existingOrganizationSystemPermissionModel);
        }
        // Reached only when all eight tables match; a null message means nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9683dbfe515e157ec5e9c927b85ecf3c", "b80d4ee53c5fd14d14265c02ba48f16d");
    // The name comes from the builder configuration; for SupportSQLiteOpenHelper a null name means
    // an in-memory database with no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so a replacement factory gets the same name and
    // callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The shadow-table and view maps are empty because the schema has no full-text-search tables and
  // no views. Only the table names listed here notify observers, so a new table must be added to
  // this list as well as to createAllTables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "employee_table","userInfo_table","tokenInfo_table","organizationDetailsModel_table","organizationLoginModel_table","permissionModel_table","userEntityAccess_table","organizationSystemPermissionModel_table");
  }

  // Removes every row but keeps the schema. It throws when called on the main thread unless the
  // builder allowed that.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All eight deletes run in one transaction, so other readers see either every table full or
    // every table empty, never a mix.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `employee_table`");
      _db.execSQL("DELETE FROM `userInfo_table`");
      _db.execSQL("DELETE FROM `tokenInfo_table`");
      _db.execSQL("DELETE FROM `organizationDetailsModel_table`");
      _db.execSQL("DELETE FROM `organizationLoginModel_table`");
      _db.execSQL("DELETE FROM `permissionModel_table`");
      _db.execSQL("DELETE FROM `userEntityAccess_table`");
      _db.execSQL("DELETE FROM `organizationSystemPermissionModel_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, which rolls back the whole clear.
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log back into the main file so VACUUM can
      // shrink it; the result cursor is unused, so it is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction only ended the inner one, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares; Room checks
  // these against the converters supplied to the builder. There are eight entries, one per DAO.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmployeeDao.class, EmployeeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBUserInfoDao.class, DBUserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBTokenDao.class, DBTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBOrganizationDetailsModelDao.class, DBOrganizationDetailsModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBOrganizationLoginModelDao.class, DBOrganizationLoginModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBPermissionModelDao.class, DBPermissionModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBUserAccessPermissionModelDao.class, DBUserAccessPermissionModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBOrganizationSystemPermissionModelDao.class, DBOrganizationSystemPermissionModelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the fast path returns the cached DAO without locking. Otherwise the
  // code locks on this database, which all accessors share, and re-checks, so two racing threads
  // still end up sharing one instance.
  @Override
  public EmployeeDao employeeDao() {
    if (_employeeDao != null) {
      return _employeeDao;
    } else {
      synchronized(this) {
        if(_employeeDao == null) {
          _employeeDao = new EmployeeDao_Impl(this);
        }
        return _employeeDao;
      }
    }
  }

  // Same lazy single-instance pattern as employeeDao, for the user info DAO.
  @Override
  public DBUserInfoDao userInfoDao() {
    if (_dBUserInfoDao != null) {
      return _dBUserInfoDao;
    } else {
      synchronized(this) {
        if(_dBUserInfoDao == null) {
          _dBUserInfoDao = new DBUserInfoDao_Impl(this);
        }
        return _dBUserInfoDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the DAO over tokenInfo_table.
  @Override
  public DBTokenDao tokenInfoDao() {
    if (_dBTokenDao != null) {
      return _dBTokenDao;
    } else {
      synchronized(this) {
        if(_dBTokenDao == null) {
          _dBTokenDao = new DBTokenDao_Impl(this);
        }
        return _dBTokenDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the organization details DAO.
  @Override
  public DBOrganizationDetailsModelDao organizationDetailsModelDao() {
    if (_dBOrganizationDetailsModelDao != null) {
      return _dBOrganizationDetailsModelDao;
    } else {
      synchronized(this) {
        if(_dBOrganizationDetailsModelDao == null) {
          _dBOrganizationDetailsModelDao = new DBOrganizationDetailsModelDao_Impl(this);
        }
        return _dBOrganizationDetailsModelDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the organization login DAO.
  @Override
  public DBOrganizationLoginModelDao organizationLoginModelDao() {
    if (_dBOrganizationLoginModelDao != null) {
      return _dBOrganizationLoginModelDao;
    } else {
      synchronized(this) {
        if(_dBOrganizationLoginModelDao == null) {
          _dBOrganizationLoginModelDao = new DBOrganizationLoginModelDao_Impl(this);
        }
        return _dBOrganizationLoginModelDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the DAO over permissionModel_table.
  @Override
  public DBPermissionModelDao permissionModelDao() {
    if (_dBPermissionModelDao != null) {
      return _dBPermissionModelDao;
    } else {
      synchronized(this) {
        if(_dBPermissionModelDao == null) {
          _dBPermissionModelDao = new DBPermissionModelDao_Impl(this);
        }
        return _dBPermissionModelDao;
      }
    }
  }

  // Despite the accessor's name, this returns a DBUserAccessPermissionModelDao, built lazily under
  // the shared lock like the others.
  @Override
  public DBUserAccessPermissionModelDao userEntityAccessPermissionDao() {
    if (_dBUserAccessPermissionModelDao != null) {
      return _dBUserAccessPermissionModelDao;
    } else {
      synchronized(this) {
        if(_dBUserAccessPermissionModelDao == null) {
          _dBUserAccessPermissionModelDao = new DBUserAccessPermissionModelDao_Impl(this);
        }
        return _dBUserAccessPermissionModelDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the organization system permission DAO.
  @Override
  public DBOrganizationSystemPermissionModelDao organizationSystemPermissionModelDao() {
    if (_dBOrganizationSystemPermissionModelDao != null) {
      return _dBOrganizationSystemPermissionModelDao;
    } else {
      synchronized(this) {
        if(_dBOrganizationSystemPermissionModelDao == null) {
          _dBOrganizationSystemPermissionModelDao = new DBOrganizationSystemPermissionModelDao_Impl(this);
        }
        return _dBOrganizationSystemPermissionModelDao;
      }
    }
  }
}
