package com.galdator.encouragequotes.Interfaces;

/**
 * Delivers a list click: the clicked view's id first, then the position.
 */
public interface RecycleViewCallBackListener {

    /**
     * Method to get Click callback for a list item
     * @param clickedViewId
     *        This value is the id of the clicked view.
     */
    void onItemClicked(int clickedViewId,int position);
}
