package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao.DBBusinessTripDAO;
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao.DBBusinessTripDAO_Impl;
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao.DBBusinessTripDocumentDAO;
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao.DBBusinessTripDocumentDAO_Impl;
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao.DBBusinessTripExpenseDAO;
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao.DBBusinessTripExpenseDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessTripRoomDatabase_Impl extends BusinessTripRoomDatabase {
  private volatile DBBusinessTripDAO _dBBusinessTripDAO;

  private volatile DBBusinessTripDocumentDAO _dBBusinessTripDocumentDAO;

  private volatile DBBusinessTripExpenseDAO _dBBusinessTripExpenseDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `business_trip_table` (`id` TEXT NOT NULL, `companyId` TEXT, `monthId` TEXT NOT NULL, `from` TEXT, `to` TEXT, `title` TEXT, `description` TEXT, `notes` TEXT, `participant` TEXT, `currency` TEXT NOT NULL, `totalAmount` REAL NOT NULL, `totalAmountBase` REAL NOT NULL, `businessTripStatusId` INTEGER NOT NULL, `businessTripStatusComment` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `business_trip_document_table` (`id` TEXT NOT NULL, `entityId` TEXT NOT NULL, `actionDate` TEXT, `files` TEXT, `isActive` INTEGER, `title` TEXT, `description` TEXT, `tags` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `business_trip_expense_table` (`id` TEXT NOT NULL, `businessTripId` TEXT NOT NULL, `participant` TEXT, `companyId` TEXT, `monthId` TEXT, `currency` INTEGER, `amount` REAL, `amountBase` REAL, `transactionType` TEXT, `transactionStatusId` INTEGER, `files` TEXT NOT NULL, `description` TEXT, `transactionDate` TEXT, `isShareable` INTEGER, `isVisibleInShare` INTEGER, `isActive` INTEGER, `createdOn` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0e3c1d7a2f4e6b9c8d1a3f5e7b9d2c')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `business_trip_table`");
        _db.execSQL("DROP TABLE IF EXISTS `business_trip_document_table`");
        _db.execSQL("DROP TABLE IF EXISTS `business_trip_expense_table`");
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBusinessTripTable = new HashMap<String, TableInfo.Column>(14);
        _columnsBusinessTripTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("monthId", new TableInfo.Column("monthId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("participant", new TableInfo.Column("participant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("totalAmount", new TableInfo.Column("totalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("totalAmountBase", new TableInfo.Column("totalAmountBase", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("businessTripStatusId", new TableInfo.Column("businessTripStatusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripTable.put("businessTripStatusComment", new TableInfo.Column("businessTripStatusComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBusinessTripTable = new TableInfo("business_trip_table", _columnsBusinessTripTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBusinessTripTable = TableInfo.read(_db, "business_trip_table");
        if (!_infoBusinessTripTable.equals(_existingBusinessTripTable)) {
          return new RoomOpenHelper.ValidationResult(false, "business_trip_table(com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripListItem).\n"
                  + " Expected:\n" + _infoBusinessTripTable + "\n"
                  + " Found:\n" + _existingBusinessTripTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBusinessTripDocumentTable = new HashMap<String, TableInfo.Column>(8);
        _columnsBusinessTripDocumentTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripDocumentTable.put("entityId", new TableInfo.Column("entityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripDocumentTable.put("actionDate", new TableInfo.Column("actionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripDocumentTable.put("files", new TableInfo.Column("files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripDocumentTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripDocumentTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripDocumentTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripDocumentTable.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBusinessTripDocumentTable = new TableInfo("business_trip_document_table", _columnsBusinessTripDocumentTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBusinessTripDocumentTable = TableInfo.read(_db, "business_trip_document_table");
        if (!_infoBusinessTripDocumentTable.equals(_existingBusinessTripDocumentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "business_trip_document_table(com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripDocumentListItem).\n"
                  + " Expected:\n" + _infoBusinessTripDocumentTable + "\n"
                  + " Found:\n" + _existingBusinessTripDocumentTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBusinessTripExpenseTable = new HashMap<String, TableInfo.Column>(17);
        _columnsBusinessTripExpenseTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("businessTripId", new TableInfo.Column("businessTripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("participant", new TableInfo.Column("participant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("monthId", new TableInfo.Column("monthId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("currency", new TableInfo.Column("currency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("amountBase", new TableInfo.Column("amountBase", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("transactionType", new TableInfo.Column("transactionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("transactionStatusId", new TableInfo.Column("transactionStatusId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("files", new TableInfo.Column("files", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("transactionDate", new TableInfo.Column("transactionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("isShareable", new TableInfo.Column("isShareable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("isVisibleInShare", new TableInfo.Column("isVisibleInShare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessTripExpenseTable.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBusinessTripExpenseTable = new TableInfo("business_trip_expense_table", _columnsBusinessTripExpenseTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBusinessTripExpenseTable = TableInfo.read(_db, "business_trip_expense_table");
        if (!_infoBusinessTripExpenseTable.equals(_existingBusinessTripExpenseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "business_trip_expense_table(com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripExpenseListItem).\n"
                  + " Expected:\n" + _infoBusinessTripExpenseTable + "\n"
                  + " Found:\n" + _existingBusinessTripExpenseTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b0e3c1d7a2f4e6b9c8d1a3f5e7b9d2c", "e1f3a5c7b9d2e4f6a8c1b3d5f7e9a2c4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "business_trip_table","business_trip_document_table","business_trip_expense_table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `business_trip_table`");
      _db.execSQL("DELETE FROM `business_trip_document_table`");
      _db.execSQL("DELETE FROM `business_trip_expense_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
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
    _typeConvertersMap.put(DBBusinessTripDAO.class, DBBusinessTripDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBBusinessTripDocumentDAO.class, DBBusinessTripDocumentDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBBusinessTripExpenseDAO.class, DBBusinessTripExpenseDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DBBusinessTripDAO businessTripDao() {
    if (_dBBusinessTripDAO != null) {
      return _dBBusinessTripDAO;
    } else {
      synchronized(this) {
        if(_dBBusinessTripDAO == null) {
          _dBBusinessTripDAO = new DBBusinessTripDAO_Impl(this);
        }
        return _dBBusinessTripDAO;
      }
    }
  }

  @Override
  public DBBusinessTripDocumentDAO businessTripDocumentDao() {
    if (_dBBusinessTripDocumentDAO != null) {
      return _dBBusinessTripDocumentDAO;
    } else {
      synchronized(this) {
        if(_dBBusinessTripDocumentDAO == null) {
          _dBBusinessTripDocumentDAO = new DBBusinessTripDocumentDAO_Impl(this);
        }
        return _dBBusinessTripDocumentDAO;
      }
    }
  }

  @Override
  public DBBusinessTripExpenseDAO businessTripExpenseDao() {
    if (_dBBusinessTripExpenseDAO != null) {
      return _dBBusinessTripExpenseDAO;
    } else {
      synchronized(this) {
        if(_dBBusinessTripExpenseDAO == null) {
          _dBBusinessTripExpenseDAO = new DBBusinessTripExpenseDAO_Impl(this);
        }
        return _dBBusinessTripExpenseDAO;
      }
    }
  }
}
