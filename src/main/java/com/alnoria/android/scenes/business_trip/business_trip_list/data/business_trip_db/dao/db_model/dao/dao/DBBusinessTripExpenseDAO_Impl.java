/*
 * Stores business-trip expense records in the SQLite table business_trip_expense_table through
 * Room and reads them back as DBBusinessTripExpenseListItem objects. The constructor defines three
 * reusable statements on the shared RoomDatabase: an insert that replaces on conflict, an update
 * matched by id, and a delete of every row. Each public method hands its work to
 * CoroutinesRoom.execute and runs the writes inside an explicit transaction. Nested models
 * (participant, transaction type, file list) pass through one BusinessTripTypeConvertor as strings
 * on the way in and are parsed back on the way out, and nullable Booleans are stored as 1, 0 or
 * NULL. Both readers turn every cursor row into one item and keep each NULL column as a Java null.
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
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripExpenseListItem;
import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel;
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel;
import com.alnoria.android.scenes.business_trip.models.NewBusinessTripTransactionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each public method returns Object because, seen from Java, it is a Kotlin suspend function: the
 * caller's Continuation receives the real result (Unit or a list) when the database work finishes.
 */
public final class DBBusinessTripExpenseDAO_Impl implements DBBusinessTripExpenseDAO {
  /**
   * Single database handle behind every adapter, shared statement and transaction in this class;
   * all reads and writes go through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole items, binding the 17 columns in the order given by its query;
   * insertBusinessTripExpense uses it for a list of items.
   */
  private final EntityInsertionAdapter<DBBusinessTripExpenseListItem> __insertionAdapterOfDBBusinessTripExpenseListItem;

  /**
   * One converter instance serves both the binders and the cursor mapping, so the strings written
   * for participant, transaction type and files are parsed back with the same converter.
   */
  private final BusinessTripTypeConvertor __businessTripTypeConvertor = new BusinessTripTypeConvertor();

  /**
   * Rewrites every column of an existing row, finding it by the item's id;
   * updateBusinessTripExpense uses it.
   */
  private final EntityDeletionOrUpdateAdapter<DBBusinessTripExpenseListItem> __updateAdapterOfDBBusinessTripExpenseListItem;

  /**
   * Pooled DELETE statement that is acquired and released around each remove call, so the same
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  /**
   * Only defines the statements here; no SQL runs until one of the DAO methods is called.
   */
  public DBBusinessTripExpenseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBusinessTripExpenseListItem = new EntityInsertionAdapter<DBBusinessTripExpenseListItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite settle a uniqueness conflict by deleting the clashing row and
        // inserting this one instead of failing, so inserting an item again with the same key
        // overwrites it. The 17 placeholders take positions 1 to 17 in the listed column order,
        // and bind below must keep exactly that order.
        return "INSERT OR REPLACE INTO `business_trip_expense_table` (`id`,`businessTripId`,`participant`,`companyId`,`monthId`,`currency`,`amount`,`amountBase`,`transactionType`,`transactionStatusId`,`files`,`description`,`transactionDate`,`isShareable`,`isVisibleInShare`,`isActive`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBBusinessTripExpenseListItem value) {
        // Every nullable property follows the same pattern: bindNull when the getter returns null,
        // otherwise the typed bind at its fixed position. Binding a null through bindString would
        // not store NULL, so the check comes first.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getBusinessTripId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBusinessTripId());
        }
        // The participant object is turned into one string by the converter; if the converter
        // returns null the column gets NULL.
        final String _tmp = __businessTripTypeConvertor.fromEmployeeMinimumDetailItemToString(value.getParticipant());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getCompanyId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCompanyId());
        }
        if (value.getMonthId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMonthId());
        }
        // The currency number is stored as an INTEGER column through bindLong, and the Integer
        // widens to long without loss.
        if (value.getCurrency() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getCurrency());
        }
        // Amounts are stored as REAL. A null amount stays NULL and is not stored as 0, so readers
        // can tell a missing amount from a zero amount.
        if (value.getAmount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getAmount());
        }
        if (value.getAmountBase() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, value.getAmountBase());
        }
        // The transaction-type model is stored as the converter's string form in column 9.
        final String _tmp_1 = __businessTripTypeConvertor.fromNewBusinessTripTransactionItemToString(value.getTransactionType());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        if (value.getTransactionStatusId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getTransactionStatusId());
        }
        // The whole file list goes into one text column as a single string; the converter decides
        // what an empty or null list turns into.
        final String _tmp_2 = __businessTripTypeConvertor.fromFileSimpleItemListToString(value.getFiles());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        if (value.getDescription() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDescription());
        }
        if (value.getTransactionDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getTransactionDate());
        }
        // Booleans become integers with three states: null gives NULL, true gives 1, false gives
        // 0. For example isShareable = false sets _tmp_3 to 0 and binds 0 at position 14.
        final Integer _tmp_3;
        if (value.isShareable() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isShareable() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        // Same three-state mapping for isVisibleInShare at position 15.
        final Integer _tmp_4;
        if (value.isVisibleInShare() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isVisibleInShare() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
        // Same three-state mapping for isActive at position 16.
        final Integer _tmp_5;
        if (value.isActive() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isActive() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        // createdOn is stored as text exactly as given; no date parsing or formatting happens
        // here.
        if (value.getCreatedOn() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getCreatedOn());
        }
      }
    };
    this.__updateAdapterOfDBBusinessTripExpenseListItem = new EntityDeletionOrUpdateAdapter<DBBusinessTripExpenseListItem>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 17 set every column and position 18 fills the WHERE id. OR ABORT means a
        // constraint violation fails this statement with an exception and undoes its change. An
        // item whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `business_trip_expense_table` SET `id` = ?,`businessTripId` = ?,`participant` = ?,`companyId` = ?,`monthId` = ?,`currency` = ?,`amount` = ?,`amountBase` = ?,`transactionType` = ?,`transactionStatusId` = ?,`files` = ?,`description` = ?,`transactionDate` = ?,`isShareable` = ?,`isVisibleInShare` = ?,`isActive` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBBusinessTripExpenseListItem value) {
        // Positions 1 to 17 are bound exactly as in the insert adapter, so any column added to one
        // binder must be added to the other in the same place.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getBusinessTripId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBusinessTripId());
        }
        final String _tmp = __businessTripTypeConvertor.fromEmployeeMinimumDetailItemToString(value.getParticipant());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getCompanyId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCompanyId());
        }
        if (value.getMonthId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMonthId());
        }
        if (value.getCurrency() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getCurrency());
        }
        if (value.getAmount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getAmount());
        }
        if (value.getAmountBase() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, value.getAmountBase());
        }
        final String _tmp_1 = __businessTripTypeConvertor.fromNewBusinessTripTransactionItemToString(value.getTransactionType());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        if (value.getTransactionStatusId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getTransactionStatusId());
        }
        final String _tmp_2 = __businessTripTypeConvertor.fromFileSimpleItemListToString(value.getFiles());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        if (value.getDescription() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDescription());
        }
        if (value.getTransactionDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getTransactionDate());
        }
        final Integer _tmp_3;
        if (value.isShareable() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isShareable() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isVisibleInShare() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isVisibleInShare() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isActive() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isActive() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        if (value.getCreatedOn() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getCreatedOn());
        }
        // Position 18 binds the id a second time for the WHERE clause. If the id is null, WHERE id
        // = NULL is never true in SQL, so that item updates no row.
        if (value.getId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every expense row is deleted, whatever its business trip.
        final String _query = "DELETE FROM business_trip_expense_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertBusinessTripExpense(
      final List<DBBusinessTripExpenseListItem> businessTripExpenses,
      Continuation<? super Unit> continuation) {
    // The true flag tells Room this call runs a transaction, so Room schedules it on its
    // transaction dispatcher rather than the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the list all-or-nothing. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // written. An empty list just commits an empty transaction.
        __db.beginTransaction();
        try {
          // Inserts the items one after another in list order, so when two items in the same list
          // share a key, the later one replaces the earlier.
          __insertionAdapterOfDBBusinessTripExpenseListItem.insert(businessTripExpenses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs in finally so the transaction is always closed: it commits when
          // marked successful and rolls back otherwise.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateBusinessTripExpense(
      final List<DBBusinessTripExpenseListItem> businessTripExpenses,
      Continuation<? super Unit> continuation) {
    // Runs the same way as insertBusinessTripExpense: transaction dispatch, then an explicit
    // begin, mark and end.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per item. The count of changed rows it returns is
          // discarded, so items that matched nothing go unreported.
          __updateAdapterOfDBBusinessTripExpenseListItem.handleMultiple(businessTripExpenses);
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
        // The statement is acquired before the transaction starts and released only after it ends,
        // so it is handed back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows were removed, but that count is ignored and
          // the caller only gets Unit.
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
  public Object getBusinessTripExpenseData(
      Continuation<? super List<DBBusinessTripExpenseListItem>> continuation) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows, and
    // callers must not depend on that order.
    final String _sql = "SELECT * FROM business_trip_expense_table";
    // Zero arguments because the query has no placeholders; the pooled query object is released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine interrupt the running query instead of waiting for it
    // to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBBusinessTripExpenseListItem>>() {
      @Override
      public List<DBBusinessTripExpenseListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow
          // throws if a column is missing, so a schema without one of these names fails here
          // rather than reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTripId");
          final int _cursorIndexOfParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "participant");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfAmountBase = CursorUtil.getColumnIndexOrThrow(_cursor, "amountBase");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final int _cursorIndexOfTransactionStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatusId");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(_cursor, "isShareable");
          final int _cursorIndexOfIsVisibleInShare = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInShare");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // The list is sized from the cursor's row count; an empty table gives an empty list,
          // never null.
          final List<DBBusinessTripExpenseListItem> _result = new ArrayList<DBBusinessTripExpenseListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBBusinessTripExpenseListItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBusinessTripId;
            if (_cursor.isNull(_cursorIndexOfBusinessTripId)) {
              _tmpBusinessTripId = null;
            } else {
              _tmpBusinessTripId = _cursor.getString(_cursorIndexOfBusinessTripId);
            }
            final EmployeeMinimumDetailModel _tmpParticipant;
            final String _tmp;
            // The raw participant text, or null, always goes to the converter, so the converter
            // alone decides what a NULL column becomes.
            if (_cursor.isNull(_cursorIndexOfParticipant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfParticipant);
            }
            _tmpParticipant = __businessTripTypeConvertor.fromStringToEmployeeMinimumDetailItem(_tmp);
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
            final Integer _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              // The currency is read with getInt to fit the Integer property, the reverse of the
              // bindLong used on insert.
              _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
            }
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            final Double _tmpAmountBase;
            if (_cursor.isNull(_cursorIndexOfAmountBase)) {
              _tmpAmountBase = null;
            } else {
              _tmpAmountBase = _cursor.getDouble(_cursorIndexOfAmountBase);
            }
            final NewBusinessTripTransactionModel _tmpTransactionType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTransactionType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTransactionType);
            }
            // The transaction type is rebuilt from its stored string by the converter that wrote
            // it.
            _tmpTransactionType = __businessTripTypeConvertor.fromStringToNewBusinessTripTransactionItem(_tmp_1);
            final Integer _tmpTransactionStatusId;
            if (_cursor.isNull(_cursorIndexOfTransactionStatusId)) {
              _tmpTransactionStatusId = null;
            } else {
              _tmpTransactionStatusId = _cursor.getInt(_cursorIndexOfTransactionStatusId);
            }
            final List<FileSimpleModel> _tmpFiles;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFiles)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFiles);
            }
            // The file list is parsed back from its single stored string.
            _tmpFiles = __businessTripTypeConvertor.fromStringToFileSimpleItemList(_tmp_2);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTransactionDate;
            if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
              _tmpTransactionDate = null;
            } else {
              _tmpTransactionDate = _cursor.getString(_cursorIndexOfTransactionDate);
            }
            // The reverse of the Boolean write mapping: NULL gives null, 0 gives false, and any
            // other number gives true, so a stored 2 would also read as true.
            final Boolean _tmpIsShareable;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsShareable)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsShareable);
            }
            if (_tmp_3 == null) {
              _tmpIsShareable = null;
            } else {
              _tmpIsShareable = _tmp_3 != 0;
            }
            final Boolean _tmpIsVisibleInShare;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsVisibleInShare)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsVisibleInShare);
            }
            if (_tmp_4 == null) {
              _tmpIsVisibleInShare = null;
            } else {
              _tmpIsVisibleInShare = _tmp_4 != 0;
            }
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
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            // Constructor arguments are passed in the item's field order; changing that order or
            // the column list means updating this call and both binders together.
            _item = new DBBusinessTripExpenseListItem(_tmpId,_tmpBusinessTripId,_tmpParticipant,_tmpCompanyId,_tmpMonthId,_tmpCurrency,_tmpAmount,_tmpAmountBase,_tmpTransactionType,_tmpTransactionStatusId,_tmpFiles,_tmpDescription,_tmpTransactionDate,_tmpIsShareable,_tmpIsVisibleInShare,_tmpIsActive,_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both happen in finally, so they
          // still run when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getBusinessTripExpenseDataWithBTId(String id,
      Continuation<? super List<DBBusinessTripExpenseListItem>> continuation) {
    // IN with a single placeholder behaves like an equality test on businessTripId. When id is
    // null, IN (NULL) matches no row and the result is an empty list.
    final String _sql = "SELECT * FROM business_trip_expense_table WHERE  businessTripId IN (?)";
    // One argument slot for the single placeholder; _argIndex 1 is the first and only binding
    // position.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as the same cancellable, non-transactional read as getBusinessTripExpenseData, with
    // identical row mapping below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBBusinessTripExpenseListItem>>() {
      @Override
      public List<DBBusinessTripExpenseListItem> call() throws Exception {
        // The query is executed only when the callable runs, and the id bound above is already
        // part of the statement by then.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTripId");
          final int _cursorIndexOfParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "participant");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfAmountBase = CursorUtil.getColumnIndexOrThrow(_cursor, "amountBase");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final int _cursorIndexOfTransactionStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatusId");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(_cursor, "isShareable");
          final int _cursorIndexOfIsVisibleInShare = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInShare");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // The list is presized from the row count; a trip with no expenses gives an empty list.
          final List<DBBusinessTripExpenseListItem> _result = new ArrayList<DBBusinessTripExpenseListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBBusinessTripExpenseListItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBusinessTripId;
            if (_cursor.isNull(_cursorIndexOfBusinessTripId)) {
              _tmpBusinessTripId = null;
            } else {
              _tmpBusinessTripId = _cursor.getString(_cursorIndexOfBusinessTripId);
            }
            final EmployeeMinimumDetailModel _tmpParticipant;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfParticipant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfParticipant);
            }
            // The participant is parsed from the stored text by the same converter used when
            // writing.
            _tmpParticipant = __businessTripTypeConvertor.fromStringToEmployeeMinimumDetailItem(_tmp);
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
            final Integer _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
            }
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            final Double _tmpAmountBase;
            if (_cursor.isNull(_cursorIndexOfAmountBase)) {
              _tmpAmountBase = null;
            } else {
              _tmpAmountBase = _cursor.getDouble(_cursorIndexOfAmountBase);
            }
            final NewBusinessTripTransactionModel _tmpTransactionType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTransactionType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTransactionType);
            }
            _tmpTransactionType = __businessTripTypeConvertor.fromStringToNewBusinessTripTransactionItem(_tmp_1);
            final Integer _tmpTransactionStatusId;
            if (_cursor.isNull(_cursorIndexOfTransactionStatusId)) {
              _tmpTransactionStatusId = null;
            } else {
              _tmpTransactionStatusId = _cursor.getInt(_cursorIndexOfTransactionStatusId);
            }
            final List<FileSimpleModel> _tmpFiles;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFiles)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFiles);
            }
            _tmpFiles = __businessTripTypeConvertor.fromStringToFileSimpleItemList(_tmp_2);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTransactionDate;
            if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
              _tmpTransactionDate = null;
            } else {
              _tmpTransactionDate = _cursor.getString(_cursorIndexOfTransactionDate);
            }
            final Boolean _tmpIsShareable;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsShareable)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsShareable);
            }
            // NULL stays null, 0 becomes false, and any other number becomes true.
            if (_tmp_3 == null) {
              _tmpIsShareable = null;
            } else {
              _tmpIsShareable = _tmp_3 != 0;
            }
            final Boolean _tmpIsVisibleInShare;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsVisibleInShare)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsVisibleInShare);
            }
            if (_tmp_4 == null) {
              _tmpIsVisibleInShare = null;
            } else {
              _tmpIsVisibleInShare = _tmp_4 != 0;
            }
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
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            _item = new DBBusinessTripExpenseListItem(_tmpId,_tmpBusinessTripId,_tmpParticipant,_tmpCompanyId,_tmpMonthId,_tmpCurrency,_tmpAmount,_tmpAmountBase,_tmpTransactionType,_tmpTransactionStatusId,_tmpFiles,_tmpDescription,_tmpTransactionDate,_tmpIsShareable,_tmpIsVisibleInShare,_tmpIsActive,_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even if conversion throws, so the
          // pooled query is not leaked.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Lists no converter classes that must be supplied from outside; the converter this class uses
   * is built directly by its own field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
