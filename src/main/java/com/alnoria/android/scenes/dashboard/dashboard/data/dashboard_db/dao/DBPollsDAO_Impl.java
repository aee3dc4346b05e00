/*
 * Keeps polls and their options in polls_table through Room, with suspending insert, update,
 * remove-all and read-all calls. Each row holds a text id and two text columns produced by the
 * DashboardTypeConvertor field: one for the poll itself and one for its list of options. Inserts
 * replace conflicting rows, and updates match on id. Every write runs in its own transaction, so a
 * failing list leaves no partial result.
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

import com.alnoria.android.scenes.dashboard.dashboard.data.PollItem;
import com.alnoria.android.scenes.dashboard.dashboard.data.PollOptionItem;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardTypeConvertor;
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBPolls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBPollsDAO_Impl implements DBPollsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBPolls> __insertionAdapterOfDBPolls;

  private final EntityDeletionOrUpdateAdapter<DBPolls> __updateAdapterOfDBPolls;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  private final DashboardTypeConvertor __dashboardTypeConvertor = new DashboardTypeConvertor();

  public DBPollsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBPolls = new EntityInsertionAdapter<DBPolls>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in column order: id, poll, pollOptions. A conflict on a unique column
        // replaces the old row.
        return "INSERT OR REPLACE INTO `polls_table` (`id`,`poll`,`pollOptions`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBPolls value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The poll is converted even when null, whereas a null option list below skips the
        // converter and is stored as NULL.
        final String _tmp2 = __dashboardTypeConvertor.fromPollItemToString(value.getPoll());
        if (_tmp2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp2);
        }
        final String _tmp3 = value.getPollOptions() == null ? null : __dashboardTypeConvertor.fromPollOptionsToString(value.getPollOptions());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
      }
    };
    this.__updateAdapterOfDBPolls = new EntityDeletionOrUpdateAdapter<DBPolls>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: three SET values, then id again for WHERE. An element whose id
        // matches no row changes nothing.
        return "UPDATE OR REPLACE `polls_table` SET `id` = ?,`poll` = ?,`pollOptions` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBPolls value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp2 = __dashboardTypeConvertor.fromPollItemToString(value.getPoll());
        if (_tmp2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp2);
        }
        final String _tmp3 = value.getPollOptions() == null ? null : __dashboardTypeConvertor.fromPollOptionsToString(value.getPollOptions());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        // Because the entity's own id is reused for WHERE, an update cannot change the id itself.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every poll row.
        final String _query = "DELETE FROM polls_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertPolls(final List<DBPolls> absences,
      Continuation<? super Unit> continuation) {
    // Each element of the list is bound inside one transaction, so if the third of five throws,
    // none of the five is kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBPolls.insert(absences);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePolls(final List<DBPolls> absences,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded. A failure rolls back every element updated so
          // far.
          __updateAdapterOfDBPolls.handleMultiple(absences);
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
        // The shared statement is acquired outside the transaction and returned in finally after
        // the transaction ends.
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
  public Object getPollsData(final Continuation<? super List<DBPolls>> continuation) {
    // An unordered, unfiltered read of all polls.
    final String _sql = "SELECT * FROM polls_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag keeps the read outside a transaction, and the signal lets coroutine
    // cancellation stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBPolls>>() {
      @Override
      public List<DBPolls> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found once by name. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
          final int _cursorIndexOfPollOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "pollOptions");
          // An empty table gives an empty list.
          final List<DBPolls> _result = new ArrayList<DBPolls>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPoll);
            }
            // The poll converter runs on NULL too, so whatever it returns for null becomes the
            // poll.
            final PollItem _tmpPoll = __dashboardTypeConvertor.fromStringToPollItem(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPollOptions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPollOptions);
            }
            // A NULL options column stays null rather than becoming an empty list. Only stored
            // text is parsed.
            final List<PollOptionItem> _tmpPollOptions = _tmp_3 == null ? null : __dashboardTypeConvertor.fromStringToPollOptions(_tmp_3);
            _result.add(new DBPolls(_tmpId,_tmpPoll,_tmpPollOptions));
          }
          return _result;
        } finally {
          // Closes the cursor and releases the query whether reading succeeded or not.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because the converter lives in this DAO's own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
