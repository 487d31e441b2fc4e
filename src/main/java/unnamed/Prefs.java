package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String settings kept in the app's shared preferences, the same ones PrefsHelper opens.
 */
public class Prefs {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Must run before get or put, which otherwise hit a null field.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String get(String key, String defaultValue) {
        // getString throws ClassCastException for a key holding a non-string, such as "ABC".
        return preferences.getString(key, defaultValue);
    }

    public static void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
