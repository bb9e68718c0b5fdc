package com.quexin.pickmedialib.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Stand-in for pickmedialib's media scan (the maker's own library, not fetched).
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Asks the media scanner to add the file at path, so galleries show it. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
