package com.quexin.pickmedialib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;

/**
 * Stand-in for pickmedialib's picture compression (the maker's own library, not fetched).
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** Decodes the picture at src, scales it by scale and writes it to out in format at quality. */
    public static boolean compress(String src, float scale, Bitmap.CompressFormat format, int quality, String out) {
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(src)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return false;
        }
        if (bitmap == null) {
            return false;
        }
        if (scale != 1.0F) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            return bitmap.compress(format, quality, stream);
        } catch (IOException e) {
            return false;
        }
    }
}
