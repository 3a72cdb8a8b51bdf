/*
 * Declares the Room queries behind the quotes screens: quote lists with author names, filtered by
 * category or by the favorite flag, single random picks, category listings and one update of the
 * favorite flag. Content_DAO_Impl carries out each query and maps its rows. Queries that start
 * from Tag and use left joins can return rows that have no content at all.
 */
package com.galdator.encouragequotes.DAO;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.galdator.encouragequotes.model.Author;
import com.galdator.encouragequotes.model.Category;
import com.galdator.encouragequotes.model.CategoryContent;
import com.galdator.encouragequotes.model.ContentAuthor;

import java.util.List;

@Dao
public interface Content_DAO {
    @Transaction
    @Query("SELECT content.*,Author.authorName FROM Content join Author where Content.authorId = Author.authorId ")
    List<ContentAuthor> contentList();


    /**
     * Tag drives the join, so each tag in the category yields a row for each linked content, or a
     * single row with null content if it has none.
     */
    @Transaction
    @Query("select content.*,Author.authorName from Tag \n" +
            "left join Library on Library.tagId = Tag.tagId\n" +
            "left join content on content.contentid = library.contentId\n" +
            "left join Author on Author.authorId = content.authorId\n" +
            "where categoryId =:id")
    List<ContentAuthor> contentListByJoin(int id);


    /**
     * Sorting by random() and keeping one row returns a single pick, or null when the joins
     * produce no rows.
     */
    @Transaction
    @Query("select content.*,Author.authorName from Tag\n" +
            "    left join Library on Library.tagId = Tag.tagId\n" +
            "    left join content on content.contentid = library.contentId\n" +
            "    left join Author on Author.authorId = content.authorId\n" +
            "    order by random() LIMIT 0,1")
    ContentAuthor getMessageofDay();

    /**
     * The bound id keeps only rows for that content, so random() only chooses among its copies,
     * one per linking tag.
     */
    @Transaction
    @Query("select content.*,Author.authorName from Tag\n" +
            "    left join Library on Library.tagId = Tag.tagId\n" +
            "    left join content on content.contentid = library.contentId\n" +
            "    left join Author on Author.authorId = content.authorId\n" +
            "      where content.contentId = :messageid" +
            "    order by random() LIMIT 0,1")
    ContentAuthor getMessageofDayByID(int messageid);

    @Transaction
    @Query(value = "SELECT Category.*,Tag.tagName FROM Category join Tag where Category.categoryId == Tag.categoryId GROUP BY Category.categoryId")
    List<CategoryTag> categoryTagList();

    @Query(value = "SELECT * FROM Category")
    List<Category> getCategory();


    @Transaction
    @Query(value = "SELECT * FROM Author")
    List<Author> authorList();

    @Transaction
    @Query(value = "select content.content,Category.categoryId,Category.categoryName from Library INNER join content,Tag,Category WHERE Library.contentId = content.contentId And Tag.tagId = Library.tagId And tag.categoryId = Category.categoryId Group By Category.categoryId")
    List<CategoryContent> categoryContentList();


    /**
     * Returns how many rows were updated, so 0 means no content has that id.
     */
    @Query(value = "update content\n" +
            "    set isFavorite  = :isfavorite\n" +
            "    where contentId = :contentID")
    int updateFav(int contentID, boolean isfavorite);


    @Query(value = "select content.*,Author.authorName from Tag \n" +
            "left join Library on Library.tagId = Tag.tagId\n" +
            "left join content on content.contentid = library.contentId\n" +
            "left join Author on Author.authorId = content.authorId\n" +
            "where isFavorite = 1 ")
    List<ContentAuthor> contentListByFav();


    /**
     * This query does not pass through Tag, so each favorite appears once; in contentListByFav a
     * favorite appears once per tag that links it.
     */
    @Transaction
    @Query("select content.*,Author.authorName from Content \n" +
            "join Author on Author.authorId = content.authorId\n" +
            "where isFavorite = 1 ")
    List<ContentAuthor> contentListFav();
}
