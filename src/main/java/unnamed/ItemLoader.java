/*
 * Builds the WebItem list from two string-array resources, pairing the name and the address at the
 * same index.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.galridor.cameroon.R;

import java.util.ArrayList;

/**
 * Reads the bundled web sites: the arrays site_names and site_urls, paired by position.
 */
public class ItemLoader {
    private final Context context;

    public ItemLoader(Context context) {
        this.context = context;
    }

    public ArrayList<WebItem> load() {
        Resources resources = context.getResources();
        String[] names = resources.getStringArray(R.array.site_names);
        String[] urls = resources.getStringArray(R.array.site_urls);
        ArrayList<WebItem> items = new ArrayList<>();
        // The loop counts by names: extra urls are ignored, and a urls array shorter than names
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            items.add(new WebItem(names[i], urls[i]));
        }
        return items;
    }
}
