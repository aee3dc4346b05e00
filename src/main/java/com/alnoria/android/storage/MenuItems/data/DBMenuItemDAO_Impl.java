/*
 * Saves, updates, clears and loads rows of menu_item_table through Room as suspending calls. Each
 * DBSideMenuItem maps to eight columns keyed for updates by priorityId, with its four flags stored
 * as 1 or 0 and turned back into booleans on read. The constructor prepares a replacing insert, a
 * replacing update and a delete of all rows on the shared handle. saveMenuItems writes a whole
 * list and updateUsers a single item, each in its own transaction, while getMenuItems maps every
 * row back into an item.
 */
package com.alnoria.android.storage.MenuItems.data;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's data access object for menu_item_table, written by hand in the form of the checked-in
 * DAO _Impl classes. Column names, bind positions and constructor arguments follow DBSideMenuItem.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DBMenuItemDAO_Impl implements DBMenuItemDAO {
  // Database handle that the adapters, the delete statement and every transaction below all share.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBSideMenuItem> __insertionAdapterOfDBSideMenuItem;

  // Binds one DBSideMenuItem into the priorityId-keyed update; only updateUsers uses it.
  private final EntityDeletionOrUpdateAdapter<DBSideMenuItem> __updateAdapterOfDBSideMenuItem;

  // A single compiled DELETE that remove acquires and releases on each call instead of compiling
  // the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBMenuItemDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBSideMenuItem = new EntityInsertionAdapter<DBSideMenuItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an item clashing with a stored row on a uniqueness constraint
        // overwrites that row, so saving the same list twice leaves one copy of each item.
        return "INSERT OR REPLACE INTO `menu_item_table` (`priorityId`,`isChecked`,`icon`,`title`,`count`,`isBottomTab`,`isVisible`,`isEditMode`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSideMenuItem value) {
        stmt.bindLong(1, value.getPriorityId());
        // Each boolean flag is stored as an integer, 1 for true and 0 for false; an item that is
        // checked and visible but neither a bottom tab nor in edit mode binds 1, 0, 1, 0 at
        // positions 2, 6, 7 and 8.
        stmt.bindLong(2, value.isChecked() ? 1 : 0);
        stmt.bindLong(3, value.getIcon());
        // Title is the only nullable field and binds SQL NULL when absent; icon and count are
        // always bound as numbers.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.isBottomTab() ? 1 : 0);
        stmt.bindLong(7, value.isVisible() ? 1 : 0);
        stmt.bindLong(8, value.isEditMode() ? 1 : 0);
      }
    };
    this.__updateAdapterOfDBSideMenuItem = new EntityDeletionOrUpdateAdapter<DBSideMenuItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE here lets an update that collides with another row on a uniqueness constraint
        // delete that row instead of failing.
        return "UPDATE OR REPLACE `menu_item_table` SET `priorityId` = ?,`isChecked` = ?,`icon` = ?,`title` = ?,`count` = ?,`isBottomTab` = ?,`isVisible` = ?,`isEditMode` = ? WHERE `priorityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSideMenuItem value) {
        stmt.bindLong(1, value.getPriorityId());
        stmt.bindLong(2, value.isChecked() ? 1 : 0);
        stmt.bindLong(3, value.getIcon());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.isBottomTab() ? 1 : 0);
        stmt.bindLong(7, value.isVisible() ? 1 : 0);
        stmt.bindLong(8, value.isEditMode() ? 1 : 0);
        // Position 9 repeats priorityId for the WHERE clause, so the row is located by the item's
        // own priorityId and that key is written back unchanged.
        stmt.bindLong(9, value.getPriorityId());
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_item_table";
        return _query;
      }
    };
  }

  @Override
  public Object saveMenuItems(final List<DBSideMenuItem> items, final Continuation<? super Unit> continuation) {
    // Suspends the caller and runs the callable on Room's executor; true tells Room the callable
    // works inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction; an exception on any item skips the
          // success mark and endTransaction rolls back every row written so far.
          __insertionAdapterOfDBSideMenuItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUsers(final DBSideMenuItem item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates just this one item; if no row has its priorityId, nothing changes and no error
          // is raised.
          __updateAdapterOfDBSideMenuItem.handle(item);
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
        // The outer try makes sure the statement goes back to the shared holder even when
        // beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        try {
          __db.beginTransaction();
          try {
            // No WHERE clause, so every menu row is removed; an empty table stays empty.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getMenuItems(final Continuation<? super List<DBSideMenuItem>> continuation) {
    final String _sql = "SELECT * FROM menu_item_table";
    // Zero bind arguments since the SQL has no placeholders; the pooled query is released in the
    // finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBSideMenuItem>>() {
      @Override
      public List<DBSideMenuItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name before the loop and throw if a column is
          // missing from the result.
          final int _cursorIndexOfPriorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityId");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsBottomTab = CursorUtil.getColumnIndexOrThrow(_cursor, "isBottomTab");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsEditMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditMode");
          final List<DBSideMenuItem> _result = new ArrayList<DBSideMenuItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpPriorityId = _cursor.getInt(_cursorIndexOfPriorityId);
            // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false, and
            // a stored 2 would also read as true.
            final boolean _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0;
            final int _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final String _tmpTitle;
            // getString is only called for a non-NULL title, so a missing title comes back as
            // null.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpIsBottomTab = _cursor.getInt(_cursorIndexOfIsBottomTab) != 0;
            final boolean _tmpIsVisible = _cursor.getInt(_cursorIndexOfIsVisible) != 0;
            final boolean _tmpIsEditMode = _cursor.getInt(_cursorIndexOfIsEditMode) != 0;
            // Arguments follow the constructor's order: priorityId, isChecked, icon, title, count,
            // isBottomTab, isVisible, isEditMode.
            _result.add(new DBSideMenuItem(_tmpPriorityId,_tmpIsChecked,_tmpIcon,_tmpTitle,_tmpCount,_tmpIsBottomTab,_tmpIsVisible,_tmpIsEditMode));
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to its pool both after a normal return and
          // when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field is bound and read as an integer, a string
    // or a 0/1 flag.
    return Collections.emptyList();
  }
}
