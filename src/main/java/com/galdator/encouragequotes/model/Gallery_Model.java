package com.galdator.encouragequotes.model;

/**
 * An image saved on the device, drawn at half opacity when alphastatus is set.
 */
public class Gallery_Model {
    private String filePath;
    private boolean alphastatus;

    public String getFilePath() {
        return filePath;
    }

    public boolean isAlphastatus() {
        return alphastatus;
    }
}
