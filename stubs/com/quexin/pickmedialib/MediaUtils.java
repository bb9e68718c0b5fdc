package com.quexin.pickmedialib;

/**
 * Stand-in for pickmedialib's media file naming (the maker's own library, not fetched).
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** A new file name without extension, from the current time. */
    public static String createFileName() {
        return FileNameUtils.createFileName();
    }
}
