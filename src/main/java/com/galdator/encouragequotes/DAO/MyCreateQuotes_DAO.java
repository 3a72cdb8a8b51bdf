/*
 * Room access to the CreateMessage table as customquotes rows: read them all, insert while
 * replacing any row with a conflicting key, delete one, update while ignoring conflicts, or clear
 * the table.
 */
package com.galdator.encouragequotes.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galdator.encouragequotes.model.customquotes;

import java.util.List;

@Dao
public interface MyCreateQuotes_DAO {
    @Query("SELECT * FROM CreateMessage")
    List<customquotes> getMyCreateQuotes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertQuotes(customquotes quotes);

    @Delete
    void deleteQuotes(customquotes quotes);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void updateQuotes(customquotes quotes);

    @Query("DELETE FROM CreateMessage")
    void deleteAllQuotes();
}
