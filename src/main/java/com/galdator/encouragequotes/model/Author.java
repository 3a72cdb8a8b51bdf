/*
 * Holds an Author row's id and name, filled through its two setters.
 */
package com.galdator.encouragequotes.model;

/**
 * A row of the Author table.
 */
public class Author {
    private int authorId;
    private String authorName;

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
}
