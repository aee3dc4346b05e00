/*
 * Defines the dashboard's Room database: it builds the SQLite open helper that creates, drops and
 * checks five tables (time-tracking stats, bank accounts, absences, special days and polls), and
 * it hands out one DAO object per table type. Room calls createOpenHelper during setup. The helper
 * then runs createAllTables on a new file, runs migrations or dropAllTables on a version change,
 * and compares every table with onValidateSchema before onOpen stores the connection and starts
 * invalidation tracking. The same five table names must appear in the create, drop, validate,
 * tracker and clear steps. Otherwise a table is left out of one of them while the others still see
 * it.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBAbsencesDAO;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBAbsencesDAO_Impl;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBBankAccountDAO;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBBankAccountDAO_Impl;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBPollsDAO;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBPollsDAO_Impl;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBSpecialDaysDAO;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBSpecialDaysDAO_Impl;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBTimeTrackingStatsDAO;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBTimeTrackingStatsDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose DAO accessors and lifecycle hooks are used through the
 * DashboardRoomDatabase type; callers never build the DAO classes themselves.
 */
public final class DashboardRoomDatabase_Impl extends DashboardRoomDatabase {

    /**
     * Cached DAO instances, one per accessor below, all null until first requested. They are
     * volatile so that a thread reading a non-null value without the lock also sees the fully
     * constructed object.
     */
    private volatile DBTimeTrackingStatsDAO _dBTimeTrackingStatsDAO;

    private volatile DBBankAccountDAO _dBBankAccountDAO;

    private volatile DBAbsencesDAO _dBAbsencesDAO;

    private volatile DBSpecialDaysDAO _dBSpecialDaysDAO;

    private volatile DBPollsDAO _dBPollsDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 7 is compared with the version stored in the file, and a lower stored
        // version sends Room down its migration path. The two strings passed after this delegate
        // are the identity hashes RoomOpenHelper checks against room_master_table. The first must
        // equal the value written by createAllTables, or opening the database fails.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every count of minutes is stored as TEXT NOT NULL, while the three progress bars
                // are NOT NULL integers. Any insert that leaves one of those columns null is
                // rejected by SQLite.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tt_stats_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `minutesInMonthExpected` TEXT NOT NULL, `minutesInWeekExpected` TEXT NOT NULL, `minutesInDayExpected` TEXT NOT NULL, `minutesInMonthNotWorking` TEXT NOT NULL, `minutesInMonth` TEXT NOT NULL, `minutesThisWeek` TEXT NOT NULL, `minutesToday` TEXT NOT NULL, `timeTrackingPrecision` TEXT NOT NULL, `firstEntryToday` TEXT, `lastUpdateOn` TEXT, `lastUpdateDate` TEXT, `performanceColor` TEXT, `progressBarForDay` INTEGER NOT NULL, `progressBarForWeek` INTEGER NOT NULL, `progressBarForMonth` INTEGER NOT NULL)");
                // The key is a surrogate autoincrement primaryKeyId, and the `id` text column is
                // nullable with no unique index. Two rows may therefore carry the same `id`.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bank_account_table` (`primaryKeyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `companyBank` TEXT, `name` TEXT, `currencyId` INTEGER, `lastBalanceAmount` REAL, `lastBalanceAmountBase` REAL, `isActive` INTEGER, `details` TEXT, `file` TEXT, `description` TEXT)");
                // Absences, special days and polls are all keyed by a NOT NULL text id, so a
                // second row with the same id collides with the primary key instead of creating a
                // new row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `absences_table` (`id` TEXT NOT NULL, `employee` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `dayPart` INTEGER, `hours` REAL, `status` INTEGER, `workingDayHours` REAL, `type` TEXT, `requestMessage` TEXT, `specialDays` TEXT, `employeeIsNotAtWork` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `specialDays_table` (`id` TEXT NOT NULL, `monthDayId` TEXT, `companyId` TEXT, `companyName` TEXT, `companyLogoUrl` TEXT, `specialDayName` TEXT, `isWeekEnd` INTEGER, `isPublicHoliday` INTEGER, `isWeekDay` INTEGER, `hoursExpected` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `polls_table` (`id` TEXT NOT NULL, `poll` TEXT NOT NULL, `pollOptions` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The master table holds one row under a fixed id. INSERT OR REPLACE overwrites
                // that row when tables are recreated, so it never gains a second row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dce0f7c43b5ca87e11e4af7097a6ddab')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the five entity tables are dropped; room_master_table is kept and its hash
                // row is rewritten by the next createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `tt_stats_table`");
                _db.execSQL("DROP TABLE IF EXISTS `bank_account_table`");
                _db.execSQL("DROP TABLE IF EXISTS `absences_table`");
                _db.execSQL("DROP TABLE IF EXISTS `specialDays_table`");
                _db.execSQL("DROP TABLE IF EXISTS `polls_table`");
                // Callbacks registered on the builder are told after the drop, so they can react
                // to the lost data; with no callbacks the list is null and nothing is called.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs once, after createAllTables, on a newly created database file; the
                // callbacks see the empty tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the invalidation tracker starts, because the
                // tracker works through this database. User onOpen callbacks then run with
                // tracking already in place.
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
                // Runs before any migration step and removes Room's FTS sync triggers, so they
                // cannot fire while tables are being altered.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each map's initial capacity equals its column count (16 here). Column arguments
                // are name, SQL type, NOT NULL, position in the primary key (0 means not part of
                // it), default value and origin. For example, "id" with true and 1 means NOT NULL
                // and first primary key column, matching the CREATE statement above.
                final HashMap<String, TableInfo.Column> _columnsTttStatsTable = new HashMap<String, TableInfo.Column>(16);
                _columnsTttStatsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("minutesInMonthExpected", new TableInfo.Column("minutesInMonthExpected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("minutesInWeekExpected", new TableInfo.Column("minutesInWeekExpected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("minutesInDayExpected", new TableInfo.Column("minutesInDayExpected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("minutesInMonthNotWorking", new TableInfo.Column("minutesInMonthNotWorking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("minutesInMonth", new TableInfo.Column("minutesInMonth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("minutesThisWeek", new TableInfo.Column("minutesThisWeek", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("minutesToday", new TableInfo.Column("minutesToday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("timeTrackingPrecision", new TableInfo.Column("timeTrackingPrecision", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // This and the next three text columns are nullable (false), while the other text
                // columns in this table must be non-null. A change to either the CREATE statement
                // or these flags without the other makes validation fail.
                _columnsTttStatsTable.put("firstEntryToday", new TableInfo.Column("firstEntryToday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("lastUpdateOn", new TableInfo.Column("lastUpdateOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("performanceColor", new TableInfo.Column("performanceColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("progressBarForDay", new TableInfo.Column("progressBarForDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("progressBarForWeek", new TableInfo.Column("progressBarForWeek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTttStatsTable.put("progressBarForMonth", new TableInfo.Column("progressBarForMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are declared for any table, so the expected sets are
                // empty. An index added to the real table alone would also make the comparison
                // fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTttStatsTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTttStatsTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTttStatsTable = new TableInfo("tt_stats_table", _columnsTttStatsTable, _foreignKeysTttStatsTable, _indicesTttStatsTable);
                // TableInfo.read takes the actual layout from SQLite, and equals compares columns,
                // foreign keys and indices. The first table that differs ends validation with a
                // message holding both the Expected and Found layouts.
                final TableInfo _existingTttStatsTable = TableInfo.read(_db, "tt_stats_table");
                if (! _infoTttStatsTable.equals(_existingTttStatsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "tt_stats_table(com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBTimeTrackingStats).\n"
                            + " Expected:\n" + _infoTttStatsTable + "\n"
                            + " Found:\n" + _existingTttStatsTable);
                }
                // Eleven columns, and apart from the primary key all are nullable, matching the
                // bank account CREATE statement column for column.
                final HashMap<String, TableInfo.Column> _columnsBankAccountTable = new HashMap<String, TableInfo.Column>(11);
                _columnsBankAccountTable.put("primaryKeyId", new TableInfo.Column("primaryKeyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountTable.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountTable.put("companyBank", new TableInfo.Column("companyBank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountTable.put("currencyId", new TableInfo.Column("currencyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountTable.put("lastBalanceAmount", new TableInfo.Column("lastBalanceAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountTable.put("lastBalanceAmountBase", new TableInfo.Column("lastBalanceAmountBase", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountTable.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountTable.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBankAccountTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBankAccountTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBankAccountTable = new TableInfo("bank_account_table", _columnsBankAccountTable, _foreignKeysBankAccountTable, _indicesBankAccountTable);
                final TableInfo _existingBankAccountTable = TableInfo.read(_db, "bank_account_table");
                if (! _infoBankAccountTable.equals(_existingBankAccountTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "bank_account_table(com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBCompanyBankAccount).\n"
                            + " Expected:\n" + _infoBankAccountTable + "\n"
                            + " Found:\n" + _existingBankAccountTable);
                }
                // Twelve columns, and only the text primary key is NOT NULL. The REAL columns
                // hours and workingDayHours may hold null.
                final HashMap<String, TableInfo.Column> _columnsAbsencesTable = new HashMap<String, TableInfo.Column>(12);
                _columnsAbsencesTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAbsencesTable.put("employee", new TableInfo.Column("employee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAbsencesTable.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAbsencesTable.put("dateTo", new TableInfo.Column("dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAbsencesTable.put("dayPart", new TableInfo.Column("dayPart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAbsencesTable.put("hours", new TableInfo.Column("hours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAbsencesTable.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAbsencesTable.put("workingDayHours", new TableInfo.Column("workingDayHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAbsencesTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAbsencesTable.put("requestMessage", new TableInfo.Column("requestMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAbsencesTable.put("specialDays", new TableInfo.Column("specialDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAbsencesTable.put("employeeIsNotAtWork", new TableInfo.Column("employeeIsNotAtWork", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAbsencesTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAbsencesTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAbsencesTable = new TableInfo("absences_table", _columnsAbsencesTable, _foreignKeysAbsencesTable, _indicesAbsencesTable);
                final TableInfo _existingAbsencesTable = TableInfo.read(_db, "absences_table");
                if (! _infoAbsencesTable.equals(_existingAbsencesTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "absences_table(com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBAbsences).\n"
                            + " Expected:\n" + _infoAbsencesTable + "\n"
                            + " Found:\n" + _existingAbsencesTable);
                }
                // Ten columns, and only the id is required. The flag columns such as isWeekEnd are
                // nullable integers.
                final HashMap<String, TableInfo.Column> _columnsSpecialDaysTable = new HashMap<String, TableInfo.Column>(10);
                _columnsSpecialDaysTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialDaysTable.put("monthDayId", new TableInfo.Column("monthDayId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialDaysTable.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialDaysTable.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialDaysTable.put("companyLogoUrl", new TableInfo.Column("companyLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialDaysTable.put("specialDayName", new TableInfo.Column("specialDayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialDaysTable.put("isWeekEnd", new TableInfo.Column("isWeekEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialDaysTable.put("isPublicHoliday", new TableInfo.Column("isPublicHoliday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialDaysTable.put("isWeekDay", new TableInfo.Column("isWeekDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialDaysTable.put("hoursExpected", new TableInfo.Column("hoursExpected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialDaysTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpecialDaysTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSpecialDaysTable = new TableInfo("specialDays_table", _columnsSpecialDaysTable, _foreignKeysSpecialDaysTable, _indicesSpecialDaysTable);
                final TableInfo _existingSpecialDaysTable = TableInfo.read(_db, "specialDays_table");
                if (! _infoSpecialDaysTable.equals(_existingSpecialDaysTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "specialDays_table(com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBSpecialDays).\n"
                            + " Expected:\n" + _infoSpecialDaysTable + "\n"
                            + " Found:\n" + _existingSpecialDaysTable);
                }
                // Three columns, all NOT NULL text, with `id` as the only primary key column.
                final HashMap<String, TableInfo.Column> _columnsPollsTable = new HashMap<String, TableInfo.Column>(3);
                _columnsPollsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPollsTable.put("poll", new TableInfo.Column("poll", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPollsTable.put("pollOptions", new TableInfo.Column("pollOptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPollsTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPollsTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPollsTable = new TableInfo("polls_table", _columnsPollsTable, _foreignKeysPollsTable, _indicesPollsTable);
                final TableInfo _existingPollsTable = TableInfo.read(_db, "polls_table");
                if (! _infoPollsTable.equals(_existingPollsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "polls_table(com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBPolls).\n"
                            + " Expected:\n" + _infoPollsTable + "\n"
                            + " Found:\n" + _existingPollsTable);
                }
                // Reached only when all five tables matched. A failure from any earlier check
                // stops the open instead of reaching this line.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "dce0f7c43b5ca87e11e4af7097a6ddab", "908e24cf2bc64196a51c09f6f92852dd");
        // The file name comes from the Room configuration; a null name gives an in-memory database
        // under SupportSQLiteOpenHelper. The callback above handles every create, upgrade and open
        // event.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory taken from the configuration decides which SQLite implementation backs the
        // helper; this class depends only on the SupportSQLite interfaces.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views. Observers
        // are tied directly to the five table names listed next.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the tables named here trigger change notifications, so a table added to the schema
        // must also be added to this list, or observers of it are never notified.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tt_stats_table","bank_account_table","absences_table","specialDays_table","polls_table");
    }

    @Override
    public void clearAllTables() {
        // Room raises an error when this runs on the main thread, unless main-thread queries were
        // allowed when the database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes run in one transaction, so an exception in any of them rolls back
            // the earlier ones as well.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tt_stats_table`");
            _db.execSQL("DELETE FROM `bank_account_table`");
            _db.execSQL("DELETE FROM `absences_table`");
            _db.execSQL("DELETE FROM `specialDays_table`");
            _db.execSQL("DELETE FROM `polls_table`");
            // Marking success before endTransaction is what commits the deletes; without it the
            // finally block would roll them back.
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even when a DELETE throws, so the checkpoint and the vacuum
            // check below run after a rollback as well as after a commit.
            super.endTransaction();
            // A full write-ahead-log checkpoint copies the committed deletes into the main
            // database file. The returned cursor is closed at once because only the side effect
            // matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. When this method was called within an
            // outer transaction, endTransaction ended only the nested level, so the vacuum is
            // skipped. Otherwise VACUUM rebuilds the file and frees the pages left by the deleted
            // rows.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface is mapped to the converter classes its implementation lists, so Room
        // can check that every required converter was supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DBTimeTrackingStatsDAO.class, DBTimeTrackingStatsDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(DBBankAccountDAO.class, DBBankAccountDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(DBAbsencesDAO.class, DBAbsencesDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(DBSpecialDaysDAO.class, DBSpecialDaysDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(DBPollsDAO.class, DBPollsDAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking: the first read skips the lock once the DAO exists, and the second
     * check inside the lock stops two threads that both saw null from creating two instances.
     * Every accessor below follows this same pattern for its own field.
     */
    @Override
    public DBTimeTrackingStatsDAO timeTrackingDao() {
        if (_dBTimeTrackingStatsDAO != null) {
            return _dBTimeTrackingStatsDAO;
        } else {
            synchronized(this) {
                if(_dBTimeTrackingStatsDAO == null) {
                    _dBTimeTrackingStatsDAO = new DBTimeTrackingStatsDAO_Impl(this);
                }
                return _dBTimeTrackingStatsDAO;
            }
        }
    }

    /**
     * Returns the single bank account DAO, creating it on first use under the database lock.
     */
    @Override
    public DBBankAccountDAO bankAccountDao() {
        if (_dBBankAccountDAO != null) {
            return _dBBankAccountDAO;
        } else {
            synchronized(this) {
                if(_dBBankAccountDAO == null) {
                    _dBBankAccountDAO = new DBBankAccountDAO_Impl(this);
                }
                return _dBBankAccountDAO;
            }
        }
    }

    /**
     * Returns the single absences DAO; later calls reuse the instance cached in the volatile
     * field.
     */
    @Override
    public DBAbsencesDAO absencesDao() {
        if (_dBAbsencesDAO != null) {
            return _dBAbsencesDAO;
        } else {
            synchronized(this) {
                if(_dBAbsencesDAO == null) {
                    _dBAbsencesDAO = new DBAbsencesDAO_Impl(this);
                }
                return _dBAbsencesDAO;
            }
        }
    }

    /**
     * Returns the single special days DAO, built with this database as its only constructor
     * argument.
     */
    @Override
    public DBSpecialDaysDAO specialDaysDao() {
        if (_dBSpecialDaysDAO != null) {
            return _dBSpecialDaysDAO;
        } else {
            synchronized(this) {
                if(_dBSpecialDaysDAO == null) {
                    _dBSpecialDaysDAO = new DBSpecialDaysDAO_Impl(this);
                }
                return _dBSpecialDaysDAO;
            }
        }
    }

    /**
     * Returns the single DAO for polls_table, using the same locking as the accessors above.
     */
    @Override
    public DBPollsDAO pollsDaysDao() {
        if (_dBPollsDAO != null) {
            return _dBPollsDAO;
        } else {
            synchronized(this) {
                if(_dBPollsDAO == null) {
                    _dBPollsDAO = new DBPollsDAO_Impl(this);
                }
                return _dBPollsDAO;
            }
        }
    }
}
