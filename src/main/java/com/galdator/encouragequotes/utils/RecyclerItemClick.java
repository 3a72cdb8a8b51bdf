package com.galdator.encouragequotes.utils;

/**
 * Click callback of the background image lists; tag names the list the click came from.
 */
public interface RecyclerItemClick {
    void itemClicks(int position, String tag);
}
