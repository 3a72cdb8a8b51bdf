/*
 * Keeps three values in one private preferences file and reads them back with defaults. The
 * rate-dialog flag is false and the quote-of-the-day id and day number are 0 when never set. Each
 * setter uses apply, which updates the in-memory values at once and writes them to disk in the
 * background, so a read straight after a set already sees the new value.
 */
package com.galdator.encouragequotes.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App state kept between starts: whether the rate dialog was shown, and the quote of the day with
 * the day it was picked.
 */
public class AppPref {
    /**
     * Both the getters and the setters open this one file.
     */
    private static final String PREF_NAME = "app_pref";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean IsRateUS(Context context) {
        return getPreferences(context).getBoolean("is_rate_us", false);
    }

    public static void setIsRateus(Context context, boolean isRateUs) {
        getPreferences(context).edit().putBoolean("is_rate_us", isRateUs).apply();
    }

    /**
     * The default 0 differs from any yyyyMMdd day number, so on a first launch the stored day
     * never matches today.
     */
    public static int getMessageDate(Context context) {
        return getPreferences(context).getInt("message_date", 0);
    }

    public static void setMessageDate(Context context, int date) {
        getPreferences(context).edit().putInt("message_date", date).apply();
    }

    public static int getMessageId(Context context) {
        return getPreferences(context).getInt("message_id", 0);
    }

    public static void setMessageId(Context context, int messageId) {
        getPreferences(context).edit().putInt("message_id", messageId).apply();
    }
}
