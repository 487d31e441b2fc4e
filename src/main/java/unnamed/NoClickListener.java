package unnamed;

import android.view.View;

import com.galridor.cameroon.exit.RecomendedAppsDialog;

/**
 * "No" on the exit screen: closes only that screen, back to the main screen.
 */
public class NoClickListener implements View.OnClickListener {
    private final RecomendedAppsDialog dialog;

    public NoClickListener(RecomendedAppsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only this screen finishes; the main screen below was left running, so it shows again.
        dialog.finish();
    }
}
