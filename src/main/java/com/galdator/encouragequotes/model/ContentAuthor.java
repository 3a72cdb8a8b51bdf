/*
 * Pairs a whole Content row with the name from the Author row its authorId points to, so one
 * object carries a quote and its author.
 */
package com.galdator.encouragequotes.model;

/**
 * A quote with its author's name.
 */
public class ContentAuthor {
    private Content content;
    private String authorName;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
}
