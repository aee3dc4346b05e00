/*
 * Stores and loads business trip list items in business_trip_table through Room. The constructor
 * builds three reusable pieces against the given database: an insert-or-replace adapter, an update
 * adapter matched on id, and a shared delete-all statement. Each method passes a Callable to
 * CoroutinesRoom.execute, which runs it away from the caller's thread and resumes the supplied
 * continuation with the result. Writes are wrapped in explicit transactions, so a failure part way
 * through a list rolls back the whole list. The read path rebuilds every row into a
 * DBBusinessTripListItem, using the shared converter to turn the participant and currency text
 * back into model objects.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao;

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

import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.BusinessTripTypeConvertor;
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripListItem;
import com.alnoria.android.scenes.business_trip.models.CurrencyModel;
import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method returns Object because it takes a Kotlin Continuation, so the value handed back is
 * either the finished result or the coroutine suspension marker from CoroutinesRoom.execute.
 */
public final class DBBusinessTripDAO_Impl implements DBBusinessTripDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBBusinessTripListItem> __insertionAdapterOfDBBusinessTripListItem;

  /**
   * One converter instance serves the insert, update and read paths, so the text it writes for
   * participant and currency must be text that its own parse methods accept when the row is read
   * back.
   */
  private final BusinessTripTypeConvertor __businessTripTypeConvertor = new BusinessTripTypeConvertor();

  private final EntityDeletionOrUpdateAdapter<DBBusinessTripListItem> __updateAdapterOfDBBusinessTripListItem;

  /**
   * A compiled DELETE that remove reuses across calls; every acquire must be matched by a release
   * so that the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBBusinessTripDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBusinessTripListItem = new EntityInsertionAdapter<DBBusinessTripListItem>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns and fourteen placeholders. bind fills them by 1-based position, so the
        // column order here and the index order in bind must change together. With OR REPLACE, a
        // new row that collides with an existing row on a unique or primary key removes the old
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `business_trip_table` (`id`,`companyId`,`monthId`,`from`,`to`,`title`,`description`,`notes`,`participant`,`currency`,`totalAmount`,`totalAmountBase`,`businessTripStatusId`,`businessTripStatusComment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBBusinessTripListItem value) {
        // Nullable strings are bound as SQL NULL explicitly, because bindString does not accept a
        // null value.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCompanyId());
        }
        if (value.getMonthId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMonthId());
        }
        if (value.getFrom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFrom());
        }
        if (value.getTo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTo());
        }
        if (value.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        if (value.getNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getNotes());
        }
        // Participant is stored as the converter's string form. If the converter returns null, the
        // column is written as NULL.
        final String _tmp = __businessTripTypeConvertor.fromEmployeeMinimumDetailItemToString(value.getParticipant());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final String _tmp_1 = __businessTripTypeConvertor.fromCurrencyItemToString(value.getCurrency());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        // The amounts and the status id are primitives, so they are bound without null checks; the
        // int status id is widened to long for bindLong.
        statement.bindDouble(11, value.getTotalAmount());
        statement.bindDouble(12, value.getTotalAmountBase());
        statement.bindLong(13, value.getBusinessTripStatusId());
        if (value.getBusinessTripStatusComment() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getBusinessTripStatusComment());
        }
      }
    };
    this.__updateAdapterOfDBBusinessTripListItem = new EntityDeletionOrUpdateAdapter<DBBusinessTripListItem>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites all fourteen columns, and a fifteenth placeholder in the WHERE
        // clause carries the same id, so each item overwrites the row that has its own id. With OR
        // ABORT, a constraint violation makes the statement throw, which ends the surrounding
        // transaction without committing it.
        return "UPDATE OR ABORT `business_trip_table` SET `id` = ?,`companyId` = ?,`monthId` = ?,`from` = ?,`to` = ?,`title` = ?,`description` = ?,`notes` = ?,`participant` = ?,`currency` = ?,`totalAmount` = ?,`totalAmountBase` = ?,`businessTripStatusId` = ?,`businessTripStatusComment` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBBusinessTripListItem value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCompanyId());
        }
        if (value.getMonthId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMonthId());
        }
        if (value.getFrom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFrom());
        }
        if (value.getTo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTo());
        }
        if (value.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        if (value.getNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getNotes());
        }
        final String _tmp = __businessTripTypeConvertor.fromEmployeeMinimumDetailItemToString(value.getParticipant());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final String _tmp_1 = __businessTripTypeConvertor.fromCurrencyItemToString(value.getCurrency());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        statement.bindDouble(11, value.getTotalAmount());
        statement.bindDouble(12, value.getTotalAmountBase());
        statement.bindLong(13, value.getBusinessTripStatusId());
        if (value.getBusinessTripStatusComment() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getBusinessTripStatusComment());
        }
        // Example: an item whose id is null binds NULL here. In SQL, WHERE id = NULL is never
        // true, so that item updates no row and no error is raised.
        if (value.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM business_trip_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertBusinessTrip(final List<DBBusinessTripListItem> list,
      Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the block on Room's transaction dispatcher. The
    // explicit transaction inside the block still decides whether the work commits or rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls back, so either every item in the list is written or none is. An empty list
        // commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBBusinessTripListItem.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateBusinessTrip(final List<DBBusinessTripListItem> list,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is updated by its id. Items with no matching row change nothing, and the
          // count of updated rows returned by handleMultiple is dropped.
          __updateAdapterOfDBBusinessTripListItem.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after
        // the transaction ends, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        __db.beginTransaction();
        try {
          // The DELETE has no WHERE clause, so it clears every trip row in the table.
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
  public Object getBusinessTripData(
      Continuation<? super List<DBBusinessTripListItem>> continuation) {
    final String _sql = "SELECT * FROM business_trip_table";
    // Takes a query object from Room's pool with zero bind arguments. It is released in the
    // finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a read, so the block runs on the query dispatcher rather than
    // the transaction dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBBusinessTripListItem>>() {
      @Override
      public List<DBBusinessTripListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order
          // returned by SELECT * does not matter. A missing column throws here instead of silently
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "participant");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfTotalAmountBase = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmountBase");
          final int _cursorIndexOfBusinessTripStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTripStatusId");
          final int _cursorIndexOfBusinessTripStatusComment = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTripStatusComment");
          // The list is sized from the row count so it does not need to grow while it is filled.
          // An empty table yields an empty list, not null.
          final List<DBBusinessTripListItem> _result = new ArrayList<DBBusinessTripListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBBusinessTripListItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpMonthId;
            if (_cursor.isNull(_cursorIndexOfMonthId)) {
              _tmpMonthId = null;
            } else {
              _tmpMonthId = _cursor.getString(_cursorIndexOfMonthId);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final EmployeeMinimumDetailModel _tmpParticipant;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfParticipant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfParticipant);
            }
            // The converter is called even when the column is NULL, so it receives null and
            // decides which participant value results. The currency column below follows the same
            // path.
            _tmpParticipant = __businessTripTypeConvertor.fromStringToEmployeeMinimumDetailItem(_tmp);
            final CurrencyModel _tmpCurrency;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpCurrency = __businessTripTypeConvertor.fromStringToCurrencyItem(_tmp_1);
            final double _tmpTotalAmount;
            // Numeric columns are read without an isNull check, so the rebuilt item always gets a
            // number for the amounts and the status id, never null.
            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            final double _tmpTotalAmountBase;
            _tmpTotalAmountBase = _cursor.getDouble(_cursorIndexOfTotalAmountBase);
            final int _tmpBusinessTripStatusId;
            _tmpBusinessTripStatusId = _cursor.getInt(_cursorIndexOfBusinessTripStatusId);
            final String _tmpBusinessTripStatusComment;
            if (_cursor.isNull(_cursorIndexOfBusinessTripStatusComment)) {
              _tmpBusinessTripStatusComment = null;
            } else {
              _tmpBusinessTripStatusComment = _cursor.getString(_cursorIndexOfBusinessTripStatusComment);
            }
            // Arguments are positional, so their order must match the entity constructor's
            // parameter order exactly.
            _item = new DBBusinessTripListItem(_tmpId,_tmpCompanyId,_tmpMonthId,_tmpFrom,_tmpTo,_tmpTitle,_tmpDescription,_tmpNotes,_tmpParticipant,_tmpCurrency,_tmpTotalAmount,_tmpTotalAmountBase,_tmpBusinessTripStatusId,_tmpBusinessTripStatusComment);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when building a row throws, so
          // neither resource leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list: no converter class has to be supplied from outside, because this DAO
   * creates its own BusinessTripTypeConvertor.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
