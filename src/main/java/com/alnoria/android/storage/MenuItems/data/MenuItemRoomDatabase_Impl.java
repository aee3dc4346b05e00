/*
 * Builds the SQLite open helper for the menu item database and connects Room's lifecycle hooks to
 * it. On first creation it makes menu_item_table and Room's master table. On every open it records
 * the handle, starts invalidation tracking and notifies registered callbacks. Before use it checks
 * the live table against the expected columns. The DAO is built lazily, cached and shares this
 * database object, while clearAllTables empties the one table in a transaction and then
 * checkpoints and vacuums the file.
 */
package com.alnoria.android.storage.MenuItems.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of MenuItemRoomDatabase, written by hand in the form of the checked-in
 * database _Impl classes: one table, menu_item_table, with the columns of DBSideMenuItem.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuItemRoomDatabase_Impl extends MenuItemRoomDatabase {
  // Cached DAO instance; volatile so the unlocked read in menuItemDao sees an instance that was
  // fully built under the lock.
  private volatile DBMenuItemDAO _dBMenuItemDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version; the two hash strings after the delegate
    // are what RoomOpenHelper compares with the value stored in room_master_table to detect a
    // schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and priorityId is the primary key, so a second row with the
        // same priorityId conflicts; the is-prefixed columns are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_item_table` (`priorityId` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `title` TEXT NOT NULL, `count` INTEGER NOT NULL, `isBottomTab` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isEditMode` INTEGER NOT NULL, PRIMARY KEY(`priorityId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single master row; its hash must equal the
        // identity hash given to RoomOpenHelper, or opening the database is rejected as a schema
        // mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c3a2e9b8d4c7a5e0f1b2c3d4e5f60')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped here; registered callbacks are then told a destructive
        // migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `menu_item_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // Records the open handle on the RoomDatabase before the tracker and the user callbacks
        // run, so both work against an open database.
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
        // Drops any full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: eight columns, all NOT NULL, with priorityId at primary-key position 1
        // and every other column at 0.
        final HashMap<String, TableInfo.Column> _columnsMenuItemTable = new HashMap<String, TableInfo.Column>(8);
        _columnsMenuItemTable.put("priorityId", new TableInfo.Column("priorityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItemTable.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItemTable.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItemTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItemTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItemTable.put("isBottomTab", new TableInfo.Column("isBottomTab", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItemTable.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItemTable.put("isEditMode", new TableInfo.Column("isEditMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuItemTable = new TableInfo("menu_item_table", _columnsMenuItemTable, _foreignKeysMenuItemTable, _indicesMenuItemTable);
        final TableInfo _existingMenuItemTable = TableInfo.read(_db, "menu_item_table");
        // Any difference in column name, type, nullability or key position, or in foreign keys or
        // indices, fails validation; the message names the entity class and prints both the
        // expected and found shapes.
        if (!_infoMenuItemTable.equals(_existingMenuItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_item_table(com.alnoria.android.storage.MenuItems.data.DBSideMenuItem).\n"
                  + " Expected:\n" + _infoMenuItemTable + "\n"
                  + " Found:\n" + _existingMenuItemTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f1c3a2e9b8d4c7a5e0f1b2c3d4e5f60", "0e9d8c7b6a5f4e3d2c1b0a9f8e7d6c5b");
    // The helper uses the configured database name and the callback above; the configured factory
    // decides which SQLite implementation backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so the tracker watches only menu_item_table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "menu_item_table");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, since the delete and VACUUM are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `menu_item_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file; VACUUM runs only when no
      // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Reports the converter classes the DAO needs, as listed by DBMenuItemDAO_Impl.
    _typeConvertersMap.put(DBMenuItemDAO.class, DBMenuItemDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DBMenuItemDAO menuItemDao() {
    // Double-checked locking: once built, the fast path skips the lock; the second null check
    // inside stops two racing threads from each creating a DAO.
    if (_dBMenuItemDAO != null) {
      return _dBMenuItemDAO;
    } else {
      synchronized(this) {
        if(_dBMenuItemDAO == null) {
          _dBMenuItemDAO = new DBMenuItemDAO_Impl(this);
        }
        return _dBMenuItemDAO;
      }
    }
  }
}
