/*
 * Reads and writes the user's display choices in the quotes_pref file. Each getter supplies a
 * default when nothing is stored: an empty background string, font index 0, white for both colour
 * forms, and category -1. Every instance opens the same file through MyApplication, so a value set
 * through one instance is seen by all. Each setter applies its change without waiting for the disk
 * write.
 */
package com.galdator.encouragequotes.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.galdator.encouragequotes.MyApplication;

/**
 * The user's choices: background, font, quote colour and category.
 */
public class PrefrenceUtil {
    /**
     * Set when the object is built, so creating one before MyApplication.onCreate has run throws
     * NullPointerException.
     */
    private final SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("quotes_pref", Context.MODE_PRIVATE);

    /**
     * Empty means the bundled default.jpg; otherwise a string Glide loads.
     */
    public String getThemesBackgroundImage() {
        return preferences.getString("themes_background_image", "");
    }

    public void setThemesBackgroundImage(String image) {
        preferences.edit().putString("themes_background_image", image).apply();
    }

    /**
     * An index into font_item_list.
     */
    public int getThemesQuotesFont() {
        return preferences.getInt("themes_quotes_font", 0);
    }

    public void setThemesQuotesFont(int font) {
        preferences.edit().putInt("themes_quotes_font", font).apply();
    }

    public String getThemesCurrentColorSelected() {
        // The quote colour is stored twice, as this hex string and as the int below. Both default
        // to white, and setting one does not change the other.
        return preferences.getString("themes_current_color", "#ffffff");
    }

    public void setThemesCurrentColorSelected(String color) {
        preferences.edit().putString("themes_current_color", color).apply();
    }

    public int getThemesQuotesColor() {
        return preferences.getInt("themes_quotes_color", Color.WHITE);
    }

    public void setThemesQuotesColor(int color) {
        preferences.edit().putInt("themes_quotes_color", color).apply();
    }

    /**
     * -1 is "General": every quote.
     */
    public int getPrefCategoryID() {
        return preferences.getInt("category_id", -1);
    }

    public void setPrefCategoryID(int categoryId) {
        preferences.edit().putInt("category_id", categoryId).apply();
    }
}
