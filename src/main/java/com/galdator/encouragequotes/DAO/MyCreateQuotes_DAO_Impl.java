/*
 * Reads and writes the customquotes table for Room through statements built once in the
 * constructor: an insert-or-replace, a delete and an update keyed on id, and a delete of every
 * row. Each write method runs its statement inside a transaction and marks it successful only
 * after the statement returns, so a throw rolls the change back. The read method runs a full-table
 * select and turns each row into a new customquotes, copying the four string columns through its
 * setters.
 */
package com.galdator.encouragequotes.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galdator.encouragequotes.model.customquotes;

import java.util.ArrayList;
import java.util.List;

public final class MyCreateQuotes_DAO_Impl implements MyCreateQuotes_DAO {
  /**
   * The database that every adapter and statement below is compiled against, and whose
   * transactions wrap each call.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<customquotes> __insertionAdapterOfcustomquotes;

  private final EntityDeletionOrUpdateAdapter<customquotes> __deletionAdapterOfcustomquotes;

  private final EntityDeletionOrUpdateAdapter<customquotes> __updateAdapterOfcustomquotes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuotes;

  public MyCreateQuotes_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfcustomquotes = new EntityInsertionAdapter<customquotes>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE, as the interface's REPLACE strategy asks: a row with the same id is
        // overwritten instead of the insert failing.
        return "INSERT OR REPLACE INTO `customquotes` (`id`,`quotes`,`authorName`,`quotetime`) VALUES (?,?,?,?)";
      }

      // Binds the columns in the order id, quotes, authorName, quotetime, matching the four
      // placeholders; a null field binds SQL NULL instead of throwing.
      @Override
      public void bind(SupportSQLiteStatement stmt, customquotes value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMy_quotes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMy_quotes());
        }
        if (value.getMy_quotes_author() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMy_quotes_author());
        }
        if (value.getMy_quotes_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMy_quotes_time());
        }
      }
    };
    this.__deletionAdapterOfcustomquotes = new EntityDeletionOrUpdateAdapter<customquotes>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `customquotes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, customquotes value) {
        // A null id binds NULL, and because `id = NULL` is never true in SQL, such a delete
        // removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfcustomquotes = new EntityDeletionOrUpdateAdapter<customquotes>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and undo its change; the
        // caller's transaction then ends without being marked successful.
        return "UPDATE OR ABORT `customquotes` SET `id` = ?,`quotes` = ?,`authorName` = ?,`quotetime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, customquotes value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMy_quotes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMy_quotes());
        }
        if (value.getMy_quotes_author() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMy_quotes_author());
        }
        if (value.getMy_quotes_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMy_quotes_time());
        }
        // The id is bound a second time for the WHERE placeholder; since SET uses the same value,
        // the key itself never changes, and a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    // Compiled once and shared, so each call must acquire it and later release it for reuse.
    this.__preparedStmtOfDeleteAllQuotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from customquotes";
        return _query;
      }
    };
  }

  @Override
  public void insertQuotes(final customquotes customquotes) {
    // Room's check that no suspending transaction is open on this thread; the begin/successful/end
    // sequence then commits only if the insert returned normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfcustomquotes.insert(customquotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuotes(final customquotes customquotes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here, so deleting a quote that
      // is not stored passes silently.
      __deletionAdapterOfcustomquotes.handle(customquotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuotes(final customquotes customquotes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A quote whose id is not in the table updates zero rows without any error.
      __updateAdapterOfcustomquotes.handle(customquotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllQuotes() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuotes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllQuotes.release(_stmt);
    }
  }

  @Override
  public List<customquotes> getMyCreateQuotes() {
    final String _sql = "select * from customquotes";
    // The query has no placeholders, so zero bind arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMyQuotes = CursorUtil.getColumnIndexOrThrow(_cursor, "quotes");
      final int _cursorIndexOfMyQuotesAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfMyQuotesTime = CursorUtil.getColumnIndexOrThrow(_cursor, "quotetime");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<customquotes> _result = new ArrayList<customquotes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final customquotes _item;
        _item = new customquotes();
        final String _tmpId;
        // getString returns null for a NULL column, so every field of the item may be null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMy_quotes;
        _tmpMy_quotes = _cursor.getString(_cursorIndexOfMyQuotes);
        _item.setMy_quotes(_tmpMy_quotes);
        final String _tmpMy_quotes_author;
        _tmpMy_quotes_author = _cursor.getString(_cursorIndexOfMyQuotesAuthor);
        _item.setMy_quotes_author(_tmpMy_quotes_author);
        final String _tmpMy_quotes_time;
        _tmpMy_quotes_time = _cursor.getString(_cursorIndexOfMyQuotesTime);
        _item.setMy_quotes_time(_tmpMy_quotes_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool even if building the list
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
