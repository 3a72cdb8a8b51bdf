package com.galdator.encouragequotes.DAO;

import com.galdator.encouragequotes.model.Category;

/**
 * A category that has at least one tag.
 */
public class CategoryTag {
    private Category category;

    public void setCategory(Category category) {
        this.category = category;
    }
}
