package com.galdator.encouragequotes.model;

/**
 * A category with the text of one of its quotes.
 */
public class CategoryContent {
    private String content;
    private Category category;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
