/*
 * Stores and reads time-off category rows in the SQLite table time_off_category_table through
 * Room, mapping each DBRemainingTimeOffItem to twenty-five columns. The constructor builds three
 * statement holders once: an insert adapter, an update adapter and a shared delete-all statement.
 * The three write methods then reuse these holders on every call. Each public method wraps its
 * work in a Callable handed to CoroutinesRoom.execute, and the caller's Continuation receives the
 * result. Writes run inside explicit transactions, while the two readers build a fresh list from a
 * cursor, turning SQLite integers back into booleans and NULLs back into null.
 */
package com.alnoria.android.scenes.time_off.time_off_db.dao;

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

import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBRemainingTimeOffItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The suppression only silences compile-time warnings for the whole class and has no effect at
 * runtime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DBTimeOffTypeDAO_Impl implements DBTimeOffTypeDAO {
  // Database handle shared by every adapter, statement and query in this class; every transaction
  // here begins and ends on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertTimeOffType; its SQL replaces a conflicting
  // row instead of failing.
  private final EntityInsertionAdapter<DBRemainingTimeOffItem> __insertionAdapterOfDBRemainingTimeOffItem;

  // Reused by updateTimeOffType; it only changes rows that already exist and never inserts new
  // ones.
  private final EntityDeletionOrUpdateAdapter<DBRemainingTimeOffItem> __updateAdapterOfDBRemainingTimeOffItem;

  // Delete-all statement shared across calls; a caller must acquire it and release it afterwards,
  // as remove does, so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // Only creates the statement holders; no SQL is executed here.
  public DBTimeOffTypeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies only the SQL text and the binding; looping over a list and
    // executing the statement for each item come from EntityInsertionAdapter.
    this.__insertionAdapterOfDBRemainingTimeOffItem = new EntityInsertionAdapter<DBRemainingTimeOffItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the column order listed here, and bind below must fill positions 1
        // to 25 in exactly this order; moving a column in one place but not the other writes
        // values into the wrong columns. OR REPLACE means an incoming row that clashes with an
        // existing key deletes the old row and writes the new one, so re-inserting a list
        // refreshes it rather than throwing.
        return "INSERT OR REPLACE INTO `time_off_category_table` (`id`,`employeeId`,`name`,`description`,`companyId`,`abbreviation`,`eventColor`,`eventIcon`,`isWorkingDay`,`isSickDay`,`isAttachmentRequired`,`durationType`,`limitType`,`isRequestable`,`isPartDay`,`isMultiDay`,`isHours`,`isBusinessTrip`,`sortOrder`,`openingBalance`,`daysAvailable`,`daysUsedPast`,`daysUsedTotal`,`year`,`workingDayHours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one item into the insert statement. Nullable fields bind SQL NULL when absent,
      // strings bind as text, whole numbers as long and fractional values as double.
      @Override
      public void bind(SupportSQLiteStatement stmt, DBRemainingTimeOffItem value) {
        // Position 1 is id; a null id is bound as NULL rather than skipped, which keeps every
        // later position aligned with its column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyId());
        }
        if (value.getAbbreviation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAbbreviation());
        }
        // The Integer colour widens to long for binding, and the readers restore it with getInt,
        // so an int value round-trips unchanged.
        if (value.getEventColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEventColor());
        }
        if (value.getEventIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEventIcon());
        }
        // isWorkingDay is a primitive boolean with no null case, so position 9 always holds 1 or
        // 0; true binds 1.
        final int _tmp;
        _tmp = value.isWorkingDay() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // Nullable Boolean flags map to three states: null binds NULL, true binds 1 and false
        // binds 0. The same pattern repeats for positions 10, 11 and 14 to 18.
        final Integer _tmp_1;
        if (value.isSickDay() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isSickDay() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isAttachmentRequired() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAttachmentRequired() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        // durationType and limitType are nullable integers bound as longs; NULL keeps an unset
        // value distinct from zero.
        if (value.getDurationType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDurationType());
        }
        if (value.getLimitType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLimitType());
        }
        final Integer _tmp_3;
        if (value.isRequestable() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isRequestable() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isPartDay() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isPartDay() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isMultiDay() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isMultiDay() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isHours() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isHours() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isBusinessTrip() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isBusinessTrip() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_7);
        }
        if (value.getSortOrder() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getSortOrder());
        }
        // The balance fields are nullable doubles, so a value such as 1.5 is stored as given and a
        // missing value stays NULL instead of becoming 0.0.
        if (value.getOpeningBalance() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getOpeningBalance());
        }
        if (value.getDaysAvailable() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getDaysAvailable());
        }
        // daysUsedPast is the one numeric field bound without a null check, so every written row
        // carries a number here, 0.0 included.
        stmt.bindDouble(22, value.getDaysUsedPast());
        if (value.getDaysUsedTotal() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getDaysUsedTotal());
        }
        // year is stored as text, and getTimeOffTypeWithYear later compares it against its
        // argument as text.
        if (value.getYear() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getYear());
        }
        if (value.getWorkingDayHours() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getWorkingDayHours());
        }
      }
    };
    // The update adapter binds the same twenty-five values as the insert adapter, plus the id a
    // second time for the WHERE clause.
    this.__updateAdapterOfDBRemainingTimeOffItem = new EntityDeletionOrUpdateAdapter<DBRemainingTimeOffItem>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, id included, for the row whose current id equals placeholder
        // 26. OR ABORT makes a constraint violation undo this statement and raise an error, which
        // then rolls back the surrounding transaction in updateTimeOffType because
        // setTransactionSuccessful is never reached.
        return "UPDATE OR ABORT `time_off_category_table` SET `id` = ?,`employeeId` = ?,`name` = ?,`description` = ?,`companyId` = ?,`abbreviation` = ?,`eventColor` = ?,`eventIcon` = ?,`isWorkingDay` = ?,`isSickDay` = ?,`isAttachmentRequired` = ?,`durationType` = ?,`limitType` = ?,`isRequestable` = ?,`isPartDay` = ?,`isMultiDay` = ?,`isHours` = ?,`isBusinessTrip` = ?,`sortOrder` = ?,`openingBalance` = ?,`daysAvailable` = ?,`daysUsedPast` = ?,`daysUsedTotal` = ?,`year` = ?,`workingDayHours` = ? WHERE `id` = ?";
      }

      // Positions 1 to 25 must mirror the SET list order exactly; position 26 is the lookup key.
      @Override
      public void bind(SupportSQLiteStatement stmt, DBRemainingTimeOffItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyId());
        }
        if (value.getAbbreviation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAbbreviation());
        }
        if (value.getEventColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEventColor());
        }
        if (value.getEventIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEventIcon());
        }
        final int _tmp;
        _tmp = value.isWorkingDay() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final Integer _tmp_1;
        if (value.isSickDay() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isSickDay() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isAttachmentRequired() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAttachmentRequired() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        if (value.getDurationType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDurationType());
        }
        if (value.getLimitType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLimitType());
        }
        final Integer _tmp_3;
        if (value.isRequestable() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isRequestable() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isPartDay() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isPartDay() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isMultiDay() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isMultiDay() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isHours() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isHours() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isBusinessTrip() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isBusinessTrip() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_7);
        }
        if (value.getSortOrder() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getSortOrder());
        }
        if (value.getOpeningBalance() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getOpeningBalance());
        }
        if (value.getDaysAvailable() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getDaysAvailable());
        }
        // daysUsedPast again binds without a null check, matching the primitive double the readers
        // fill from this column.
        stmt.bindDouble(22, value.getDaysUsedPast());
        if (value.getDaysUsedTotal() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getDaysUsedTotal());
        }
        if (value.getYear() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getYear());
        }
        if (value.getWorkingDayHours() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getWorkingDayHours());
        }
        // Binding id here as well as at position 1 means the SET keeps the id unchanged. If id is
        // null the WHERE clause becomes id = NULL, which SQL never treats as true, so such an item
        // updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
      }
    };
    // Statement with no placeholders that empties the table; repeated remove calls share it.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in the table is deleted, whatever year or employee it belongs
        // to.
        final String _query = "DELETE FROM time_off_category_table";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction. The returned Object follows the Kotlin suspend
  // convention: it is either the finished Unit or a marker that the coroutine suspended and will
  // resume through continuation.
  @Override
  public Object insertTimeOffType(final List<DBRemainingTimeOffItem> timeOffs,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this block as a write that needs a transaction; the Callable still opens
    // its own transaction so the batch commits as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Starting the transaction before any insert means a failure part-way through rolls back
        // the items already written; for a list of three where the third throws, none of the three
        // stay in the table.
        __db.beginTransaction();
        try {
          // Binds and executes the statement once per item in list order; an empty list runs no
          // SQL and still commits.
          __insertionAdapterOfDBRemainingTimeOffItem.insert(timeOffs);
          // Only reached when every insert succeeded; without this call endTransaction would roll
          // everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Placed in finally so the transaction closes on both success and failure; a thrown
          // exception still reaches the caller after the rollback.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each listed item by id inside one transaction; items with no matching row are skipped
  // rather than inserted.
  @Override
  public Object updateTimeOffType(final List<DBRemainingTimeOffItem> timeOffs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and runs the update once per item; the affected-row total it returns is dropped
          // here, so the caller cannot tell how many rows changed.
          __updateAdapterOfDBRemainingTimeOffItem.handleMultiple(timeOffs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every time-off category row in one transaction.
  @Override
  public Object remove(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the holder even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        try {
          // The delete runs inside its own transaction, so it either completes fully or leaves the
          // table as it was.
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored; an already empty table simply deletes zero
            // rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing only after endTransaction keeps the statement reserved until the transaction
          // is fully closed.
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads every row as a new list, in whatever order SQLite returns them since the query has no
  // ORDER BY; an empty table yields an empty list.
  @Override
  public Object getTimeOffType(final Continuation<? super List<DBRemainingTimeOffItem>> continuation) {
    final String _sql = "SELECT * FROM time_off_category_table";
    // The query object is taken from a shared pool with zero arguments and must be released once
    // the cursor is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this read does not need a transaction, so it runs without one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBRemainingTimeOffItem>>() {
      @Override
      public List<DBRemainingTimeOffItem> call() throws Exception {
        // The query runs when the Callable runs, not when this method is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than position, so the SELECT * column order does not
          // matter; a column missing from the table makes getColumnIndexOrThrow throw and the call
          // fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
          final int _cursorIndexOfEventColor = CursorUtil.getColumnIndexOrThrow(_cursor, "eventColor");
          final int _cursorIndexOfEventIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "eventIcon");
          final int _cursorIndexOfIsWorkingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorkingDay");
          final int _cursorIndexOfIsSickDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isSickDay");
          final int _cursorIndexOfIsAttachmentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttachmentRequired");
          final int _cursorIndexOfDurationType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationType");
          final int _cursorIndexOfLimitType = CursorUtil.getColumnIndexOrThrow(_cursor, "limitType");
          final int _cursorIndexOfIsRequestable = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestable");
          final int _cursorIndexOfIsPartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartDay");
          final int _cursorIndexOfIsMultiDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiDay");
          final int _cursorIndexOfIsHours = CursorUtil.getColumnIndexOrThrow(_cursor, "isHours");
          final int _cursorIndexOfIsBusinessTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusinessTrip");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "openingBalance");
          final int _cursorIndexOfDaysAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "daysAvailable");
          final int _cursorIndexOfDaysUsedPast = CursorUtil.getColumnIndexOrThrow(_cursor, "daysUsedPast");
          final int _cursorIndexOfDaysUsedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "daysUsedTotal");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfWorkingDayHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDayHours");
          // getCount sizes the list up front to the number of rows, so it does not need to grow
          // while being filled.
          final List<DBRemainingTimeOffItem> _result = new ArrayList<DBRemainingTimeOffItem>(_cursor.getCount());
          // The cursor starts before the first row, so each pass handles one row and the loop ends
          // after the last.
          while (_cursor.moveToNext()) {
            final DBRemainingTimeOffItem _item;
            final String _tmpId;
            // Each nullable column is checked with isNull before reading, so SQL NULL becomes Java
            // null instead of an empty string or zero.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpEmployeeId;
            if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
              _tmpEmployeeId = null;
            } else {
              _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpAbbreviation;
            if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
              _tmpAbbreviation = null;
            } else {
              _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
            }
            // eventColor is read with getInt into an Integer, matching the int-range value the
            // writers bind.
            final Integer _tmpEventColor;
            if (_cursor.isNull(_cursorIndexOfEventColor)) {
              _tmpEventColor = null;
            } else {
              _tmpEventColor = _cursor.getInt(_cursorIndexOfEventColor);
            }
            final String _tmpEventIcon;
            if (_cursor.isNull(_cursorIndexOfEventIcon)) {
              _tmpEventIcon = null;
            } else {
              _tmpEventIcon = _cursor.getString(_cursorIndexOfEventIcon);
            }
            // isWorkingDay is read without an isNull check because its field type is primitive;
            // any nonzero stored value becomes true, so 1 and 2 both read as true and 0 reads as
            // false.
            final boolean _tmpIsWorkingDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWorkingDay);
            _tmpIsWorkingDay = _tmp != 0;
            // Nullable flags decode in two steps: NULL stays null, otherwise the integer is
            // compared with zero, so stored 0 gives false and stored 1 gives true.
            final Boolean _tmpIsSickDay;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsSickDay)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSickDay);
            }
            if (_tmp_1 == null) {
              _tmpIsSickDay = null;
            } else {
              _tmpIsSickDay = _tmp_1 != 0;
            }
            final Boolean _tmpIsAttachmentRequired;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAttachmentRequired)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAttachmentRequired);
            }
            if (_tmp_2 == null) {
              _tmpIsAttachmentRequired = null;
            } else {
              _tmpIsAttachmentRequired = _tmp_2 != 0;
            }
            final Integer _tmpDurationType;
            if (_cursor.isNull(_cursorIndexOfDurationType)) {
              _tmpDurationType = null;
            } else {
              _tmpDurationType = _cursor.getInt(_cursorIndexOfDurationType);
            }
            final Integer _tmpLimitType;
            if (_cursor.isNull(_cursorIndexOfLimitType)) {
              _tmpLimitType = null;
            } else {
              _tmpLimitType = _cursor.getInt(_cursorIndexOfLimitType);
            }
            final Boolean _tmpIsRequestable;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsRequestable)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsRequestable);
            }
            if (_tmp_3 == null) {
              _tmpIsRequestable = null;
            } else {
              _tmpIsRequestable = _tmp_3 != 0;
            }
            final Boolean _tmpIsPartDay;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsPartDay)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPartDay);
            }
            if (_tmp_4 == null) {
              _tmpIsPartDay = null;
            } else {
              _tmpIsPartDay = _tmp_4 != 0;
            }
            final Boolean _tmpIsMultiDay;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsMultiDay)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsMultiDay);
            }
            if (_tmp_5 == null) {
              _tmpIsMultiDay = null;
            } else {
              _tmpIsMultiDay = _tmp_5 != 0;
            }
            final Boolean _tmpIsHours;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsHours)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsHours);
            }
            if (_tmp_6 == null) {
              _tmpIsHours = null;
            } else {
              _tmpIsHours = _tmp_6 != 0;
            }
            final Boolean _tmpIsBusinessTrip;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsBusinessTrip)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsBusinessTrip);
            }
            if (_tmp_7 == null) {
              _tmpIsBusinessTrip = null;
            } else {
              _tmpIsBusinessTrip = _tmp_7 != 0;
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            // The balance columns are read with getDouble only when present, so a missing balance
            // stays null rather than turning into 0.0.
            final Double _tmpOpeningBalance;
            if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
              _tmpOpeningBalance = null;
            } else {
              _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
            }
            final Double _tmpDaysAvailable;
            if (_cursor.isNull(_cursorIndexOfDaysAvailable)) {
              _tmpDaysAvailable = null;
            } else {
              _tmpDaysAvailable = _cursor.getDouble(_cursorIndexOfDaysAvailable);
            }
            // daysUsedPast is read without a null check to fill its primitive double.
            final double _tmpDaysUsedPast;
            _tmpDaysUsedPast = _cursor.getDouble(_cursorIndexOfDaysUsedPast);
            final Double _tmpDaysUsedTotal;
            if (_cursor.isNull(_cursorIndexOfDaysUsedTotal)) {
              _tmpDaysUsedTotal = null;
            } else {
              _tmpDaysUsedTotal = _cursor.getDouble(_cursorIndexOfDaysUsedTotal);
            }
            // year comes back as the same text that was bound on write.
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final Double _tmpWorkingDayHours;
            if (_cursor.isNull(_cursorIndexOfWorkingDayHours)) {
              _tmpWorkingDayHours = null;
            } else {
              _tmpWorkingDayHours = _cursor.getDouble(_cursorIndexOfWorkingDayHours);
            }
            // Argument order must match the parameter order of DBRemainingTimeOffItem; neighbours
            // of the same type, such as openingBalance and daysAvailable, would silently swap if
            // they were reordered.
            _item = new DBRemainingTimeOffItem(_tmpId,_tmpEmployeeId,_tmpName,_tmpDescription,_tmpCompanyId,_tmpAbbreviation,_tmpEventColor,_tmpEventIcon,_tmpIsWorkingDay,_tmpIsSickDay,_tmpIsAttachmentRequired,_tmpDurationType,_tmpLimitType,_tmpIsRequestable,_tmpIsPartDay,_tmpIsMultiDay,_tmpIsHours,_tmpIsBusinessTrip,_tmpSortOrder,_tmpOpeningBalance,_tmpDaysAvailable,_tmpDaysUsedPast,_tmpDaysUsedTotal,_tmpYear,_tmpWorkingDayHours);
            _result.add(_item);
          }
          // A new list is returned on every call, and the cursor has already been fully read at
          // this point.
          return _result;
        } finally {
          // Closing the cursor and then releasing the pooled query runs even when reading throws,
          // so neither is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Uses the same row mapping as getTimeOffType, limited to rows whose year text equals the
  // argument.
  @Override
  public Object getTimeOffTypeWithYear(final String year,
      final Continuation<? super List<DBRemainingTimeOffItem>> continuation) {
    // IN with a single placeholder behaves like year = ?. A null argument binds NULL, and year IN
    // (NULL) is never true, so this method never returns rows whose year is NULL, even when called
    // with null.
    final String _sql = "SELECT * FROM time_off_category_table WHERE year IN (?)";
    // The 1 reserves one argument slot in the pooled query; binding happens here, before the
    // Callable exists, so the value is fixed when the query later runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBRemainingTimeOffItem>>() {
      @Override
      public List<DBRemainingTimeOffItem> call() throws Exception {
        // Runs the bound query when the Callable executes; the cursor reading below matches
        // getTimeOffType step for step.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
          final int _cursorIndexOfEventColor = CursorUtil.getColumnIndexOrThrow(_cursor, "eventColor");
          final int _cursorIndexOfEventIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "eventIcon");
          final int _cursorIndexOfIsWorkingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorkingDay");
          final int _cursorIndexOfIsSickDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isSickDay");
          final int _cursorIndexOfIsAttachmentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttachmentRequired");
          final int _cursorIndexOfDurationType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationType");
          final int _cursorIndexOfLimitType = CursorUtil.getColumnIndexOrThrow(_cursor, "limitType");
          final int _cursorIndexOfIsRequestable = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestable");
          final int _cursorIndexOfIsPartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartDay");
          final int _cursorIndexOfIsMultiDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiDay");
          final int _cursorIndexOfIsHours = CursorUtil.getColumnIndexOrThrow(_cursor, "isHours");
          final int _cursorIndexOfIsBusinessTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusinessTrip");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "openingBalance");
          final int _cursorIndexOfDaysAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "daysAvailable");
          final int _cursorIndexOfDaysUsedPast = CursorUtil.getColumnIndexOrThrow(_cursor, "daysUsedPast");
          final int _cursorIndexOfDaysUsedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "daysUsedTotal");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfWorkingDayHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDayHours");
          // Sized to the number of matched rows; no matches give an empty list, not null.
          final List<DBRemainingTimeOffItem> _result = new ArrayList<DBRemainingTimeOffItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBRemainingTimeOffItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpEmployeeId;
            if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
              _tmpEmployeeId = null;
            } else {
              _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpAbbreviation;
            if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
              _tmpAbbreviation = null;
            } else {
              _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
            }
            final Integer _tmpEventColor;
            if (_cursor.isNull(_cursorIndexOfEventColor)) {
              _tmpEventColor = null;
            } else {
              _tmpEventColor = _cursor.getInt(_cursorIndexOfEventColor);
            }
            final String _tmpEventIcon;
            if (_cursor.isNull(_cursorIndexOfEventIcon)) {
              _tmpEventIcon = null;
            } else {
              _tmpEventIcon = _cursor.getString(_cursorIndexOfEventIcon);
            }
            // As in getTimeOffType, any nonzero value means true for this non-null flag.
            final boolean _tmpIsWorkingDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWorkingDay);
            _tmpIsWorkingDay = _tmp != 0;
            final Boolean _tmpIsSickDay;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsSickDay)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSickDay);
            }
            if (_tmp_1 == null) {
              _tmpIsSickDay = null;
            } else {
              _tmpIsSickDay = _tmp_1 != 0;
            }
            final Boolean _tmpIsAttachmentRequired;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAttachmentRequired)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAttachmentRequired);
            }
            if (_tmp_2 == null) {
              _tmpIsAttachmentRequired = null;
            } else {
              _tmpIsAttachmentRequired = _tmp_2 != 0;
            }
            final Integer _tmpDurationType;
            if (_cursor.isNull(_cursorIndexOfDurationType)) {
              _tmpDurationType = null;
            } else {
              _tmpDurationType = _cursor.getInt(_cursorIndexOfDurationType);
            }
            final Integer _tmpLimitType;
            if (_cursor.isNull(_cursorIndexOfLimitType)) {
              _tmpLimitType = null;
            } else {
              _tmpLimitType = _cursor.getInt(_cursorIndexOfLimitType);
            }
            final Boolean _tmpIsRequestable;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsRequestable)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsRequestable);
            }
            if (_tmp_3 == null) {
              _tmpIsRequestable = null;
            } else {
              _tmpIsRequestable = _tmp_3 != 0;
            }
            final Boolean _tmpIsPartDay;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsPartDay)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPartDay);
            }
            if (_tmp_4 == null) {
              _tmpIsPartDay = null;
            } else {
              _tmpIsPartDay = _tmp_4 != 0;
            }
            final Boolean _tmpIsMultiDay;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsMultiDay)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsMultiDay);
            }
            if (_tmp_5 == null) {
              _tmpIsMultiDay = null;
            } else {
              _tmpIsMultiDay = _tmp_5 != 0;
            }
            final Boolean _tmpIsHours;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsHours)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsHours);
            }
            if (_tmp_6 == null) {
              _tmpIsHours = null;
            } else {
              _tmpIsHours = _tmp_6 != 0;
            }
            final Boolean _tmpIsBusinessTrip;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsBusinessTrip)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsBusinessTrip);
            }
            if (_tmp_7 == null) {
              _tmpIsBusinessTrip = null;
            } else {
              _tmpIsBusinessTrip = _tmp_7 != 0;
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Double _tmpOpeningBalance;
            if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
              _tmpOpeningBalance = null;
            } else {
              _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
            }
            final Double _tmpDaysAvailable;
            if (_cursor.isNull(_cursorIndexOfDaysAvailable)) {
              _tmpDaysAvailable = null;
            } else {
              _tmpDaysAvailable = _cursor.getDouble(_cursorIndexOfDaysAvailable);
            }
            final double _tmpDaysUsedPast;
            _tmpDaysUsedPast = _cursor.getDouble(_cursorIndexOfDaysUsedPast);
            final Double _tmpDaysUsedTotal;
            if (_cursor.isNull(_cursorIndexOfDaysUsedTotal)) {
              _tmpDaysUsedTotal = null;
            } else {
              _tmpDaysUsedTotal = _cursor.getDouble(_cursorIndexOfDaysUsedTotal);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final Double _tmpWorkingDayHours;
            if (_cursor.isNull(_cursorIndexOfWorkingDayHours)) {
              _tmpWorkingDayHours = null;
            } else {
              _tmpWorkingDayHours = _cursor.getDouble(_cursorIndexOfWorkingDayHours);
            }
            // Built with the same argument order as in getTimeOffType, so a change to the item's
            // constructor has to be made in both readers.
            _item = new DBRemainingTimeOffItem(_tmpId,_tmpEmployeeId,_tmpName,_tmpDescription,_tmpCompanyId,_tmpAbbreviation,_tmpEventColor,_tmpEventIcon,_tmpIsWorkingDay,_tmpIsSickDay,_tmpIsAttachmentRequired,_tmpDurationType,_tmpLimitType,_tmpIsRequestable,_tmpIsPartDay,_tmpIsMultiDay,_tmpIsHours,_tmpIsBusinessTrip,_tmpSortOrder,_tmpOpeningBalance,_tmpDaysAvailable,_tmpDaysUsedPast,_tmpDaysUsedTotal,_tmpYear,_tmpWorkingDayHours);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in getTimeOffType, the cursor is closed and the query released whether or not
          // reading a row fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list: every column maps directly to a SQLite text, integer or real value, so
  // no type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
