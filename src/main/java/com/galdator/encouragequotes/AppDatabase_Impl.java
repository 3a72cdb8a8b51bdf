/*
 * Supplies the concrete Room database: the version 1 schema, the open helper that creates it,
 * change tracking over six tables, and DAO objects made on demand. createOpenHelper wraps a
 * RoomOpenHelper delegate. On a new file, createAllTables builds the tables first, and onCreate
 * then runs the callbacks registered by AppDatabase, so the bundled quotes go into tables that
 * already exist. onOpen records the open database and starts the invalidation tracker before any
 * registered onOpen callback runs. Each DAO getter creates its implementation at most once per
 * database instance.
 */
package com.galdator.encouragequotes;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galdator.encouragequotes.DAO.Content_DAO;
import com.galdator.encouragequotes.DAO.Content_DAO_Impl;
import com.galdator.encouragequotes.DAO.MyCreateQuotes_DAO;
import com.galdator.encouragequotes.DAO.MyCreateQuotes_DAO_Impl;

import java.util.HashMap;

/**
 * Room finds this class by name. Written by hand in the style of the DAO impls: it creates the
 * tables their SQL reads and writes, and hands out one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * One list serves dropAllTables, the invalidation tracker and clearAllTables, so a new table
   * must be added here as well as in createAllTables.
   */
  private static final String[] TABLES = {"Content", "Author", "Category", "Tag", "Library", "customquotes"};

  private volatile Content_DAO _content_DAO;

  private volatile MyCreateQuotes_DAO _myCreateQuotes_DAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room stores version 1 and the identity string given below in the database file and checks
    // them on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // isFavorite and countRead default to 0. The bundled-quote insert sets only authorId and
        // content, so every quote starts unfavoured and unread.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Content` (`contentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `authorId` INTEGER NOT NULL, `content` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT 0, `countRead` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Author` (`authorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `authorName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagName` TEXT, `categoryId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Library` (`libraryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL)");
        // The custom quote id is TEXT and not autoincremented, so each insert must supply its own
        // unique key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `customquotes` (`id` TEXT PRIMARY KEY NOT NULL, `quotes` TEXT, `authorName` TEXT, `quotetime` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // No foreign keys are declared, so the tables can be dropped in any order.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs once, in the transaction that created the tables: the bundled quotes go in here.
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Records the open database in RoomDatabase and starts change tracking before any
        // registered onOpen callback runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, "encourage_quotes_v1");
    // The helper gets the name given to the builder and the Room callback, and the configuration's
    // factory makes the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty, and every table in TABLES is
    // watched for changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Every table is emptied inside one transaction, so if a delete fails part way the end of the
    // transaction leaves the data as it was.
    try {
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public Content_DAO content_dao() {
    // The fast path reads the volatile field without locking. The second null check, made under
    // the lock, stops two threads from each creating a DAO.
    if (_content_DAO != null) {
      return _content_DAO;
    }
    synchronized (this) {
      if (_content_DAO == null) {
        _content_DAO = new Content_DAO_Impl(this);
      }
      return _content_DAO;
    }
  }

  @Override
  public MyCreateQuotes_DAO quotes_dao() {
    // Same pattern as content_dao, locking on the same instance.
    if (_myCreateQuotes_DAO != null) {
      return _myCreateQuotes_DAO;
    }
    synchronized (this) {
      if (_myCreateQuotes_DAO == null) {
        _myCreateQuotes_DAO = new MyCreateQuotes_DAO_Impl(this);
      }
      return _myCreateQuotes_DAO;
    }
  }
}
