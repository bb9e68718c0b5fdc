package com.quexin.pickmedialib;

import java.io.File;
import java.util.Locale;

/**
 * Stand-in for pickmedialib's file helpers the app calls under this short name (the maker's own
 * library, not fetched): a size as text and deleting a file.
 */
public final class a {
    private a() {
    }

    /** The size in B, KB, MB or GB, e.g. 25.00MB. */
    public static String a(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + "B" : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /** Deletes the file at path; whether it is gone. */
    public static boolean d(String path) {
        File file = new File(path);
        return file.delete() || !file.exists();
    }
}
