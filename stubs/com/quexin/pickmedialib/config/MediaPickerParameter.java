package com.quexin.pickmedialib.config;

/**
 * Stand-in for pickmedialib's picker settings (the maker's own library, not fetched): what to pick.
 */
public class MediaPickerParameter {
    private String type = "*/*";

    /** Pick a picture. */
    public MediaPickerParameter picture() {
        type = "image/*";
        return this;
    }

    public String getType() {
        return type;
    }
}
