/*
 * Small helpers that wrap one key and value in a Bundle and join two strings.
 */
package unnamed;

import android.os.Bundle;

public class LogUtils {
    /** An analytics bundle holding the one pair. */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * This is plain concatenation, so a null argument becomes the text "null".
     */
    public static String build(String first, String second) {
        return first + second;
    }
}
