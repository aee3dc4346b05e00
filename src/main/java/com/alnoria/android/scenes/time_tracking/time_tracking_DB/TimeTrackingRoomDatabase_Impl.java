/*
 * Defines the SQLite schema for three time-tracking tables and plugs it into Room's open and
 * validation cycle. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops,
 * validates and opens these tables at schema version 4, then passes that callback to the
 * configured open-helper factory. The same three table names appear in table creation, dropping,
 * schema validation, the invalidation tracker and clearAllTables, so any schema change must update
 * all of them together. The DAO accessors each build one implementation lazily per database
 * instance, and each implementation receives this database to run its queries through.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao.DBEntityGroupDAO;
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao.DBEntityGroupDAO_Impl;
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao.DBTimeTrackingDAO;
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao.DBTimeTrackingDAO_Impl;
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao.DBTimeTrackingRecentEntityDAO;
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao.DBTimeTrackingRecentEntityDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind TimeTrackingRoomDatabase, supplying the schema callbacks, the change
 * tracker and the three DAO getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeTrackingRoomDatabase_Impl extends TimeTrackingRoomDatabase {
  // Cached DAO, null until the first timeTrackingDao call; volatile so a value written inside the
  // synchronized block is visible to threads that read it without taking the lock.
  private volatile DBTimeTrackingDAO _dBTimeTrackingDAO;

  // Cached result of recentEntitiesDao, filled on its first call.
  private volatile DBTimeTrackingRecentEntityDAO _dBTimeTrackingRecentEntityDAO;

  // Cached result of entityGroupDao, filled on its first call.
  private volatile DBEntityGroupDAO _dBEntityGroupDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 4 is the schema version. The first hash string must equal the one that
    // createAllTables writes into room_master_table, and RoomOpenHelper uses these hashes to
    // decide whether the stored schema matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id and accessLevel are NOT NULL, and id alone is the primary key, so a second row
        // with the same id conflicts on the key. The declared types, such as INTEGER for isActive
        // and REAL for delta, must be mirrored exactly in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_tracking_table` (`id` TEXT NOT NULL, `entity` TEXT, `client` TEXT, `task` TEXT, `taskList` TEXT, `employee` TEXT, `optionLevelType` INTEGER, `timeTrackingEntityId` TEXT, `monthId` TEXT, `startTime` TEXT, `endTime` TEXT, `startTimeLocal` TEXT, `endTimeLocal` TEXT, `durationInSeconds` INTEGER, `durationOfTaskInSeconds` INTEGER, `estimatedEffortOfTaskInHours` INTEGER, `delta` REAL, `source` INTEGER, `timeZone` INTEGER, `comment` TEXT, `isActive` INTEGER, `lastUpdatedDate` TEXT, `taskNotes` TEXT, `userCantChangeReason` TEXT, `userCantDeleteReason` TEXT, `isCommentRequired` INTEGER, `accessLevel` INTEGER NOT NULL, `canEdit` INTEGER, `canDelete` INTEGER, `validationJSON` TEXT, PRIMARY KEY(`id`))");
        // Keyed by entityId alone, so the table holds at most one recent row per entity id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_tracking_recent_table` (`entityId` TEXT NOT NULL, `entityName` TEXT, `entityTypeId` INTEGER, `taskListId` TEXT, `taskListName` TEXT, `taskId` TEXT, `taskName` TEXT, PRIMARY KEY(`entityId`))");
        // Unlike the other two tables, this key id is INTEGER rather than TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_tracking_entity_group_table` (`id` INTEGER NOT NULL, `colorReference` TEXT, `name` TEXT, `alias` TEXT, `type` TEXT, `subId` INTEGER, PRIMARY KEY(`id`))");
        // dropAllTables never drops room_master_table. INSERT OR REPLACE overwrites the row at the
        // fixed id, so recreating the tables still leaves exactly one stored hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2c45f28aac87b4ceea198cfd8c630c8')");
      }

      // Drops only the three data tables, then reports the destructive migration to each
      // registered callback in list order. The callback loop is skipped when mCallbacks is null.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `time_tracking_table`");
        _db.execSQL("DROP TABLE IF EXISTS `time_tracking_recent_table`");
        _db.execSQL("DROP TABLE IF EXISTS `time_tracking_entity_group_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards the creation event to each registered callback, and does nothing when
      // mCallbacks is null.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialized and before any
        // callback runs, so both can reach the open database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Delegates to DBUtil so that any FTS sync triggers are removed before migration steps
        // alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the three tables in order, comparing each expected description with what
      // TableInfo.read finds in the file. It returns on the first mismatch, so a broken
      // time_tracking_table hides any problem in the later two tables. A false result carries a
      // message that lists Expected and Found for the failing table.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 30 equals the number of columns put below. Each Column gives the name, type
        // affinity, notNull flag, primary-key position (1 for the key, 0 otherwise), default value
        // (none here) and origin.
        final HashMap<String, TableInfo.Column> _columnsTimeTrackingTable = new HashMap<String, TableInfo.Column>(30);
        _columnsTimeTrackingTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("entity", new TableInfo.Column("entity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("client", new TableInfo.Column("client", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("task", new TableInfo.Column("task", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("taskList", new TableInfo.Column("taskList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("employee", new TableInfo.Column("employee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("optionLevelType", new TableInfo.Column("optionLevelType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("timeTrackingEntityId", new TableInfo.Column("timeTrackingEntityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("monthId", new TableInfo.Column("monthId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("startTimeLocal", new TableInfo.Column("startTimeLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("endTimeLocal", new TableInfo.Column("endTimeLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("durationInSeconds", new TableInfo.Column("durationInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("durationOfTaskInSeconds", new TableInfo.Column("durationOfTaskInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("estimatedEffortOfTaskInHours", new TableInfo.Column("estimatedEffortOfTaskInHours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("delta", new TableInfo.Column("delta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("source", new TableInfo.Column("source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("timeZone", new TableInfo.Column("timeZone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("taskNotes", new TableInfo.Column("taskNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("userCantChangeReason", new TableInfo.Column("userCantChangeReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("userCantDeleteReason", new TableInfo.Column("userCantDeleteReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("isCommentRequired", new TableInfo.Column("isCommentRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // accessLevel is the only non-key column marked notNull here, matching its NOT NULL in
        // createAllTables. Changing one without the other makes validation fail on every open.
        _columnsTimeTrackingTable.put("accessLevel", new TableInfo.Column("accessLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("canDelete", new TableInfo.Column("canDelete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingTable.put("validationJSON", new TableInfo.Column("validationJSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected description lists no foreign keys or indices for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeTrackingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeTrackingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeTrackingTable = new TableInfo("time_tracking_table", _columnsTimeTrackingTable, _foreignKeysTimeTrackingTable, _indicesTimeTrackingTable);
        // Reads the table as it currently exists in the database file. A missing table produces a
        // description without these columns, so the equals check below fails.
        final TableInfo _existingTimeTrackingTable = TableInfo.read(_db, "time_tracking_table");
        if (! _infoTimeTrackingTable.equals(_existingTimeTrackingTable)) {
          // The message names both the table and the entity class it maps to, which helps locate
          // which definition drifted.
          return new RoomOpenHelper.ValidationResult(false, "time_tracking_table(com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBTimeTrackingTable).\n"
                  + " Expected:\n" + _infoTimeTrackingTable + "\n"
                  + " Found:\n" + _existingTimeTrackingTable);
        }
        // Capacity 7 matches the seven columns; entityId is the only notNull column and holds key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsTimeTrackingRecentTable = new HashMap<String, TableInfo.Column>(7);
        _columnsTimeTrackingRecentTable.put("entityId", new TableInfo.Column("entityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingRecentTable.put("entityName", new TableInfo.Column("entityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingRecentTable.put("entityTypeId", new TableInfo.Column("entityTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingRecentTable.put("taskListId", new TableInfo.Column("taskListId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingRecentTable.put("taskListName", new TableInfo.Column("taskListName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingRecentTable.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingRecentTable.put("taskName", new TableInfo.Column("taskName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeTrackingRecentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeTrackingRecentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeTrackingRecentTable = new TableInfo("time_tracking_recent_table", _columnsTimeTrackingRecentTable, _foreignKeysTimeTrackingRecentTable, _indicesTimeTrackingRecentTable);
        final TableInfo _existingTimeTrackingRecentTable = TableInfo.read(_db, "time_tracking_recent_table");
        if (! _infoTimeTrackingRecentTable.equals(_existingTimeTrackingRecentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "time_tracking_recent_table(com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBRecentEntityTable).\n"
                  + " Expected:\n" + _infoTimeTrackingRecentTable + "\n"
                  + " Found:\n" + _existingTimeTrackingRecentTable);
        }
        // Six columns: the INTEGER id is notNull at key position 1, and every other column is
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsTimeTrackingEntityGroupTable = new HashMap<String, TableInfo.Column>(6);
        _columnsTimeTrackingEntityGroupTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingEntityGroupTable.put("colorReference", new TableInfo.Column("colorReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingEntityGroupTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingEntityGroupTable.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingEntityGroupTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTrackingEntityGroupTable.put("subId", new TableInfo.Column("subId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeTrackingEntityGroupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeTrackingEntityGroupTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeTrackingEntityGroupTable = new TableInfo("time_tracking_entity_group_table", _columnsTimeTrackingEntityGroupTable, _foreignKeysTimeTrackingEntityGroupTable, _indicesTimeTrackingEntityGroupTable);
        final TableInfo _existingTimeTrackingEntityGroupTable = TableInfo.read(_db, "time_tracking_entity_group_table");
        if (! _infoTimeTrackingEntityGroupTable.equals(_existingTimeTrackingEntityGroupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "time_tracking_entity_group_table(com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBEntityGroupTable).\n"
                  + " Expected:\n" + _infoTimeTrackingEntityGroupTable + "\n"
                  + " Found:\n" + _existingTimeTrackingEntityGroupTable);
        }
        // Reached only when all three tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a2c45f28aac87b4ceea198cfd8c630c8", "484f64c3b8465fe421bb2f37a1afac89");
    // The callback is bound to the configuration's context and database name. The factory from the
    // configuration then builds the helper that actually opens the file, so this method itself
    // touches no database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty. The names listed below must match
    // the CREATE TABLE names exactly for writes to notify observers of these tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "time_tracking_table","time_tracking_recent_table","time_tracking_entity_group_table");
  }

  // Deletes every row from the three tables in a single transaction, then checkpoints and compacts
  // the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries,
    // because the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls back all three deletes together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `time_tracking_table`");
      _db.execSQL("DELETE FROM `time_tracking_recent_table`");
      _db.execSQL("DELETE FROM `time_tracking_entity_group_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint moves write-ahead-log content into the main file. The returned cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables runs inside another transaction. The deletes
      // then take effect with that outer transaction, but the space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, so that required
  // converters can be checked against those supplied to the database.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DBTimeTrackingDAO.class, DBTimeTrackingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBTimeTrackingRecentEntityDAO.class, DBTimeTrackingRecentEntityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBEntityGroupDAO.class, DBEntityGroupDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the unlocked read returns the cached DAO quickly, and the second
  // null check inside the lock stops two racing threads from each building one. Every caller then
  // receives the same instance, bound to this database.
  @Override
  public DBTimeTrackingDAO timeTrackingDao() {
    if (_dBTimeTrackingDAO != null) {
      return _dBTimeTrackingDAO;
    } else {
      synchronized(this) {
        if(_dBTimeTrackingDAO == null) {
          _dBTimeTrackingDAO = new DBTimeTrackingDAO_Impl(this);
        }
        return _dBTimeTrackingDAO;
      }
    }
  }

  // Same lazy pattern as timeTrackingDao and the same lock on this, so DAO creation never runs
  // concurrently across the three accessors.
  @Override
  public DBTimeTrackingRecentEntityDAO recentEntitiesDao() {
    if (_dBTimeTrackingRecentEntityDAO != null) {
      return _dBTimeTrackingRecentEntityDAO;
    } else {
      synchronized(this) {
        if(_dBTimeTrackingRecentEntityDAO == null) {
          _dBTimeTrackingRecentEntityDAO = new DBTimeTrackingRecentEntityDAO_Impl(this);
        }
        return _dBTimeTrackingRecentEntityDAO;
      }
    }
  }

  // Third accessor in the same pattern. Its cache field is separate, so building it leaves the
  // other two cached DAOs untouched.
  @Override
  public DBEntityGroupDAO entityGroupDao() {
    if (_dBEntityGroupDAO != null) {
      return _dBEntityGroupDAO;
    } else {
      synchronized(this) {
        if(_dBEntityGroupDAO == null) {
          _dBEntityGroupDAO = new DBEntityGroupDAO_Impl(this);
        }
        return _dBEntityGroupDAO;
      }
    }
  }
}
