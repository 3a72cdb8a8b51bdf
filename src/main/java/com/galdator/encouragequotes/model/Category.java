/*
 * Holds one Category row: its id and the name kept in category_name.
 */
package com.galdator.encouragequotes.model;

/**
 * A row of the Category table; category_name is stored in the categoryName column.
 */
public class Category {
    private int categoryId;
    private String category_name;

    /**
     * The no-argument constructor lets row-reading code create an empty object and fill it through
     * the setters; the other constructor sets both fields at once.
     */
    public Category() {
    }

    public Category(int categoryId, String category_name) {
        this.categoryId = categoryId;
        this.category_name = category_name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
