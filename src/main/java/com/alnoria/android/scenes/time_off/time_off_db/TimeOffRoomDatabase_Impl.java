/*
 * Defines the Room database for the time-off screens: five tables that hold time-off entries,
 * categories with balances, day parts, pending requests and user references, and one DAO for each.
 * RoomOpenHelper drives the lifecycle. When the database file is new, createAllTables builds the
 * schema and stamps room_master_table. When a file already exists, onValidateSchema compares each
 * live table with the expected column layout before the database is used. onOpen then records the
 * open connection and starts the InvalidationTracker, which watches the same five table names. The
 * DAO getters create each DAO once, on first call, and reuse it from then on.
 */
package com.alnoria.android.scenes.time_off.time_off_db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffDAO;
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffDAO_Impl;
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffDayPartDAO;
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffDayPartDAO_Impl;
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffPendingRequestDAO;
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffPendingRequestDAO_Impl;
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffTypeDAO;
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffTypeDAO_Impl;
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffUserRefDAO;
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffUserRefDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. It supplies the open helper, the invalidation tracker and the DAO
 * instances that the abstract TimeOffRoomDatabase declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeOffRoomDatabase_Impl extends TimeOffRoomDatabase {
  // Each DAO field starts null and is filled on the first call to its getter. The fields are
  // volatile so that a thread taking the unlocked fast path in a getter sees a fully built DAO.
  private volatile DBTimeOffDAO _dBTimeOffDAO;

  private volatile DBTimeOffTypeDAO _dBTimeOffTypeDAO;

  private volatile DBTimeOffPendingRequestDAO _dBTimeOffPendingRequestDAO;

  private volatile DBTimeOffUserRefDAO _dBTimeOffUserRefDAO;

  private volatile DBTimeOffDayPartDAO _dBTimeOffDayPartDAO;

  // Builds the SQLite open helper. It wraps the schema delegate in a RoomOpenHelper, sets that as
  // the callback, and passes the database name and context taken from the Room configuration. The
  // configured factory then creates the helper, so the SQLite implementation in use is whatever
  // the builder chose.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 7. The first hash string passed to RoomOpenHelper
    // below must stay identical to the one createAllTables writes into room_master_table, because
    // RoomOpenHelper compares the stored value with it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs only when the database file is first created. Every statement uses IF NOT EXISTS, so
      // running it against tables that already exist leaves their data untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id and companyId are NOT NULL here. An insert with a null companyId fails with a
        // constraint error, while every other column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_off_table` (`id` TEXT NOT NULL, `companyId` TEXT NOT NULL, `employeeId` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `timeOffType` TEXT, `timeOffTypeId` TEXT, `timeOffStatusId` INTEGER, `timeOffDayPartId` INTEGER, `timeOffHours` REAL, `workingDayHours` REAL, `requestDate` TEXT, `requestByEmployee` TEXT, `responseMessage` TEXT, `requestMessage` TEXT, `responseDate` TEXT, `responseByUser` TEXT, `IsActive` INTEGER, `notificationSubscribers` TEXT, PRIMARY KEY(`id`))");
        // Two columns in this table are NOT NULL: isWorkingDay and daysUsedPast. The model field
        // behind each must be a non-null type, or inserts will fail and schema validation will
        // report a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_off_category_table` (`id` TEXT NOT NULL, `employeeId` TEXT, `name` TEXT, `description` TEXT, `companyId` TEXT, `abbreviation` TEXT, `eventColor` INTEGER, `eventIcon` TEXT, `isWorkingDay` INTEGER NOT NULL, `isSickDay` INTEGER, `isAttachmentRequired` INTEGER, `durationType` INTEGER, `limitType` INTEGER, `isRequestable` INTEGER, `isPartDay` INTEGER, `isMultiDay` INTEGER, `isHours` INTEGER, `isBusinessTrip` INTEGER, `sortOrder` INTEGER, `openingBalance` REAL, `daysAvailable` REAL, `daysUsedPast` REAL NOT NULL, `daysUsedTotal` REAL, `year` TEXT, `workingDayHours` REAL, PRIMARY KEY(`id`))");
        // This is the only table whose primary key is INTEGER rather than TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_off_day_part_table` (`id` INTEGER NOT NULL, `code` INTEGER, `text` TEXT, PRIMARY KEY(`id`))");
        // The table name mixes upper and lower case. Every other place that names it, including
        // validation, the invalidation tracker and clearAllTables, uses exactly this spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_off_Requests_Table` (`id` TEXT NOT NULL, `companyId` TEXT, `employee` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `timeOffType` TEXT, `timeOffStatus` INTEGER, `timeOffDayPart` INTEGER, `timeOffHours` REAL, `requestDate` TEXT, `workingDayHours` REAL, `requestByEmployee` TEXT, `requestMessage` TEXT, `createdDate` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_off_user_ref_table` (`id` TEXT NOT NULL, `companyId` TEXT, `dependentId` TEXT, `sortOrder` INTEGER, `isActive` INTEGER, `isDisabled` INTEGER, `iconClass` TEXT, `imageUrl` TEXT, `parentLabel` TEXT, `parentIcon` TEXT, `option` INTEGER, `alias` TEXT, `subId` INTEGER, `colorReference` TEXT, `name` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds a single row. RoomOpenHelper reads that row on later opens to
        // decide whether the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the existing row for this id, so creating the tables again
        // does not leave two stamps behind.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38962f0eca69630976cabf3825e9c8e4')");
      }

      // Called when Room falls back to a destructive migration. It drops the five data tables; it
      // does not drop room_master_table. Registered callbacks are told afterwards, once the drops
      // have run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `time_off_table`");
        _db.execSQL("DROP TABLE IF EXISTS `time_off_category_table`");
        _db.execSQL("DROP TABLE IF EXISTS `time_off_day_part_table`");
        _db.execSQL("DROP TABLE IF EXISTS `time_off_Requests_Table`");
        _db.execSQL("DROP TABLE IF EXISTS `time_off_user_ref_table`");
        // mCallbacks comes from the database builder and is null when no callbacks were added. The
        // index loop walks it in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the first-creation event to every registered callback, after the tables exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration. The order of the steps below matters.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that the tracker and the callbacks below work on the live
        // connection.
        mDatabase = _db;
        // Starts change tracking for the five tables on this connection. Observers and observable
        // queries receive no table-change notices until this has run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any migration runs. It removes FTS sync triggers so that a migration can
      // alter tables without stale triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to happen after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each of the five tables in turn and stops at the first one that differs. A false
      // result makes RoomOpenHelper fail the open with an exception that carries the Expected and
      // Found text. Any change to an entity or to createAllTables has to be reflected here as
      // well.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the 19 columns declared in the CREATE statement for
        // time_off_table.
        final HashMap<String, TableInfo.Column> _columnsTimeOffTable = new HashMap<String, TableInfo.Column>(19);
        // Column arguments, in order: name, SQL type, notNull, position in the primary key (1 for
        // the only key column, 0 for every other column), default value (null here), and origin.
        // For example, id is declared TEXT NOT NULL with PRIMARY KEY(id), which gives ("TEXT",
        // true, 1).
        _columnsTimeOffTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("dateTo", new TableInfo.Column("dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("timeOffType", new TableInfo.Column("timeOffType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("timeOffTypeId", new TableInfo.Column("timeOffTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("timeOffStatusId", new TableInfo.Column("timeOffStatusId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("timeOffDayPartId", new TableInfo.Column("timeOffDayPartId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("timeOffHours", new TableInfo.Column("timeOffHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("workingDayHours", new TableInfo.Column("workingDayHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("requestDate", new TableInfo.Column("requestDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("requestByEmployee", new TableInfo.Column("requestByEmployee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("responseMessage", new TableInfo.Column("responseMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("requestMessage", new TableInfo.Column("requestMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("responseDate", new TableInfo.Column("responseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("responseByUser", new TableInfo.Column("responseByUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffTable.put("notificationSubscribers", new TableInfo.Column("notificationSubscribers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the empty sets have to match what
        // TableInfo.read finds on disk.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeOffTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeOffTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeOffTable = new TableInfo("time_off_table", _columnsTimeOffTable, _foreignKeysTimeOffTable, _indicesTimeOffTable);
        final TableInfo _existingTimeOffTable = TableInfo.read(_db, "time_off_table");
        // A single differing column is enough to fail. Examples include a changed type, a changed
        // nullability or a missing column, such as one added to the CREATE statement but not here.
        if (!_infoTimeOffTable.equals(_existingTimeOffTable)) {
          // The message names the table and its entity class, followed by both layouts, so a
          // failed migration can be traced to the exact difference.
          return new RoomOpenHelper.ValidationResult(false, "time_off_table(com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffTable).\n"
                  + " Expected:\n" + _infoTimeOffTable + "\n"
                  + " Found:\n" + _existingTimeOffTable);
        }
        // Capacity 25 matches the 25 columns of time_off_category_table.
        final HashMap<String, TableInfo.Column> _columnsTimeOffCategoryTable = new HashMap<String, TableInfo.Column>(25);
        _columnsTimeOffCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("eventColor", new TableInfo.Column("eventColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("eventIcon", new TableInfo.Column("eventIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This column and daysUsedPast are the only non-key columns marked notNull, matching their
        // NOT NULL in the CREATE statement.
        _columnsTimeOffCategoryTable.put("isWorkingDay", new TableInfo.Column("isWorkingDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("isSickDay", new TableInfo.Column("isSickDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("isAttachmentRequired", new TableInfo.Column("isAttachmentRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("durationType", new TableInfo.Column("durationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("limitType", new TableInfo.Column("limitType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("isRequestable", new TableInfo.Column("isRequestable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("isPartDay", new TableInfo.Column("isPartDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("isMultiDay", new TableInfo.Column("isMultiDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("isHours", new TableInfo.Column("isHours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("isBusinessTrip", new TableInfo.Column("isBusinessTrip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("openingBalance", new TableInfo.Column("openingBalance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("daysAvailable", new TableInfo.Column("daysAvailable", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is true here. If the CREATE statement changed to allow null, validation would
        // fail on any file created under the old statement.
        _columnsTimeOffCategoryTable.put("daysUsedPast", new TableInfo.Column("daysUsedPast", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("daysUsedTotal", new TableInfo.Column("daysUsedTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffCategoryTable.put("workingDayHours", new TableInfo.Column("workingDayHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeOffCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeOffCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeOffCategoryTable = new TableInfo("time_off_category_table", _columnsTimeOffCategoryTable, _foreignKeysTimeOffCategoryTable, _indicesTimeOffCategoryTable);
        final TableInfo _existingTimeOffCategoryTable = TableInfo.read(_db, "time_off_category_table");
        if (!_infoTimeOffCategoryTable.equals(_existingTimeOffCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "time_off_category_table(com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBRemainingTimeOffItem).\n"
                  + " Expected:\n" + _infoTimeOffCategoryTable + "\n"
                  + " Found:\n" + _existingTimeOffCategoryTable);
        }
        // Three columns; id is the INTEGER primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsTimeOffDayPartTable = new HashMap<String, TableInfo.Column>(3);
        _columnsTimeOffDayPartTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffDayPartTable.put("code", new TableInfo.Column("code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffDayPartTable.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeOffDayPartTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeOffDayPartTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeOffDayPartTable = new TableInfo("time_off_day_part_table", _columnsTimeOffDayPartTable, _foreignKeysTimeOffDayPartTable, _indicesTimeOffDayPartTable);
        final TableInfo _existingTimeOffDayPartTable = TableInfo.read(_db, "time_off_day_part_table");
        if (!_infoTimeOffDayPartTable.equals(_existingTimeOffDayPartTable)) {
          return new RoomOpenHelper.ValidationResult(false, "time_off_day_part_table(com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffDayPartTable).\n"
                  + " Expected:\n" + _infoTimeOffDayPartTable + "\n"
                  + " Found:\n" + _existingTimeOffDayPartTable);
        }
        // Capacity 14 matches the 14 columns of time_off_Requests_Table. Only id is notNull.
        final HashMap<String, TableInfo.Column> _columnsTimeOffRequestsTable = new HashMap<String, TableInfo.Column>(14);
        _columnsTimeOffRequestsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("employee", new TableInfo.Column("employee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("dateTo", new TableInfo.Column("dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("timeOffType", new TableInfo.Column("timeOffType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("timeOffStatus", new TableInfo.Column("timeOffStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("timeOffDayPart", new TableInfo.Column("timeOffDayPart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("timeOffHours", new TableInfo.Column("timeOffHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("requestDate", new TableInfo.Column("requestDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("workingDayHours", new TableInfo.Column("workingDayHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("requestByEmployee", new TableInfo.Column("requestByEmployee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("requestMessage", new TableInfo.Column("requestMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequestsTable.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeOffRequestsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeOffRequestsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeOffRequestsTable = new TableInfo("time_off_Requests_Table", _columnsTimeOffRequestsTable, _foreignKeysTimeOffRequestsTable, _indicesTimeOffRequestsTable);
        final TableInfo _existingTimeOffRequestsTable = TableInfo.read(_db, "time_off_Requests_Table");
        if (!_infoTimeOffRequestsTable.equals(_existingTimeOffRequestsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "time_off_Requests_Table(com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBPendingRequestTable).\n"
                  + " Expected:\n" + _infoTimeOffRequestsTable + "\n"
                  + " Found:\n" + _existingTimeOffRequestsTable);
        }
        // Capacity 16 matches the 16 columns of time_off_user_ref_table; id is the sole
        // primary-key column.
        final HashMap<String, TableInfo.Column> _columnsTimeOffUserRefTable = new HashMap<String, TableInfo.Column>(16);
        _columnsTimeOffUserRefTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("dependentId", new TableInfo.Column("dependentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("isDisabled", new TableInfo.Column("isDisabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("iconClass", new TableInfo.Column("iconClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("parentLabel", new TableInfo.Column("parentLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("parentIcon", new TableInfo.Column("parentIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("option", new TableInfo.Column("option", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("subId", new TableInfo.Column("subId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("colorReference", new TableInfo.Column("colorReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffUserRefTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeOffUserRefTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeOffUserRefTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeOffUserRefTable = new TableInfo("time_off_user_ref_table", _columnsTimeOffUserRefTable, _foreignKeysTimeOffUserRefTable, _indicesTimeOffUserRefTable);
        final TableInfo _existingTimeOffUserRefTable = TableInfo.read(_db, "time_off_user_ref_table");
        if (!_infoTimeOffUserRefTable.equals(_existingTimeOffUserRefTable)) {
          return new RoomOpenHelper.ValidationResult(false, "time_off_user_ref_table(com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffUserRefTable).\n"
                  + " Expected:\n" + _infoTimeOffUserRefTable + "\n"
                  + " Found:\n" + _existingTimeOffUserRefTable);
        }
        // Reached only after all five tables have matched; a null message goes with success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "38962f0eca69630976cabf3825e9c8e4", "a2b923e39a0bc6c4e40049869f9589ae");
    // The helper configuration carries only context, name and callback. Settings such as journal
    // mode are applied by Room through the DatabaseConfiguration, not here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so tests or custom builds can supply a different
    // SQLite helper without changes to this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that maps table names to change notifications.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table map is empty because the schema declares no FTS tables that would need
    // redirecting.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The view map is empty because no database views exist. The five names must list every table
    // in createAllTables, or observers of a missing table would never be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "time_off_table","time_off_category_table","time_off_day_part_table","time_off_Requests_Table","time_off_user_ref_table");
  }

  // Deletes every row from all five tables in one transaction, then compacts the file. If any
  // DELETE throws, the transaction is not marked successful and all deletions roll back, while the
  // finally block still runs the checkpoint.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so observers see a single change and a failure
      // leaves no table half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `time_off_table`");
      _db.execSQL("DELETE FROM `time_off_category_table`");
      _db.execSQL("DELETE FROM `time_off_day_part_table`");
      _db.execSQL("DELETE FROM `time_off_Requests_Table`");
      _db.execSQL("DELETE FROM `time_off_user_ref_table`");
      // Marks the transaction to commit. It must be the last step inside try, so that any
      // exception above skips it.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not it succeeded, before the maintenance statements that
      // follow.
      super.endTransaction();
      // A full WAL checkpoint writes the logged deletions back into the main file. The returned
      // cursor is closed straight away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction open,
      // the endTransaction call above ends only the nested level, so inTransaction stays true and
      // VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room uses this to
  // check that the converters it needs were provided when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map has one entry for each of the five DAOs. A new DAO needs its own entry here as well
    // as a getter below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DBTimeOffDAO.class, DBTimeOffDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBTimeOffTypeDAO.class, DBTimeOffTypeDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBTimeOffPendingRequestDAO.class, DBTimeOffPendingRequestDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBTimeOffUserRefDAO.class, DBTimeOffUserRefDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBTimeOffDayPartDAO.class, DBTimeOffDayPartDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Uses double-checked locking. The unlocked read returns an existing DAO cheaply; otherwise the
  // lock on this database serializes creation, and the second null check inside stops two racing
  // threads from each building an instance.
  @Override
  public DBTimeOffDAO timeOffDao() {
    if (_dBTimeOffDAO != null) {
      return _dBTimeOffDAO;
    } else {
      // Only the first callers contend for this lock; once the field is set, later calls return at
      // the unlocked check above.
      synchronized(this) {
        if(_dBTimeOffDAO == null) {
          _dBTimeOffDAO = new DBTimeOffDAO_Impl(this);
        }
        return _dBTimeOffDAO;
      }
    }
  }

  // Same once-only lazy creation as timeOffDao, for the DAO that serves time-off categories.
  @Override
  public DBTimeOffTypeDAO timeOffTypeDao() {
    if (_dBTimeOffTypeDAO != null) {
      return _dBTimeOffTypeDAO;
    } else {
      synchronized(this) {
        if(_dBTimeOffTypeDAO == null) {
          _dBTimeOffTypeDAO = new DBTimeOffTypeDAO_Impl(this);
        }
        return _dBTimeOffTypeDAO;
      }
    }
  }

  // Same lazy pattern. The returned instance is shared by every caller of this database.
  @Override
  public DBTimeOffPendingRequestDAO timeOffPendingRequestDao() {
    if (_dBTimeOffPendingRequestDAO != null) {
      return _dBTimeOffPendingRequestDAO;
    } else {
      synchronized(this) {
        if(_dBTimeOffPendingRequestDAO == null) {
          _dBTimeOffPendingRequestDAO = new DBTimeOffPendingRequestDAO_Impl(this);
        }
        return _dBTimeOffPendingRequestDAO;
      }
    }
  }

  // Same lazy pattern, for the user-reference DAO.
  @Override
  public DBTimeOffUserRefDAO timeOffUserRefDao() {
    if (_dBTimeOffUserRefDAO != null) {
      return _dBTimeOffUserRefDAO;
    } else {
      synchronized(this) {
        if(_dBTimeOffUserRefDAO == null) {
          _dBTimeOffUserRefDAO = new DBTimeOffUserRefDAO_Impl(this);
        }
        return _dBTimeOffUserRefDAO;
      }
    }
  }

  // Same lazy pattern, for the day-part DAO. All five getters lock on the same object, so creating
  // one DAO briefly blocks creation of the others.
  @Override
  public DBTimeOffDayPartDAO timeOffDayPartDao() {
    if (_dBTimeOffDayPartDAO != null) {
      return _dBTimeOffDayPartDAO;
    } else {
      synchronized(this) {
        if(_dBTimeOffDayPartDAO == null) {
          _dBTimeOffDayPartDAO = new DBTimeOffDayPartDAO_Impl(this);
        }
        return _dBTimeOffDayPartDAO;
      }
    }
  }
}
