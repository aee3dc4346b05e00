/*
 * Implements DBEvaluationDAO as suspend-style functions over Evaluation_Month_table: bulk
 * insert-or-replace, bulk update by id, delete every row, and read every row. Each operation wraps
 * its work in a Callable and hands it to CoroutinesRoom.execute with the caller's Continuation, so
 * the result comes back through that continuation. Every write follows one pattern: begin a
 * transaction, run the adapter or statement, mark it successful, and end it in finally, so an
 * exception rolls the work back. The statements are built once in the constructor and reused. The
 * read path turns each cursor row into a DBEvaluationStats and keeps SQL NULL as Java null for
 * every column except id.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnoria.android.scenes.evaluations.evaluations_month.db.dao_model.DBEvaluationStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBEvaluationDAO_Impl implements DBEvaluationDAO {
  // Database that every statement here is compiled against and that opens each transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBEvaluationStats> __insertionAdapterOfDBEvaluationStats;

  private final EntityDeletionOrUpdateAdapter<DBEvaluationStats> __updateAdapterOfDBEvaluationStats;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // Builds all three write statements once per DAO and reuses them on every call.
  public DBEvaluationDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBEvaluationStats = new EntityInsertionAdapter<DBEvaluationStats>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns a new id. For example,
        // an entity with id 0 becomes a new row, while an entity with id 7 replaces any existing
        // row 7 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `Evaluation_Month_table` (`id`,`monthId`,`monthName`,`dialogLink`,`ratingType`,`ratingTypeName`,`countDone`,`countAll`,`completionPercentage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBEvaluationStats entity) {
        // id is a primitive and is always bound. Every other field is boxed and bound as NULL when
        // absent, which matches the nullable columns.
        statement.bindLong(1, entity.getId());
        if (entity.getMonthId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMonthId());
        }
        if (entity.getMonthName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMonthName());
        }
        if (entity.getDialogLink() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDialogLink());
        }
        if (entity.getRatingType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRatingType());
        }
        if (entity.getRatingTypeName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRatingTypeName());
        }
        if (entity.getCountDone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCountDone());
        }
        if (entity.getCountAll() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCountAll());
        }
        if (entity.getCompletionPercentage() == null) {
          statement.bindNull(9);
        } else {
          // The Float is widened to double for the REAL column.
          statement.bindDouble(9, entity.getCompletionPercentage());
        }
      }
    };
    this.__updateAdapterOfDBEvaluationStats = new EntityDeletionOrUpdateAdapter<DBEvaluationStats>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT fails the statement on a constraint violation. The id appears both in SET and
        // in WHERE, so the matched row keeps its id, and an entity whose id matches no row changes
        // nothing.
        return "UPDATE OR ABORT `Evaluation_Month_table` SET `id` = ?,`monthId` = ?,`monthName` = ?,`dialogLink` = ?,`ratingType` = ?,`ratingTypeName` = ?,`countDone` = ?,`countAll` = ?,`completionPercentage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBEvaluationStats entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getMonthId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMonthId());
        }
        if (entity.getMonthName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMonthName());
        }
        if (entity.getDialogLink() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDialogLink());
        }
        if (entity.getRatingType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRatingType());
        }
        if (entity.getRatingTypeName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRatingTypeName());
        }
        if (entity.getCountDone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCountDone());
        }
        if (entity.getCountAll() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCountAll());
        }
        if (entity.getCompletionPercentage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getCompletionPercentage());
        }
        // Parameter 10 feeds the WHERE clause, so the row that gets updated is the one whose id
        // equals the entity's id.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this removes every row in the table.
        final String _query = "DELETE FROM Evaluation_Month_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertEvalStats(final List<DBEvaluationStats> evaluations,
      final Continuation<? super Unit> continuation) {
    // true runs this write as transactional work. The whole list is inserted in one transaction,
    // so either every row is written or, if an exception is thrown, none are.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBEvaluationStats.insert(evaluations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateEvalStats(final List<DBEvaluationStats> businessTrips,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the update once for each element; the count of changed
          // rows it returns is discarded here.
          __updateAdapterOfDBEvaluationStats.handleMultiple(businessTrips);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse whether or not the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getEvaluationStatsData(final Continuation<? super List<DBEvaluationStats>> continuation) {
    final String _sql = "SELECT * FROM Evaluation_Month_table";
    // The query takes zero bind arguments; this pooled query object is released in the finally
    // block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled caller stop the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read that runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBEvaluationStats>>() {
      @Override
      @NonNull
      public List<DBEvaluationStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
          final int _cursorIndexOfMonthName = CursorUtil.getColumnIndexOrThrow(_cursor, "monthName");
          final int _cursorIndexOfDialogLink = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogLink");
          final int _cursorIndexOfRatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingType");
          final int _cursorIndexOfRatingTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingTypeName");
          final int _cursorIndexOfCountDone = CursorUtil.getColumnIndexOrThrow(_cursor, "countDone");
          final int _cursorIndexOfCountAll = CursorUtil.getColumnIndexOrThrow(_cursor, "countAll");
          final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "completionPercentage");
          // The list is sized to the row count, so an empty table returns an empty list rather
          // than null.
          final List<DBEvaluationStats> _result = new ArrayList<DBEvaluationStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBEvaluationStats _item;
            final int _tmpId;
            // The id column is declared NOT NULL, so it is read without a null check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMonthId;
            if (_cursor.isNull(_cursorIndexOfMonthId)) {
              _tmpMonthId = null;
            } else {
              _tmpMonthId = _cursor.getString(_cursorIndexOfMonthId);
            }
            final String _tmpMonthName;
            if (_cursor.isNull(_cursorIndexOfMonthName)) {
              _tmpMonthName = null;
            } else {
              _tmpMonthName = _cursor.getString(_cursorIndexOfMonthName);
            }
            final String _tmpDialogLink;
            if (_cursor.isNull(_cursorIndexOfDialogLink)) {
              _tmpDialogLink = null;
            } else {
              _tmpDialogLink = _cursor.getString(_cursorIndexOfDialogLink);
            }
            final Integer _tmpRatingType;
            if (_cursor.isNull(_cursorIndexOfRatingType)) {
              _tmpRatingType = null;
            } else {
              _tmpRatingType = _cursor.getInt(_cursorIndexOfRatingType);
            }
            final String _tmpRatingTypeName;
            if (_cursor.isNull(_cursorIndexOfRatingTypeName)) {
              _tmpRatingTypeName = null;
            } else {
              _tmpRatingTypeName = _cursor.getString(_cursorIndexOfRatingTypeName);
            }
            final Integer _tmpCountDone;
            if (_cursor.isNull(_cursorIndexOfCountDone)) {
              _tmpCountDone = null;
            } else {
              _tmpCountDone = _cursor.getInt(_cursorIndexOfCountDone);
            }
            final Integer _tmpCountAll;
            if (_cursor.isNull(_cursorIndexOfCountAll)) {
              _tmpCountAll = null;
            } else {
              _tmpCountAll = _cursor.getInt(_cursorIndexOfCountAll);
            }
            final Float _tmpCompletionPercentage;
            if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
              _tmpCompletionPercentage = null;
            } else {
              // The value is stored as REAL but read back with getFloat, which matches the Float
              // it was written from.
              _tmpCompletionPercentage = _cursor.getFloat(_cursorIndexOfCompletionPercentage);
            }
            _item = new DBEvaluationStats(_tmpId,_tmpMonthId,_tmpMonthName,_tmpDialogLink,_tmpRatingType,_tmpRatingTypeName,_tmpCountDone,_tmpCountAll,_tmpCompletionPercentage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping throws, so neither is
          // left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column binds and reads through a built-in SQLite type.
    return Collections.emptyList();
  }
}
