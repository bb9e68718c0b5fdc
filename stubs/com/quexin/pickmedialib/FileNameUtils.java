package com.quexin.pickmedialib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for pickmedialib's file naming (the maker's own library, not fetched).
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /** A new file name without extension, from the current time to the millisecond. */
    public static String createFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
