/*
 * Request codes 101 to 106, each distinct, so a result callback can tell which started screen is
 * returning.
 */
package com.galdator.encouragequotes.Constant;

/**
 * Request codes of the screens started for a result.
 */
public class requestcode {
    public static final int requestcode_my_Fav_quotes = 101;
    public static final int requestcode_my_create_edit = 102;
    public static final int requestcode_new_create = 103;
    public static final int requestcode_my_create_change = 104;
    public static final int requestcode_open_gallery = 105;
    public static final int requestcode_open_category = 106;
}
