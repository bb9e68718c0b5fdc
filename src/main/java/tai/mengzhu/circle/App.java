/*
 * Application singleton: onCreate stores the instance for the static getContext and starts LitePal
 * and the network config. The instance also gives app-private picture folders and copies text to
 * the clipboard.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.litepal.LitePal;

import tai.mengzhu.circle.store.NetworkConfig;

public class App extends Application {
    /**
     * Set only in onCreate, so getContext returns null until the application object has been
     * created.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        NetworkConfig.init(this);
    }

    /**
     * Folder of the compressed pictures.
     */
    public String getImgPath() {
        return dir(Environment.DIRECTORY_PICTURES + "/compress");
    }

    /**
     * Folder of the saved pictures.
     */
    public String getSaveDir() {
        return dir(Environment.DIRECTORY_PICTURES + "/save");
    }

    /**
     * Resolves name under getExternalFilesDir(null), for example Pictures/compress, and makes any
     * missing folders before returning the absolute path. The path is returned whether or not
     * mkdirs created anything.
     */
    private String dir(String name) {
        File dir = new File(getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard holds with text as a plain-text clip that has no label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
