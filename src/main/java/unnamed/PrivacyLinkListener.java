/*
 * Click handler that reads the policy address from the privacy_policy_url string and starts an
 * ACTION_VIEW intent for it from the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galridor.cameroon.R;

/**
 * Opens the privacy-policy address in the browser.
 */
public class PrivacyLinkListener implements View.OnClickListener {
    private final Activity activity;

    public PrivacyLinkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The address is read on every click, so it follows the activity's current resources.
        Uri address = Uri.parse(activity.getString(R.string.privacy_policy_url));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, address));
    }
}
