/*
 * Stores and loads business trip document items in business_trip_document_table through Room, and
 * can also list only the documents whose entityId matches a given value. The constructor prepares
 * an insert-or-replace adapter, an update adapter matched on id and a shared delete-all statement.
 * Each method hands a Callable to CoroutinesRoom.execute, which resumes the caller's continuation
 * with the result. Writes commit or roll back a whole list as one transaction. Both reads rebuild
 * rows the same way: the files text becomes a FileSimpleModel list through the shared converter,
 * and the integer isActive column becomes a nullable Boolean.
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
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripDocumentListItem;
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method takes a Kotlin Continuation and returns Object, which holds either the result or
 * the suspension marker produced by CoroutinesRoom.execute.
 */
public final class DBBusinessTripDocumentDAO_Impl implements DBBusinessTripDocumentDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBBusinessTripDocumentListItem> __insertionAdapterOfDBBusinessTripDocumentListItem;

  /**
   * One converter is shared by the insert, update and read paths. The string that
   * fromFileSimpleItemListToString writes must therefore be one that
   * fromStringToFileSimpleItemList can parse back.
   */
  private final BusinessTripTypeConvertor __businessTripTypeConvertor = new BusinessTripTypeConvertor();

  private final EntityDeletionOrUpdateAdapter<DBBusinessTripDocumentListItem> __updateAdapterOfDBBusinessTripDocumentListItem;

  /**
   * A compiled DELETE reused by remove. acquire and release are paired around each use so the next
   * call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DBBusinessTripDocumentDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBusinessTripDocumentListItem = new EntityInsertionAdapter<DBBusinessTripDocumentListItem>(__db) {
      @Override
      public String createQuery() {
        // Eight columns and eight placeholders, filled by 1-based position in bind, so this column
        // order and the bind indexes must change together. OR REPLACE makes a row that collides on
        // a unique or primary key replace the existing row instead of failing.
        return "INSERT OR REPLACE INTO `business_trip_document_table` (`id`,`entityId`,`actionDate`,`files`,`isActive`,`title`,`description`,`tags`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBBusinessTripDocumentListItem value) {
        // Null strings are bound as SQL NULL, because bindString does not accept a null value.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getEntityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEntityId());
        }
        if (value.getActionDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getActionDate());
        }
        // The file list is stored as one text column in the converter's string form. A null result
        // from the converter is written as NULL.
        final String _tmp = __businessTripTypeConvertor.fromFileSimpleItemListToString(value.getFiles());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // SQLite has no boolean type, so the nullable Boolean is stored as an integer. Example:
        // true becomes 1, false becomes 0, and null stays NULL instead of defaulting to false.
        final Integer _tmp_1;
        if (value.isActive() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isActive() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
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
        if (value.getTags() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTags());
        }
      }
    };
    this.__updateAdapterOfDBBusinessTripDocumentListItem = new EntityDeletionOrUpdateAdapter<DBBusinessTripDocumentListItem>(__db) {
      @Override
      public String createQuery() {
        // All eight columns are rewritten, and a ninth placeholder in the WHERE clause carries the
        // item's own id. OR ABORT makes a constraint violation throw, which leaves the surrounding
        // transaction uncommitted.
        return "UPDATE OR ABORT `business_trip_document_table` SET `id` = ?,`entityId` = ?,`actionDate` = ?,`files` = ?,`isActive` = ?,`title` = ?,`description` = ?,`tags` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBBusinessTripDocumentListItem value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getEntityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEntityId());
        }
        if (value.getActionDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getActionDate());
        }
        final String _tmp = __businessTripTypeConvertor.fromFileSimpleItemListToString(value.getFiles());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.isActive() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isActive() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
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
        if (value.getTags() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTags());
        }
        // Example: if id is null, WHERE id = NULL is never true in SQL, so that item changes no
        // row and raises no error.
        if (value.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM business_trip_document_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertBusinessTripDocument(final List<DBBusinessTripDocumentListItem> list,
      Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction dispatcher. The explicit begin,
    // set-successful and end calls inside decide whether the work commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A throw during insert skips setTransactionSuccessful, so endTransaction rolls back every
        // row of the list. An empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBBusinessTripDocumentListItem.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateBusinessTripDocument(final List<DBBusinessTripDocumentListItem> list,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is matched by id. Unmatched items are skipped, and the count of updated rows
          // from handleMultiple is dropped.
          __updateAdapterOfDBBusinessTripDocumentListItem.handleMultiple(list);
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
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it is returned for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        __db.beginTransaction();
        try {
          // The DELETE has no filter, so it removes the documents of every entity, not only one
          // entity's documents.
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
  public Object getBusinessTripDocumentData(
      Continuation<? super List<DBBusinessTripDocumentListItem>> continuation) {
    final String _sql = "SELECT * FROM business_trip_document_table";
    // A pooled query object with no bind arguments. It is released after the cursor is closed in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a read, so the block runs on the query dispatcher without a
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBBusinessTripDocumentListItem>>() {
      @Override
      public List<DBBusinessTripDocumentListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once before the loop, so the SELECT * column
          // order does not matter. A missing column throws instead of mapping the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actionDate");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          // The list is presized from the row count. No rows gives an empty list, never null.
          final List<DBBusinessTripDocumentListItem> _result = new ArrayList<DBBusinessTripDocumentListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBBusinessTripDocumentListItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpActionDate;
            if (_cursor.isNull(_cursorIndexOfActionDate)) {
              _tmpActionDate = null;
            } else {
              _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
            }
            final List<FileSimpleModel> _tmpFiles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFiles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFiles);
            }
            // A NULL files column yields a null list without calling the converter, so the
            // converter only ever parses non-null text here.
            _tmpFiles = _tmp == null ? null : __businessTripTypeConvertor.fromStringToFileSimpleItemList(_tmp);
            final Boolean _tmpIsActive;
            final Integer _tmp_1;
            // Decoding reverses the write path: a NULL column gives null. Any nonzero value gives
            // true, so a stored 1 or 2 reads as true and 0 reads as false.
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_1 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_1 != 0;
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
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            // Arguments are positional and must follow the entity constructor's parameter order.
            _item = new DBBusinessTripDocumentListItem(_tmpId,_tmpEntityId,_tmpActionDate,_tmpFiles,_tmpIsActive,_tmpTitle,_tmpDescription,_tmpTags);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if building a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getBusinessTripDocumentDataWithId(String entityId,
      Continuation<? super List<DBBusinessTripDocumentListItem>> continuation) {
    // Same mapping as the unfiltered read, limited to rows whose entityId equals the one bound
    // argument.
    final String _sql = "SELECT * FROM business_trip_document_table WHERE entityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: a null entityId binds NULL. Because entityId = NULL is never true in SQL, the call
    // returns an empty list rather than the documents that have no entity.
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The arguments are bound before the work is handed to CoroutinesRoom. The Callable runs later
    // on the query dispatcher, reading the already-filled statement.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBBusinessTripDocumentListItem>>() {
      @Override
      public List<DBBusinessTripDocumentListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name here as well, so this read does not depend on the
          // column order of the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actionDate");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final List<DBBusinessTripDocumentListItem> _result = new ArrayList<DBBusinessTripDocumentListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBBusinessTripDocumentListItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpActionDate;
            if (_cursor.isNull(_cursorIndexOfActionDate)) {
              _tmpActionDate = null;
            } else {
              _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
            }
            final List<FileSimpleModel> _tmpFiles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFiles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFiles);
            }
            // The null guard matches the unfiltered read: a NULL files column gives a null list
            // without calling the converter.
            _tmpFiles = _tmp == null ? null : __businessTripTypeConvertor.fromStringToFileSimpleItemList(_tmp);
            final Boolean _tmpIsActive;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // NULL stays null; any nonzero integer becomes true and 0 becomes false.
            if (_tmp_1 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_1 != 0;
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
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            // The row is built from positional arguments in the same order as in the unfiltered
            // read.
            _item = new DBBusinessTripDocumentListItem(_tmpId,_tmpEntityId,_tmpActionDate,_tmpFiles,_tmpIsActive,_tmpTitle,_tmpDescription,_tmpTags);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and the pooled statement, which holds the bound entityId, are freed on
          // success and on failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list: nothing has to be supplied from outside, because this DAO creates its
   * own converter instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
