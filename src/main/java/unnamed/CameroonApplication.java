package unnamed;

import android.app.Application;

import com.galridor.cameroon.R;

/**
 * Hands the app context to Prefs and the server address setting to UrlBuilder at start.
 */
public class CameroonApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity, so Prefs and UrlBuilder are set when screens read them.
        Prefs.init(this);
        UrlBuilder.baseUrl = getString(R.string.server_url);
    }
}
