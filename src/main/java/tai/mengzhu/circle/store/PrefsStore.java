/*
 * Wraps one named, private SharedPreferences file for string reads and writes. Each call fetches
 * the preferences again from the stored Context, and writes use apply, so they are saved
 * asynchronously rather than committed before returning.
 */
package tai.mengzhu.circle.store;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private final Context context;
    private final String prefsName;

    public PrefsStore(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    /**
     * Returns defaultVal when the key has no stored value.
     */
    public String getString(String name, String defaultVal) {
        return getPrefs().getString(name, defaultVal);
    }

    public void putString(String name, String value) {
        editor().putString(name, value).apply();
    }


    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor editor() {
        return getPrefs().edit();
    }

}
