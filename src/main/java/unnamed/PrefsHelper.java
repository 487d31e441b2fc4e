package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Opens the app's shared preferences, where the policy screen keeps its "ABC" flag.
 */
public class PrefsHelper {
    public SharedPreferences preferences;

    public PrefsHelper(Context context) {
        // The default shared preferences, the same file Prefs uses, so both share one set of keys.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
