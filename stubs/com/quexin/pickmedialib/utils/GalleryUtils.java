package com.quexin.pickmedialib.utils;

import android.content.Context;

import com.quexin.pickmedialib.util.MediaUtils;

/**
 * Stand-in for pickmedialib's gallery refresh (the maker's own library, not fetched).
 */
public final class GalleryUtils {
    private GalleryUtils() {
    }

    public static void refreshGallery(Context context, String path) {
        MediaUtils.scanFile(context, path);
    }
}
