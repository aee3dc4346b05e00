/*
 * Saves, updates, clears and loads rows of time_tracking_table through Room for callers of
 * DBTimeTrackingDAO. Writing flattens each DBTimeTrackingTable into 30 columns. Nested Entity,
 * Client, Task, TaskList and employee objects become strings through one shared TTTypeConvertor,
 * Boolean fields become 0/1 integers, and null boxed values become SQL NULL. getTimeTracking
 * reverses that mapping column by column. The constructor prepares three reusable statement
 * holders on one RoomDatabase, and each public method hands a Callable plus a Continuation to
 * CoroutinesRoom.execute. Column order must stay identical across the SQL strings, both bind
 * methods and the DBTimeTrackingTable constructor call.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel;
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.TTTypeConvertor;
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBTimeTrackingTable;
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.Client;
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.Entity;
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.Task;
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TaskList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every write goes through a Room adapter or a shared statement created once per instance, so a
 * single DAO object should be reused rather than rebuilt per call.
 */
public final class DBTimeTrackingDAO_Impl implements DBTimeTrackingDAO {
  /**
   * Database that all adapters, statements and transactions in this class run against; the
   * constructor passes it to each adapter so they share one connection source.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole lists of rows with a single compiled INSERT OR REPLACE statement that the adapter
   * reuses for each item.
   */
  private final EntityInsertionAdapter<DBTimeTrackingTable> __insertionAdapterOfDBTimeTrackingTable;

  /**
   * One converter instance serves both the bind methods and the read loop, so a string produced by
   * fromEntityToString is later parsed by fromStringToEntity of the same object, and likewise for
   * client, task, task list and employee.
   */
  private final TTTypeConvertor __tTTypeConvertor = new TTTypeConvertor();

  /**
   * Runs the UPDATE statement once per item; Room matches rows by the WHERE clause on `id`.
   */
  private final EntityDeletionOrUpdateAdapter<DBTimeTrackingTable> __updateAdapterOfDBTimeTrackingTable;

  /**
   * Holds the delete-all statement so it is compiled once and handed out through acquire/release
   * instead of being prepared on every remove call.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  /**
   * Only builds the adapters and statements; no SQL runs until one of the DAO methods is called,
   * so construction is cheap and has no side effects on the table.
   */
  public DBTimeTrackingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL once, and bind fills the placeholders for each
    // item passed to insert.
    this.__insertionAdapterOfDBTimeTrackingTable = new EntityInsertionAdapter<DBTimeTrackingTable>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes re-inserting a row with an existing key delete the old row and
        // write the new one, so insertTimeTracking works as an upsert; the 30 placeholders map in
        // order to bind indexes 1 to 30.
        return "INSERT OR REPLACE INTO `time_tracking_table` (`id`,`entity`,`client`,`task`,`taskList`,`employee`,`optionLevelType`,`timeTrackingEntityId`,`monthId`,`startTime`,`endTime`,`startTimeLocal`,`endTimeLocal`,`durationInSeconds`,`durationOfTaskInSeconds`,`estimatedEffortOfTaskInHours`,`delta`,`source`,`timeZone`,`comment`,`isActive`,`lastUpdatedDate`,`taskNotes`,`userCantChangeReason`,`userCantDeleteReason`,`isCommentRequired`,`accessLevel`,`canEdit`,`canDelete`,`validationJSON`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBTimeTrackingTable value) {
        // A null id is written as NULL rather than rejected here; whether the table accepts that
        // depends on its key definition.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // Nested objects are converted to a string before binding. A null result from the
        // converter, for example for a missing entity, stores NULL in the `entity` column.
        final String _tmp = __tTTypeConvertor.fromEntityToString(value.getEntity());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __tTTypeConvertor.fromClientToString(value.getClient());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __tTTypeConvertor.fromTaskToString(value.getTask());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __tTTypeConvertor.fromTaskListToString(value.getTaskList());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __tTTypeConvertor.fromUserMinToString(value.getEmployee());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        // Integer is widened to long for bindLong; getTimeTracking reads it back with getInt, so a
        // value is expected to fit in an int.
        if (value.getOptionLevelType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getOptionLevelType());
        }
        if (value.getTimeTrackingEntityId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTimeTrackingEntityId());
        }
        if (value.getMonthId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getMonthId());
        }
        if (value.getStartTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getEndTime());
        }
        if (value.getStartTimeLocal() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getStartTimeLocal());
        }
        if (value.getEndTimeLocal() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getEndTimeLocal());
        }
        // The two duration columns hold Long seconds and are bound as 64-bit integers, so large
        // totals are kept exactly.
        if (value.getDurationInSeconds() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getDurationInSeconds());
        }
        if (value.getDurationOfTaskInSeconds() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.getDurationOfTaskInSeconds());
        }
        if (value.getEstimatedEffortOfTaskInHours() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getEstimatedEffortOfTaskInHours());
        }
        // delta is the only column bound as a floating-point value; the read side restores it with
        // getDouble.
        if (value.getDelta() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, value.getDelta());
        }
        if (value.getSource() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getSource());
        }
        if (value.getTimeZone() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getTimeZone());
        }
        if (value.getComment() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getComment());
        }
        // Three-state Boolean encoding: null stays NULL, true becomes 1 and false becomes 0. For
        // example, isActive == false is stored as 0 and read back as false, not as null.
        final Integer _tmp_5;
        if (value.isActive() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isActive() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_5);
        }
        if (value.getLastUpdatedDate() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getLastUpdatedDate());
        }
        if (value.getTaskNotes() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getTaskNotes());
        }
        if (value.getUserCantChangeReason() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getUserCantChangeReason());
        }
        if (value.getUserCantDeleteReason() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getUserCantDeleteReason());
        }
        final Integer _tmp_6;
        if (value.isCommentRequired() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isCommentRequired() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_6);
        }
        // accessLevel is bound with no null branch, which matches the primitive int that
        // getTimeTracking reads back without an isNull check.
        statement.bindLong(27, value.getAccessLevel());
        // canEdit follows the same null/1/0 encoding as isActive, and canDelete below does the
        // same.
        final Integer _tmp_7;
        if (value.getCanEdit() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getCanEdit() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getCanDelete() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getCanDelete() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_8);
        }
        // validationJSON is stored as the raw string from the getter, with no type converter in
        // between.
        if (value.getValidationJSON() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getValidationJSON());
        }
      }
    };
    // Update adapter: the bind below fills 31 placeholders, the 30 SET values plus the id used in
    // the WHERE clause.
    this.__updateAdapterOfDBTimeTrackingTable = new EntityDeletionOrUpdateAdapter<DBTimeTrackingTable>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement and undo its changes.
        // A row whose id is not in the table matches nothing and changes nothing, with no error
        // raised.
        return "UPDATE OR ABORT `time_tracking_table` SET `id` = ?,`entity` = ?,`client` = ?,`task` = ?,`taskList` = ?,`employee` = ?,`optionLevelType` = ?,`timeTrackingEntityId` = ?,`monthId` = ?,`startTime` = ?,`endTime` = ?,`startTimeLocal` = ?,`endTimeLocal` = ?,`durationInSeconds` = ?,`durationOfTaskInSeconds` = ?,`estimatedEffortOfTaskInHours` = ?,`delta` = ?,`source` = ?,`timeZone` = ?,`comment` = ?,`isActive` = ?,`lastUpdatedDate` = ?,`taskNotes` = ?,`userCantChangeReason` = ?,`userCantDeleteReason` = ?,`isCommentRequired` = ?,`accessLevel` = ?,`canEdit` = ?,`canDelete` = ?,`validationJSON` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBTimeTrackingTable value) {
        // Placeholders 1 to 30 are bound exactly as in the insertion adapter, so a column added or
        // reordered must be changed in both bind methods and both SQL strings.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final String _tmp = __tTTypeConvertor.fromEntityToString(value.getEntity());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __tTTypeConvertor.fromClientToString(value.getClient());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __tTTypeConvertor.fromTaskToString(value.getTask());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __tTTypeConvertor.fromTaskListToString(value.getTaskList());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __tTTypeConvertor.fromUserMinToString(value.getEmployee());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        if (value.getOptionLevelType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getOptionLevelType());
        }
        if (value.getTimeTrackingEntityId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTimeTrackingEntityId());
        }
        if (value.getMonthId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getMonthId());
        }
        if (value.getStartTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getEndTime());
        }
        if (value.getStartTimeLocal() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getStartTimeLocal());
        }
        if (value.getEndTimeLocal() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getEndTimeLocal());
        }
        if (value.getDurationInSeconds() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getDurationInSeconds());
        }
        if (value.getDurationOfTaskInSeconds() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.getDurationOfTaskInSeconds());
        }
        if (value.getEstimatedEffortOfTaskInHours() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getEstimatedEffortOfTaskInHours());
        }
        if (value.getDelta() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, value.getDelta());
        }
        if (value.getSource() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getSource());
        }
        if (value.getTimeZone() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getTimeZone());
        }
        if (value.getComment() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getComment());
        }
        final Integer _tmp_5;
        if (value.isActive() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isActive() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_5);
        }
        if (value.getLastUpdatedDate() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getLastUpdatedDate());
        }
        if (value.getTaskNotes() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getTaskNotes());
        }
        if (value.getUserCantChangeReason() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getUserCantChangeReason());
        }
        if (value.getUserCantDeleteReason() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getUserCantDeleteReason());
        }
        final Integer _tmp_6;
        if (value.isCommentRequired() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isCommentRequired() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_6);
        }
        // Bound without a null check, as in the insert path.
        statement.bindLong(27, value.getAccessLevel());
        final Integer _tmp_7;
        if (value.getCanEdit() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getCanEdit() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getCanDelete() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getCanDelete() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_8);
        }
        if (value.getValidationJSON() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getValidationJSON());
        }
        // The 31st placeholder is the WHERE key. A null id binds NULL, and `id` = NULL is never
        // true in SQL, so an item with a null id updates no row.
        if (value.getId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getId());
        }
      }
    };
    // Delete-all statement with no parameters, so the same compiled statement can be executed
    // again after release without rebinding.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM time_tracking_table";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so either every row is written or, if any
   * insert throws, none are. The true flag tells CoroutinesRoom this work runs in a transaction.
   * An empty list commits an empty transaction and changes nothing.
   */
  @Override
  public Object insertTimeTracking(final List<DBTimeTrackingTable> data,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The success flag is set only after every item is inserted. If insert throws, the flag is
        // never set and endTransaction rolls back the rows already written in this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBTimeTrackingTable.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, so the transaction is closed on success and on failure; without
          // setTransactionSuccessful it rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each listed row in one transaction, so a failure part-way through leaves the table as
   * it was before the call.
   */
  @Override
  public Object updateTimeTracking(final List<DBTimeTrackingTable> data,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns the total number of changed rows, which is dropped here. Items
          // whose id matches no row are skipped without notice, so callers cannot use this method
          // to detect missing rows.
          __updateAdapterOfDBTimeTrackingTable.handleMultiple(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Clears the table inside a transaction and resumes the caller with Unit once the delete has
   * committed.
   */
  @Override
  public Object remove(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from the shared holder before the transaction starts and released
        // only in finally, so it goes back to the holder for the next call even if the delete
        // fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows that executeUpdateDelete returns is ignored; an already
          // empty table is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the statement is handed back only once the
          // transaction is fully closed.
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Reads every row and rebuilds DBTimeTrackingTable objects. The query object and cancellation
   * signal are created on the calling thread before execute, and the false flag means the read is
   * not wrapped in a transaction. The cancellation signal lets Room stop the query if the
   * coroutine is cancelled.
   */
  @Override
  public Object getTimeTracking(Continuation<? super List<DBTimeTrackingTable>> $completion) {
    final String _sql = "SELECT * FROM time_tracking_table";
    // The pooled query takes 0 arguments because the SQL has no placeholders; it must be released,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBTimeTrackingTable>>() {
      @Override
      public List<DBTimeTrackingTable> call() throws Exception {
        // Runs the SELECT and returns a cursor positioned before the first row; the false argument
        // means the cursor is not copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
          // fails at once if a column such as `id` is missing from the result, so no partly built
          // objects are returned.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "entity");
          final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
          final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
          final int _cursorIndexOfTaskList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskList");
          final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
          final int _cursorIndexOfOptionLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "optionLevelType");
          final int _cursorIndexOfTimeTrackingEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTrackingEntityId");
          final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTimeLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLocal");
          final int _cursorIndexOfEndTimeLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLocal");
          final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
          final int _cursorIndexOfDurationOfTaskInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationOfTaskInSeconds");
          final int _cursorIndexOfEstimatedEffortOfTaskInHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedEffortOfTaskInHours");
          final int _cursorIndexOfDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "delta");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfTaskNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNotes");
          final int _cursorIndexOfUserCantChangeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "userCantChangeReason");
          final int _cursorIndexOfUserCantDeleteReason = CursorUtil.getColumnIndexOrThrow(_cursor, "userCantDeleteReason");
          final int _cursorIndexOfIsCommentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommentRequired");
          final int _cursorIndexOfAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "accessLevel");
          final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
          final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
          final int _cursorIndexOfValidationJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "validationJSON");
          // The list is sized from the row count up front. An empty table yields an empty list,
          // never null.
          final List<DBTimeTrackingTable> _result = new ArrayList<DBTimeTrackingTable>(_cursor.getCount());
          // moveToNext advances from before the first row and returns false after the last, so
          // each iteration maps exactly one row.
          while(_cursor.moveToNext()) {
            final DBTimeTrackingTable _item;
            final String _tmpId;
            // Each nullable column is checked with isNull before its getter, so SQL NULL comes
            // back as a Java null rather than an empty or zero value that would be
            // indistinguishable from real data.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEntity)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEntity);
            }
            // The converter is called even when the column was NULL; what a null string turns into
            // is decided by TTTypeConvertor.
            final Entity _tmpEntity = __tTTypeConvertor.fromStringToEntity(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfClient)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfClient);
            }
            final Client _tmpClient = __tTTypeConvertor.fromStringToClient(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTask)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTask);
            }
            final Task _tmpTask = __tTTypeConvertor.fromStringToTask(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTaskList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTaskList);
            }
            final TaskList _tmpTaskList = __tTTypeConvertor.fromStringToTaskList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEmployee)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEmployee);
            }
            final UserMinimumDetailModel _tmpEmployee = __tTTypeConvertor.fromStringToUserMin(_tmp_4);
            final Integer _tmpOptionLevelType;
            if (_cursor.isNull(_cursorIndexOfOptionLevelType)) {
              _tmpOptionLevelType = null;
            } else {
              // Read with getInt into a boxed Integer, the counterpart of the bindLong used when
              // writing.
              _tmpOptionLevelType = _cursor.getInt(_cursorIndexOfOptionLevelType);
            }
            final String _tmpTimeTrackingEntityId;
            if (_cursor.isNull(_cursorIndexOfTimeTrackingEntityId)) {
              _tmpTimeTrackingEntityId = null;
            } else {
              _tmpTimeTrackingEntityId = _cursor.getString(_cursorIndexOfTimeTrackingEntityId);
            }
            final String _tmpMonthId;
            if (_cursor.isNull(_cursorIndexOfMonthId)) {
              _tmpMonthId = null;
            } else {
              _tmpMonthId = _cursor.getString(_cursorIndexOfMonthId);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpStartTimeLocal;
            if (_cursor.isNull(_cursorIndexOfStartTimeLocal)) {
              _tmpStartTimeLocal = null;
            } else {
              _tmpStartTimeLocal = _cursor.getString(_cursorIndexOfStartTimeLocal);
            }
            final String _tmpEndTimeLocal;
            if (_cursor.isNull(_cursorIndexOfEndTimeLocal)) {
              _tmpEndTimeLocal = null;
            } else {
              _tmpEndTimeLocal = _cursor.getString(_cursorIndexOfEndTimeLocal);
            }
            final Long _tmpDurationInSeconds;
            if (_cursor.isNull(_cursorIndexOfDurationInSeconds)) {
              _tmpDurationInSeconds = null;
            } else {
              // Durations come back as Long, matching the 64-bit values bound on write.
              _tmpDurationInSeconds = _cursor.getLong(_cursorIndexOfDurationInSeconds);
            }
            final Long _tmpDurationOfTaskInSeconds;
            if (_cursor.isNull(_cursorIndexOfDurationOfTaskInSeconds)) {
              _tmpDurationOfTaskInSeconds = null;
            } else {
              _tmpDurationOfTaskInSeconds = _cursor.getLong(_cursorIndexOfDurationOfTaskInSeconds);
            }
            final Integer _tmpEstimatedEffortOfTaskInHours;
            if (_cursor.isNull(_cursorIndexOfEstimatedEffortOfTaskInHours)) {
              _tmpEstimatedEffortOfTaskInHours = null;
            } else {
              // Estimated effort is written with bindLong but read with getInt, so only int-sized
              // values come back unchanged.
              _tmpEstimatedEffortOfTaskInHours = _cursor.getInt(_cursorIndexOfEstimatedEffortOfTaskInHours);
            }
            final Double _tmpDelta;
            if (_cursor.isNull(_cursorIndexOfDelta)) {
              _tmpDelta = null;
            } else {
              // delta is restored as a Double, the only floating-point column.
              _tmpDelta = _cursor.getDouble(_cursorIndexOfDelta);
            }
            final Integer _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            }
            final Integer _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            // Boolean decoding reverses the write encoding: NULL gives null, 0 gives false, and
            // any nonzero integer gives true. For example, a stored 1 reads back as true.
            final Boolean _tmpIsActive;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_5 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_5 != 0;
            }
            final String _tmpLastUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmpLastUpdatedDate = null;
            } else {
              _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            }
            final String _tmpTaskNotes;
            if (_cursor.isNull(_cursorIndexOfTaskNotes)) {
              _tmpTaskNotes = null;
            } else {
              _tmpTaskNotes = _cursor.getString(_cursorIndexOfTaskNotes);
            }
            final String _tmpUserCantChangeReason;
            if (_cursor.isNull(_cursorIndexOfUserCantChangeReason)) {
              _tmpUserCantChangeReason = null;
            } else {
              _tmpUserCantChangeReason = _cursor.getString(_cursorIndexOfUserCantChangeReason);
            }
            final String _tmpUserCantDeleteReason;
            if (_cursor.isNull(_cursorIndexOfUserCantDeleteReason)) {
              _tmpUserCantDeleteReason = null;
            } else {
              _tmpUserCantDeleteReason = _cursor.getString(_cursorIndexOfUserCantDeleteReason);
            }
            final Boolean _tmpIsCommentRequired;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsCommentRequired)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsCommentRequired);
            }
            if (_tmp_6 == null) {
              _tmpIsCommentRequired = null;
            } else {
              _tmpIsCommentRequired = _tmp_6 != 0;
            }
            final int _tmpAccessLevel;
            // accessLevel is read with no isNull check, matching the write side, which always
            // binds a value for it.
            _tmpAccessLevel = _cursor.getInt(_cursorIndexOfAccessLevel);
            final Boolean _tmpCanEdit;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCanEdit)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCanEdit);
            }
            if (_tmp_7 == null) {
              _tmpCanEdit = null;
            } else {
              _tmpCanEdit = _tmp_7 != 0;
            }
            final Boolean _tmpCanDelete;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCanDelete)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfCanDelete);
            }
            if (_tmp_8 == null) {
              _tmpCanDelete = null;
            } else {
              _tmpCanDelete = _tmp_8 != 0;
            }
            final String _tmpValidationJSON;
            if (_cursor.isNull(_cursorIndexOfValidationJSON)) {
              _tmpValidationJSON = null;
            } else {
              _tmpValidationJSON = _cursor.getString(_cursorIndexOfValidationJSON);
            }
            // Constructor arguments follow the same 30-column order as the SQL strings; swapping
            // two of the same type, such as startTime and endTime, would compile but silently
            // store mixed-up data.
            _item = new DBTimeTrackingTable(_tmpId,_tmpEntity,_tmpClient,_tmpTask,_tmpTaskList,_tmpEmployee,_tmpOptionLevelType,_tmpTimeTrackingEntityId,_tmpMonthId,_tmpStartTime,_tmpEndTime,_tmpStartTimeLocal,_tmpEndTimeLocal,_tmpDurationInSeconds,_tmpDurationOfTaskInSeconds,_tmpEstimatedEffortOfTaskInHours,_tmpDelta,_tmpSource,_tmpTimeZone,_tmpComment,_tmpIsActive,_tmpLastUpdatedDate,_tmpTaskNotes,_tmpUserCantChangeReason,_tmpUserCantDeleteReason,_tmpIsCommentRequired,_tmpAccessLevel,_tmpCanEdit,_tmpCanDelete,_tmpValidationJSON);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so both are freed even
          // if a converter or getter throws while mapping a row.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns no classes, so no type converter has to be supplied when the database is built;
   * TTTypeConvertor is created directly in this class's field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
