package unnamed;

import android.view.View;

import com.galridor.cameroon.exit.RecomendedAppsDialog;

/**
 * "Yes" on the exit screen: closes the app, every screen of its task.
 */
public class YesClickListener implements View.OnClickListener {
    private final RecomendedAppsDialog dialog;

    public YesClickListener(RecomendedAppsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // finishAffinity finishes this screen and the screens below it in the task that share its
        // affinity.
        dialog.finishAffinity();
    }
}
