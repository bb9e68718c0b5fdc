package tai.mengzhu.circle.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a saved picture on to other apps: a share chooser with the file through the FileProvider.
 */
public class ImageSaver {

    public static void save(Context context, String path) {
        // The authority must match the provider declared as package name plus ".fileprovider", and
        // the file must lie under a path it shares, else this throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
