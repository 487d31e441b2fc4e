/*
 * Resolves a color resource id to its ARGB value through ContextCompat, which also covers older
 * Android versions.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtils {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
