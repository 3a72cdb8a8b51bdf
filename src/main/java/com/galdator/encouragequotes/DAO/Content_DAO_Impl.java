/*
 * Runs each Content_DAO query against a RoomDatabase and copies the cursor rows into model
 * objects. Every read follows one pattern: acquire a pooled RoomSQLiteQuery, bind any argument,
 * open a cursor, look up column indexes by name, build one object per row, and finally close the
 * cursor and release the query. The one write, updateFav, reuses a single shared compiled
 * statement inside a transaction. Left-joined rows can have all content columns null; the readers
 * then attach a null Content rather than an empty one.
 */
package com.galdator.encouragequotes.DAO;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galdator.encouragequotes.model.Author;
import com.galdator.encouragequotes.model.Category;
import com.galdator.encouragequotes.model.CategoryContent;
import com.galdator.encouragequotes.model.Content;
import com.galdator.encouragequotes.model.ContentAuthor;

import java.util.ArrayList;
import java.util.List;

public final class Content_DAO_Impl implements Content_DAO {
  /**
   * Database that every query and transaction in this class runs against; it is set once in the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Compiled UPDATE reused across updateFav calls so the SQL is not prepared again each time;
   * every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFav;

  public Content_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL: the first placeholder is the favorite flag and the second the
    // contentId, matching bind indexes 1 and 2 in updateFav.
    this.__preparedStmtOfUpdateFav = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update content\n"
                + "    set isFavorite  = ?\n"
                + "    where contentId = ?";
        return _query;
      }
    };
  }

  @Override
  public int updateFav(int contentID, boolean isfavorite) {
    // Room check that rejects this blocking call while a suspending transaction is active on the
    // database.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFav.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is written as 1 or 0; contentListFav and
    // contentListByFav select rows with isFavorite = 1.
    final int _tmp = isfavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentID);
    // setTransactionSuccessful is reached only if executeUpdateDelete does not throw, so a failed
    // update is rolled back when endTransaction runs.
    __db.beginTransaction();
    try {
      // Number of rows changed: 0 when no content has that id, 1 when one row matches.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Runs in finally, so the statement is handed back for the next call even when the update
      // throws.
      __preparedStmtOfUpdateFav.release(_stmt);
    }
  }

  /**
   * Inner join of Content with Author: a content row whose authorId matches no author is dropped,
   * and each matching pair gives one ContentAuthor.
   */
  @Override
  public List<ContentAuthor> contentList() {
    final String _sql = "SELECT content.*,Author.authorName FROM Content join Author where Content.authorId = Author.authorId ";
    // The second argument is the number of bind arguments, which is zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookup by name throws if a column is missing, so the SELECT must keep content.* and
      // authorName; the countRead column feeds setIsCount.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countRead");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      // Sizing the list from the row count avoids regrowth while rows are added.
      final List<ContentAuthor> _result = new ArrayList<ContentAuthor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Content _item_1;
        final boolean _tmpCondition_1;
        // A Content is built unless all five content columns are null, which is how a left-joined
        // row without content appears; a row with only some nulls still becomes a Content, filled
        // with whatever the cursor getters return for those columns.
        _tmpCondition_1 = !(_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfIsCount));
        if (_tmpCondition_1) {
          _item_1 = new Content();
          final int _tmpContentId;
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
          _item_1.setContentId(_tmpContentId);
          final int _tmpAuthorId;
          _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
          _item_1.setAuthorId(_tmpAuthorId);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          _item_1.setContent(_tmpContent);
          final int _tmpIsFavorite;
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
          _item_1.setIsFavorite(_tmpIsFavorite);
          final int _tmpIsCount;
          _tmpIsCount = _cursor.getInt(_cursorIndexOfIsCount);
          _item_1.setIsCount(_tmpIsCount);
        } else {
          _item_1 = null;
        }
        // The wrapper always gets authorName, even when its Content is null.
        final ContentAuthor _item = new ContentAuthor();
        final String _tmpAuthorName;
        _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        _item.setAuthorName(_tmpAuthorName);
        _item.setContent(_item_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally, so an exception while reading rows leaks
      // neither.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Starts from Tag and left-joins Library, content and Author, then keeps rows whose categoryId
   * equals id. Each tag-content link gives one row, so a quote linked from two tags in the
   * category is returned twice, and a tag with no Library row gives one entry with null Content
   * and null authorName.
   */
  @Override
  public List<ContentAuthor> contentListByJoin(int id) {
    final String _sql = "select content.*,Author.authorName from Tag \n"
            + "left join Library on Library.tagId = Tag.tagId\n"
            + "left join content on content.contentid = library.contentId\n"
            + "left join Author on Author.authorId = content.authorId\n"
            + "where categoryId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fills the single ? with id at index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countRead");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final List<ContentAuthor> _result = new ArrayList<ContentAuthor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Content _item_1;
        final boolean _tmpCondition_1;
        // This all-null test matters for this query, because a tag with no linked content
        // left-joins to nulls in every content column.
        _tmpCondition_1 = !(_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfIsCount));
        if (_tmpCondition_1) {
          _item_1 = new Content();
          final int _tmpContentId;
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
          _item_1.setContentId(_tmpContentId);
          final int _tmpAuthorId;
          _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
          _item_1.setAuthorId(_tmpAuthorId);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          _item_1.setContent(_tmpContent);
          final int _tmpIsFavorite;
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
          _item_1.setIsFavorite(_tmpIsFavorite);
          final int _tmpIsCount;
          _tmpIsCount = _cursor.getInt(_cursorIndexOfIsCount);
          _item_1.setIsCount(_tmpIsCount);
        } else {
          _item_1 = null;
        }
        final ContentAuthor _item = new ContentAuthor();
        final String _tmpAuthorName;
        _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        _item.setAuthorName(_tmpAuthorName);
        _item.setContent(_item_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same joins without a filter, shuffles the rows with random() and keeps the first.
   * Each row is equally likely, so a quote linked from more tags is picked more often: quote A
   * with 3 tags against quote B with 1 gives 3/4 against 1/4. A tag with no content can also be
   * picked, which gives a wrapper whose Content is null.
   */
  @Override
  public ContentAuthor getMessageofDay() {
    final String _sql = "select content.*,Author.authorName from Tag\n"
            + "    left join Library on Library.tagId = Tag.tagId\n"
            + "    left join content on content.contentid = library.contentId\n"
            + "    left join Author on Author.authorId = content.authorId\n"
            + "    order by random() LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countRead");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final ContentAuthor _result;
      // moveToFirst fails when the joins produce no rows, for example when Tag is empty; the
      // method then returns null rather than an empty wrapper, so callers must check for it.
      if(_cursor.moveToFirst()) {
        final Content _item_1;
        final boolean _tmpCondition_1;
        _tmpCondition_1 = !(_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfIsCount));
        if (_tmpCondition_1) {
          _item_1 = new Content();
          final int _tmpContentId;
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
          _item_1.setContentId(_tmpContentId);
          final int _tmpAuthorId;
          _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
          _item_1.setAuthorId(_tmpAuthorId);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          _item_1.setContent(_tmpContent);
          final int _tmpIsFavorite;
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
          _item_1.setIsFavorite(_tmpIsFavorite);
          final int _tmpIsCount;
          _tmpIsCount = _cursor.getInt(_cursorIndexOfIsCount);
          _item_1.setIsCount(_tmpIsCount);
        } else {
          _item_1 = null;
        }
        _result = new ContentAuthor();
        final String _tmpAuthorName;
        _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        _result.setAuthorName(_tmpAuthorName);
        _result.setContent(_item_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The WHERE on content.contentId drops rows without content, because NULL never equals the bound
   * id. The rows left are the same content repeated once per tag that links it, so random() only
   * chooses among identical copies. For example, id 7 linked from tags 2 and 5 gives two equal
   * rows and either one is returned; an id that no Library row links returns null.
   */
  @Override
  public ContentAuthor getMessageofDayByID(int messageid) {
    final String _sql = "select content.*,Author.authorName from Tag\n"
            + "    left join Library on Library.tagId = Tag.tagId\n"
            + "    left join content on content.contentid = library.contentId\n"
            + "    left join Author on Author.authorId = content.authorId\n"
            + "      where content.contentId = ?"
            + "    order by random() LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds messageid to the only placeholder.
    _statement.bindLong(_argIndex, messageid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countRead");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final ContentAuthor _result;
      // No row means no match, and the method returns null.
      if(_cursor.moveToFirst()) {
        final Content _item_1;
        final boolean _tmpCondition_1;
        _tmpCondition_1 = !(_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfIsCount));
        if (_tmpCondition_1) {
          _item_1 = new Content();
          final int _tmpContentId;
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
          _item_1.setContentId(_tmpContentId);
          final int _tmpAuthorId;
          _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
          _item_1.setAuthorId(_tmpAuthorId);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          _item_1.setContent(_tmpContent);
          final int _tmpIsFavorite;
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
          _item_1.setIsFavorite(_tmpIsFavorite);
          final int _tmpIsCount;
          _tmpIsCount = _cursor.getInt(_cursorIndexOfIsCount);
          _item_1.setIsCount(_tmpIsCount);
        } else {
          _item_1 = null;
        }
        _result = new ContentAuthor();
        final String _tmpAuthorName;
        _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        _result.setAuthorName(_tmpAuthorName);
        _result.setContent(_item_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inner-joins Category to Tag and groups by categoryId, so there is one row for each category
   * that has at least one tag; categories without tags do not appear.
   */
  @Override
  public List<CategoryTag> categoryTagList() {
    final String _sql = "SELECT Category.*,Tag.tagName FROM Category join Tag where Category.categoryId == Tag.categoryId GROUP BY Category.categoryId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the category columns are looked up, so each CategoryTag receives just its Category.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final List<CategoryTag> _result = new ArrayList<CategoryTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item_1;
        final boolean _tmpCondition_1;
        // The Category is left null only when both its id and name are null.
        _tmpCondition_1 = !(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName));
        if (_tmpCondition_1) {
          _item_1 = new Category();
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          _item_1.setCategoryId(_tmpCategoryId);
          final String _tmpCategory_name;
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          _item_1.setCategory_name(_tmpCategory_name);
        } else {
          _item_1 = null;
        }
        final CategoryTag _item = new CategoryTag();
        _item.setCategory(_item_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one Author per row with no null check; the fields take whatever getInt and getString
   * return.
   */
  @Override
  public List<Author> authorList() {
    final String _sql = "SELECT * FROM Author";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final List<Author> _result = new ArrayList<Author>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Author _item;
        _item = new Author();
        final int _tmpAuthorId;
        _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        _item.setAuthorId(_tmpAuthorId);
        final String _tmpAuthorName;
        _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        _item.setAuthorName(_tmpAuthorName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Favorites reached through Tag and Library. The isFavorite = 1 filter also removes rows without
   * content. A favorite appears once per tag that links it, and a favorite that no Library row
   * links is not returned.
   */
  @Override
  public List<ContentAuthor> contentListByFav() {
    final String _sql = "select content.*,Author.authorName from Tag \n"
            + "left join Library on Library.tagId = Tag.tagId\n"
            + "left join content on content.contentid = library.contentId\n"
            + "left join Author on Author.authorId = content.authorId\n"
            + "where isFavorite = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countRead");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final List<ContentAuthor> _result = new ArrayList<ContentAuthor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Content _item_1;
        final boolean _tmpCondition_1;
        _tmpCondition_1 = !(_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfIsCount));
        if (_tmpCondition_1) {
          _item_1 = new Content();
          final int _tmpContentId;
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
          _item_1.setContentId(_tmpContentId);
          final int _tmpAuthorId;
          _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
          _item_1.setAuthorId(_tmpAuthorId);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          _item_1.setContent(_tmpContent);
          final int _tmpIsFavorite;
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
          _item_1.setIsFavorite(_tmpIsFavorite);
          final int _tmpIsCount;
          _tmpIsCount = _cursor.getInt(_cursorIndexOfIsCount);
          _item_1.setIsCount(_tmpIsCount);
        } else {
          _item_1 = null;
        }
        final ContentAuthor _item = new ContentAuthor();
        final String _tmpAuthorName;
        _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        _item.setAuthorName(_tmpAuthorName);
        _item.setContent(_item_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Direct join of content and Author: each favorite whose author exists appears exactly once,
   * whatever its tags.
   */
  @Override
  public List<ContentAuthor> contentListFav() {
    final String _sql = "select content.*,Author.authorName from Content \n"
            + "join Author on Author.authorId = content.authorId\n"
            + "where isFavorite = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countRead");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final List<ContentAuthor> _result = new ArrayList<ContentAuthor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Content _item_1;
        final boolean _tmpCondition_1;
        _tmpCondition_1 = !(_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfIsCount));
        if (_tmpCondition_1) {
          _item_1 = new Content();
          final int _tmpContentId;
          _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
          _item_1.setContentId(_tmpContentId);
          final int _tmpAuthorId;
          _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
          _item_1.setAuthorId(_tmpAuthorId);
          final String _tmpContent;
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
          _item_1.setContent(_tmpContent);
          final int _tmpIsFavorite;
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
          _item_1.setIsFavorite(_tmpIsFavorite);
          final int _tmpIsCount;
          _tmpIsCount = _cursor.getInt(_cursorIndexOfIsCount);
          _item_1.setIsCount(_tmpIsCount);
        } else {
          _item_1 = null;
        }
        final ContentAuthor _item = new ContentAuthor();
        final String _tmpAuthorName;
        _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        _item.setAuthorName(_tmpAuthorName);
        _item.setContent(_item_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every category, including those with no tags, unlike categoryTagList.
   */
  @Override
  public List<Category> getCategory() {
    final String _sql = "SELECT * FROM Category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The comma joins and the WHERE equalities act as inner joins across Library, content, Tag and
   * Category. GROUP BY then reduces this to one row per category, whose content text comes from
   * one row of that category's group; no ORDER BY chooses which.
   */
  @Override
  public List<CategoryContent> categoryContentList() {
    final String _sql = "select content.content,Category.categoryId,Category.categoryName from Library INNER join content,Tag,Category WHERE Library.contentId = content.contentId And Tag.tagId = Library.tagId And tag.categoryId = Category.categoryId Group By Category.categoryId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final List<CategoryContent> _result = new ArrayList<CategoryContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item_1;
        final boolean _tmpCondition_1;
        // The Category is built unless both of its columns are null; the content string is set on
        // the wrapper separately, so it is kept even when the Category is null.
        _tmpCondition_1 = !(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName));
        if (_tmpCondition_1) {
          _item_1 = new Category();
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          _item_1.setCategoryId(_tmpCategoryId);
          final String _tmpCategory_name;
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          _item_1.setCategory_name(_tmpCategory_name);
        } else {
          _item_1 = null;
        }
        final CategoryContent _item = new CategoryContent();
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        _item.setCategory(_item_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
