/*
 * Keeps company bank accounts in bank_account_table through Room, offering suspending insert,
 * update, remove-all and read-all operations. Rows are keyed by an integer primaryKeyId, which is
 * separate from the nullable text id. Inserts send a zero key as NULL, and updates match on
 * primaryKeyId. The DashboardTypeConvertor field turns the company bank, account details and file
 * objects into text and back. Company bank and details skip the converter when null, while the
 * file always passes through it. Writes run in their own transactions, and the read runs outside
 * one and can be cancelled with the calling coroutine.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao;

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

import com.alnoria.android.scenes.dashboard.dashboard.data.BankAccountFile;
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountDetailItem;
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankModel;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardTypeConvertor;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBCompanyBankAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBBankAccountDAO_Impl implements DBBankAccountDAO {
  private final RoomDatabase __db;

  // Writes one DBCompanyBankAccount per execution and is reused across the whole list given to
  // insertBankAccount.
  private final EntityInsertionAdapter<DBCompanyBankAccount> __insertionAdapterOfDBCompanyBankAccount;

  // Used by updateBankAccount. Rows are matched on primaryKeyId, not on id.
  private final EntityDeletionOrUpdateAdapter<DBCompanyBankAccount> __updateAdapterOfDBCompanyBankAccount;

  // The shared DELETE reused by remove.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // Serialises and parses the three object-valued columns for both write adapters and the reader.
  private final DashboardTypeConvertor __dashboardTypeConvertor = new DashboardTypeConvertor();

  public DBBankAccountDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBCompanyBankAccount = new EntityInsertionAdapter<DBCompanyBankAccount>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL and passes any other key through: a primaryKeyId
        // of 0 is sent as NULL, while 7 is written as 7. A conflict on a unique column replaces
        // the old row.
        return "INSERT OR REPLACE INTO `bank_account_table` (`primaryKeyId`,`id`,`companyBank`,`name`,`currencyId`,`lastBalanceAmount`,`lastBalanceAmountBase`,`isActive`,`details`,`file`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBCompanyBankAccount value) {
        // primaryKeyId is bound with no null check because its getter yields a primitive value.
        stmt.bindLong(1, value.getPrimaryKeyId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // Unlike the file column, a null company bank skips the converter entirely and is stored
        // as NULL.
        final String _tmp3 = value.getCompanyBank() == null ? null : __dashboardTypeConvertor.fromCompanyItemToString(value.getCompanyBank());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCurrencyId() == null) {
          stmt.bindNull(5);
        } else {
          // currencyId is an Integer bound as a long, so 3 is stored as the integer 3.
          stmt.bindLong(5, value.getCurrencyId());
        }
        if (value.getLastBalanceAmount() == null) {
          stmt.bindNull(6);
        } else {
          // The Double balances are bound as they are, so no widening happens, unlike the Float
          // columns of absences.
          stmt.bindDouble(6, value.getLastBalanceAmount());
        }
        if (value.getLastBalanceAmountBase() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLastBalanceAmountBase());
        }
        if (value.isActive() == null) {
          stmt.bindNull(8);
        } else {
          // isActive is stored as 1 for true, 0 for false and NULL for null.
          stmt.bindLong(8, value.isActive() ? 1 : 0);
        }
        // Details use the same null guard as company bank.
        final String _tmp9 = value.getDetails() == null ? null : __dashboardTypeConvertor.fromBankAccountDetailToString(value.getDetails());
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp9);
        }
        // The file is handed to the converter even when it is null. The converter's result alone
        // decides between NULL and text.
        final String _tmp10 = __dashboardTypeConvertor.fromBankAccountFileToString(value.getFile());
        if (_tmp10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp10);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
      }
    };
    this.__updateAdapterOfDBCompanyBankAccount = new EntityDeletionOrUpdateAdapter<DBCompanyBankAccount>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: eleven SET values in insert order, then primaryKeyId for WHERE. An
        // element whose primaryKeyId matches no row changes nothing and is not inserted.
        return "UPDATE OR REPLACE `bank_account_table` SET `primaryKeyId` = ?,`id` = ?,`companyBank` = ?,`name` = ?,`currencyId` = ?,`lastBalanceAmount` = ?,`lastBalanceAmountBase` = ?,`isActive` = ?,`details` = ?,`file` = ?,`description` = ? WHERE `primaryKeyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBCompanyBankAccount value) {
        stmt.bindLong(1, value.getPrimaryKeyId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        final String _tmp3 = value.getCompanyBank() == null ? null : __dashboardTypeConvertor.fromCompanyItemToString(value.getCompanyBank());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCurrencyId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCurrencyId());
        }
        if (value.getLastBalanceAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLastBalanceAmount());
        }
        if (value.getLastBalanceAmountBase() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLastBalanceAmountBase());
        }
        if (value.isActive() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isActive() ? 1 : 0);
        }
        final String _tmp9 = value.getDetails() == null ? null : __dashboardTypeConvertor.fromBankAccountDetailToString(value.getDetails());
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp9);
        }
        final String _tmp10 = __dashboardTypeConvertor.fromBankAccountFileToString(value.getFile());
        if (_tmp10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp10);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        // The 12th parameter repeats the key for WHERE. The row holding that same primaryKeyId is
        // overwritten, and the key itself stays unchanged.
        stmt.bindLong(12, value.getPrimaryKeyId());
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every account row.
        final String _query = "DELETE FROM bank_account_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertBankAccount(final List<DBCompanyBankAccount> bankAccounts,
      Continuation<? super Unit> continuation) {
    // Suspends while the callable runs on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list commits together. If any element throws, endTransaction runs without
        // setTransactionSuccessful and every earlier row of the batch is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBCompanyBankAccount.insert(bankAccounts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateBankAccount(final List<DBCompanyBankAccount> bankAccounts,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows returned here is discarded.
          __updateAdapterOfDBCompanyBankAccount.handleMultiple(bankAccounts);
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
      public Unit call() throws Exception {
        // Acquired before the transaction and released after it ends, in finally, so the shared
        // statement is returned even if the delete throws.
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
  public Object getBankAccountData(final Continuation<? super List<DBCompanyBankAccount>> continuation) {
    // Reads the full table with no ordering and no arguments.
    final String _sql = "SELECT * FROM bank_account_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the caller's coroutine aborts the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBCompanyBankAccount>>() {
      @Override
      public List<DBCompanyBankAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once by name. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfPrimaryKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKeyId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyBank = CursorUtil.getColumnIndexOrThrow(_cursor, "companyBank");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
          final int _cursorIndexOfLastBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBalanceAmount");
          final int _cursorIndexOfLastBalanceAmountBase = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBalanceAmountBase");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Pre-sized to the row count. No rows gives an empty list.
          final List<DBCompanyBankAccount> _result = new ArrayList<DBCompanyBankAccount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Read without an isNull check, matching the primitive binding on insert.
            final int _tmpPrimaryKeyId = _cursor.getInt(_cursorIndexOfPrimaryKeyId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCompanyBank)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCompanyBank);
            }
            // A NULL company bank stays null without reaching the converter. Only stored text is
            // parsed.
            final CompanyBankModel _tmpCompanyBank = _tmp_3 == null ? null : __dashboardTypeConvertor.fromStringToCompanyBankModel(_tmp_3);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpCurrencyId;
            if (_cursor.isNull(_cursorIndexOfCurrencyId)) {
              _tmpCurrencyId = null;
            } else {
              _tmpCurrencyId = _cursor.getInt(_cursorIndexOfCurrencyId);
            }
            final Double _tmpLastBalanceAmount;
            if (_cursor.isNull(_cursorIndexOfLastBalanceAmount)) {
              _tmpLastBalanceAmount = null;
            } else {
              // getDouble mirrors bindDouble, so a balance of 1250.75 reads back as 1250.75.
              _tmpLastBalanceAmount = _cursor.getDouble(_cursorIndexOfLastBalanceAmount);
            }
            final Double _tmpLastBalanceAmountBase;
            if (_cursor.isNull(_cursorIndexOfLastBalanceAmountBase)) {
              _tmpLastBalanceAmountBase = null;
            } else {
              _tmpLastBalanceAmountBase = _cursor.getDouble(_cursorIndexOfLastBalanceAmountBase);
            }
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // Non-zero means active: 1 gives true, 0 gives false and NULL gives null.
            final Boolean _tmpIsActive = _tmp_8 == null ? null : _tmp_8 != 0;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfDetails);
            }
            // The same null guard applies to details.
            final CompanyBankAccountDetailItem _tmpDetails = _tmp_9 == null ? null : __dashboardTypeConvertor.fromStringToBankAccountDetail(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfFile);
            }
            // The file converter runs even when the column is NULL, so whatever it returns for
            // null becomes the file.
            final BankAccountFile _tmpFile = __dashboardTypeConvertor.fromStringToBankAccountFile(_tmp_10);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Arguments follow the table's column order, starting with primaryKeyId.
            _result.add(new DBCompanyBankAccount(_tmpPrimaryKeyId,_tmpId,_tmpCompanyBank,_tmpName,_tmpCurrencyId,_tmpLastBalanceAmount,_tmpLastBalanceAmountBase,_tmpIsActive,_tmpDetails,_tmpFile,_tmpDescription));
          }
          return _result;
        } finally {
          // Always closes the cursor and releases the pooled query, including when a converter
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because the converter is this DAO's own field, not supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
