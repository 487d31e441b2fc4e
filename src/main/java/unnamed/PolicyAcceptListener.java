package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galridor.cameroon.Activity.FirstActivity;
import com.galridor.cameroon.Activity.Privacypolicy_Action;
import com.galridor.cameroon.R;

/**
 * Start button of the policy screen: with the box ticked it stores "ABC" = true and moves on to
 * FirstActivity; unticked it only asks the user to accept.
 */
public class PolicyAcceptListener implements View.OnClickListener {
    private final Privacypolicy_Action activity;

    public PolicyAcceptListener(Privacypolicy_Action activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.privacyCheck.isChecked()) {
            Toast.makeText(activity, R.string.accept_policy, Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is written before leaving; apply saves in the background, but later reads in
        // this process see it at once.
        activity.prefs.preferences.edit().putBoolean("ABC", true).apply();
        activity.startActivity(new Intent(activity, FirstActivity.class));
        // Finishing drops the policy screen, so it is not left under FirstActivity.
        activity.finish();
    }
}
