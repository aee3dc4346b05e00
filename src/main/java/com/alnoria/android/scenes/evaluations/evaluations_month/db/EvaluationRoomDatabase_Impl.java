/*
 * Defines the SQLite schema for one table of monthly evaluation rows and hands out the single DAO
 * that reads and writes it. createOpenHelper installs a RoomOpenHelper callback that creates the
 * table on first open, drops it on a destructive migration, and checks the live schema against the
 * expected columns when the database is opened. The identity hash written into room_master_table
 * must equal the first hash passed to RoomOpenHelper. The invalidation tracker watches only
 * Evaluation_Month_table, so observers are told about writes to that table. evaluationDao builds
 * one DBEvaluationDAO_Impl bound to this database on first use and returns that same instance
 * afterwards.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alnoria.android.scenes.evaluations.evaluations_month.db.dao.DBEvaluationDAO;
import com.alnoria.android.scenes.evaluations.evaluations_month.db.dao.DBEvaluationDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EvaluationRoomDatabase_Impl extends EvaluationRoomDatabase {
  // Cached DAO; it is volatile so the unlocked null check in evaluationDao sees a fully built
  // instance created on another thread.
  private volatile DBEvaluationDAO _dBEvaluationDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2, so opening a file stored at another version goes
    // through Room's migration handling.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Evaluation_Month_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `monthId` TEXT, `monthName` TEXT, `dialogLink` TEXT, `ratingType` INTEGER, `ratingTypeName` TEXT, `countDone` INTEGER, `countAll` INTEGER, `completionPercentage` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, which is compared with the expected hash passed
        // below when the database is opened later. Changing the table without changing both values
        // makes the open fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30a31e62fc78a9fff1d76451b22a8fec')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Evaluation_Month_table`");
        // This runs when the table is dropped for a destructive migration, and each registered
        // callback is notified with the same database handle.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // mDatabase is set and change tracking is started before any onOpen callback runs, so
        // those callbacks see a database that is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migration steps run; this schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // Expected shape of the table. The Column arguments are the name, type affinity, not-null
        // flag, primary-key position (1 only for id) and default value.
        final HashMap<String, TableInfo.Column> _columnsEvaluationMonthTable = new HashMap<String, TableInfo.Column>(9);
        _columnsEvaluationMonthTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvaluationMonthTable.put("monthId", new TableInfo.Column("monthId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvaluationMonthTable.put("monthName", new TableInfo.Column("monthName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvaluationMonthTable.put("dialogLink", new TableInfo.Column("dialogLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvaluationMonthTable.put("ratingType", new TableInfo.Column("ratingType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvaluationMonthTable.put("ratingTypeName", new TableInfo.Column("ratingTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvaluationMonthTable.put("countDone", new TableInfo.Column("countDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvaluationMonthTable.put("countAll", new TableInfo.Column("countAll", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvaluationMonthTable.put("completionPercentage", new TableInfo.Column("completionPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvaluationMonthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvaluationMonthTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvaluationMonthTable = new TableInfo("Evaluation_Month_table", _columnsEvaluationMonthTable, _foreignKeysEvaluationMonthTable, _indicesEvaluationMonthTable);
        final TableInfo _existingEvaluationMonthTable = TableInfo.read(_db, "Evaluation_Month_table");
        // TableInfo equality compares the columns, foreign keys and indices. Any difference, such
        // as a missing column or an id column that allows null, returns an invalid result that
        // carries both the expected and the found descriptions.
        if (!_infoEvaluationMonthTable.equals(_existingEvaluationMonthTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Evaluation_Month_table(com.alnoria.android.scenes.evaluations.evaluations_month.db.dao_model.DBEvaluationStats).\n"
                  + " Expected:\n" + _infoEvaluationMonthTable + "\n"
                  + " Found:\n" + _existingEvaluationMonthTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "30a31e62fc78a9fff1d76451b22a8fec", "f82c5c98cc420bf6e80f1b20a0cabf45");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the SQLite helper itself; the callback above is
    // what adds Room's create, migrate and validate steps.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views, so only direct writes to this one table trigger
    // invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Evaluation_Month_table");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block the calling thread, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Evaluation_Month_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes the log back into the main file.
      // VACUUM then runs only outside an enclosing transaction, because SQLite rejects VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares no type converters, so it maps to an empty list.
    _typeConvertersMap.put(DBEvaluationDAO.class, DBEvaluationDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DBEvaluationDAO evaluationDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check inside the lock keeps two threads from each creating one.
    if (_dBEvaluationDAO != null) {
      return _dBEvaluationDAO;
    } else {
      synchronized(this) {
        if(_dBEvaluationDAO == null) {
          _dBEvaluationDAO = new DBEvaluationDAO_Impl(this);
        }
        return _dBEvaluationDAO;
      }
    }
  }
}
