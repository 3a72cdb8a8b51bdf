package com.galdator.encouragequotes.Interfaces;

/**
 * Delivers a list click: the content id first, then posion.
 */
public interface RecycleViewCallBackListener {

    /**
     * Method to get Click callback for a list item
     * @param clickedContentId
     *        This value is Id for Clicked content.
     */
    void onItemClicked(int clickedContentId,int posion);
}
