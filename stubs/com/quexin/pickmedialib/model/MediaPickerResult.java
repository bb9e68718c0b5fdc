package com.quexin.pickmedialib.model;

/**
 * Stand-in for pickmedialib's picker result (the maker's own library, not fetched).
 */
public class MediaPickerResult {
    private final String path;

    public MediaPickerResult(String path) {
        this.path = path;
    }

    public boolean isPicked() {
        return path != null;
    }

    public String getPath() {
        return path;
    }
}
