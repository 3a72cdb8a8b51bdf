/*
 * Gives the whole app one lazily built Room database and fills it with the quotes read from the
 * tab-separated asset in the same pass that creates it. getAppDatabase builds the instance on the
 * first call and registers a creation callback. Room runs that callback once, when the database
 * file is new. insertBundledQuotes then inserts Category, Tag, Author, Content and Library rows in
 * that order, so each row can carry the ids of the rows it points to. AppDatabase_Impl implements
 * the two DAO accessors.
 */
package com.galdator.encouragequotes;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galdator.encouragequotes.DAO.Content_DAO;
import com.galdator.encouragequotes.DAO.MyCreateQuotes_DAO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's one database. Screens query it on the main thread. The bundled quotes are read from
 * assets/quotes.txt when the database is first created.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase INSTANCE;

    public abstract Content_DAO content_dao();

    public abstract MyCreateQuotes_DAO quotes_dao();

    public static AppDatabase getAppDatabase(Context context) {
        // The first call builds and caches the instance; later calls return it whatever context
        // they pass.
        if (INSTANCE == null) {
            // The application context is used rather than the caller's, so the cached instance and
            // the callback hold no reference to the calling screen.
            final Context application = context.getApplicationContext();
            INSTANCE = Room.databaseBuilder(application, AppDatabase.class, "encourage_quotes.db")
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            // This callback fires only when the database file is first created, so
                            // the quotes are inserted once and not on every open.
                            insertBundledQuotes(application, db);
                        }
                    })
                    .build();
        }
        return INSTANCE;
    }

    /**
     * Each line of assets/quotes.txt holds a category, an author and a quote, separated by tabs.
     * Every category gets one tag, and every quote a Library row under its category's tag.
     */
    private static void insertBundledQuotes(Context context, SupportSQLiteDatabase db) {
        // Each map sends a category or author name already seen to the row id its insert returned,
        // so repeated names reuse one row. For example, three lines by the same author insert one
        // Author row, and all three Content rows get its id.
        Map<String, Long> tagIds = new HashMap<>();
        Map<String, Long> authorIds = new HashMap<>();
        // A failure to open or read the asset is rethrown below as an IllegalStateException, which
        // propagates out of onCreate.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("quotes.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Fields 0, 1 and 2 are category, author and quote. A line with fewer than three
                // tab-separated fields, an empty line included, throws
                // ArrayIndexOutOfBoundsException.
                String[] fields = line.split("\t");
                if (!tagIds.containsKey(fields[0])) {
                    ContentValues category = new ContentValues();
                    category.put("categoryName", fields[0]);
                    ContentValues tag = new ContentValues();
                    tag.put("tagName", fields[0]);
                    // The Category row is inserted first so its returned id can become the tag's
                    // categoryId; the category and its tag share the same name.
                    tag.put("categoryId", db.insert("Category", SQLiteDatabase.CONFLICT_ABORT, category));
                    tagIds.put(fields[0], db.insert("Tag", SQLiteDatabase.CONFLICT_ABORT, tag));
                }
                if (!authorIds.containsKey(fields[1])) {
                    ContentValues author = new ContentValues();
                    author.put("authorName", fields[1]);
                    authorIds.put(fields[1], db.insert("Author", SQLiteDatabase.CONFLICT_ABORT, author));
                }
                ContentValues content = new ContentValues();
                content.put("authorId", authorIds.get(fields[1]));
                content.put("content", fields[2]);
                ContentValues library = new ContentValues();
                library.put("tagId", tagIds.get(fields[0]));
                // The Content insert returns the new contentId, and the Library row uses it to
                // link the quote to its category's tag.
                library.put("contentId", db.insert("Content", SQLiteDatabase.CONFLICT_ABORT, content));
                db.insert("Library", SQLiteDatabase.CONFLICT_ABORT, library);
            }
        } catch (IOException e) {
            throw new IllegalStateException("The bundled quotes could not be read", e);
        }
    }
}
