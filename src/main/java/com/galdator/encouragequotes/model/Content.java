/*
 * Holds one bundled quote row with a plain getter and setter for each column.
 */
package com.galdator.encouragequotes.model;

/**
 * A bundled quote (table Content). isFavorite is 1 for a favourite and 0 otherwise; isCount is
 * stored in the countRead column.
 */
public class Content {
    private int contentId;
    private int authorId;
    private String content;
    /**
     * Kept as an int rather than a boolean to match the INTEGER column, which holds 0 or 1.
     */
    private int isFavorite;
    /**
     * The read count; a new row starts at 0 through the column default.
     */
    private int isCount;

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsCount() {
        return isCount;
    }

    public void setIsCount(int isCount) {
        this.isCount = isCount;
    }
}
