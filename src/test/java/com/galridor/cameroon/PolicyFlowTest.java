/*
 * Robolectric tests of the policy screen and the main screen, each reached through AppFlow as a
 * real launch would: splash, then policy, then the main screen once the "ABC" flag is stored. They
 * click views, then read the started intents, toasts, dialog and stored flag to check what each
 * control does.
 */
package com.galridor.cameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galridor.cameroon.Activity.FirstActivity;
import com.galridor.cameroon.Activity.Privacypolicy_Action;
import com.galridor.cameroon.Activity.WebListActivity;
import com.galridor.cameroon.exit.RecomendedAppsDialog;
import com.galridor.cameroon.exit.RecommandedAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PolicyFlowTest {
    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the screen
     * started since the previous call.
     */
    private static String nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTitleAndAcceptanceControls() {
        Privacypolicy_Action policy = (Privacypolicy_Action) AppFlow.policyScreen();
        TextView title = policy.findViewById(R.id.textView);
        // The title TextView must show the app name.
        assertEquals(policy.getString(R.string.app_name), title.getText().toString());
        for (View shown : new View[] {policy.privacyCheck, policy.startButton, policy.privacyText, policy.bottomLayout}) {
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
        // The progress bar stays hidden while the policy screen waits for acceptance.
        assertEquals(View.GONE, policy.progressBar.getVisibility());
    }

    @Test
    public void disclaimerOpensUncancelableDialogThatLeavesFlag() {
        Privacypolicy_Action policy = (Privacypolicy_Action) AppFlow.policyScreen();
        policy.disclaimerText.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(policy.getString(R.string.disclaimer), shadowOf(dialog).getTitle().toString());
        assertEquals(policy.getString(R.string.Disclaimer), shadowOf(dialog).getMessage().toString());
        // The dialog is not cancelable, so only its positive button closes it.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted dismissal so that isShowing reflects it.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Closing the disclaimer must not count as acceptance.
        assertFalse(policy.prefs.preferences.contains("ABC"));
    }

    @Test
    public void startNeedsTickedBoxThenStoresFlagAndOpensMainScreen() {
        Privacypolicy_Action policy = (Privacypolicy_Action) AppFlow.policyScreen();
        policy.startButton.performClick();
        // The first click with the box unticked gives only the toast: no flag, no finish and no
        // started screen.
        assertEquals(policy.getString(R.string.accept_policy), ShadowToast.getTextOfLatestToast());
        assertFalse(policy.prefs.preferences.contains("ABC"));
        assertFalse(policy.isFinishing());
        assertNull(shadowOf(policy).getNextStartedActivity());

        policy.privacyCheck.setChecked(true);
        policy.startButton.performClick();
        assertTrue(policy.prefs.preferences.getBoolean("ABC", false));
        assertTrue(policy.isFinishing());
        // Ticking the box turns the same click into acceptance, and AppFlow.next consumes the
        // FirstActivity intent it started.
        assertTrue(AppFlow.next(policy) instanceof FirstActivity);
    }

    @Test
    public void policyTextOpensPolicyAddress() {
        Privacypolicy_Action policy = (Privacypolicy_Action) AppFlow.policyScreen();
        policy.privacyText.performClick();
        Intent browser = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(policy.getString(R.string.privacy_policy_url), browser.getDataString());
    }

    @Test
    public void laterLaunchForwardsToMainScreenWhoseButtonsAndBackOpenTheOtherScreens() {
        // mainScreen stores "ABC" before launching, so the policy screen forwards without a click.
        Activity main = AppFlow.mainScreen();
        assertTrue(main instanceof FirstActivity);

        main.findViewById(R.id.btn_web_sites).performClick();
        assertEquals(WebListActivity.class.getName(), nextScreen(main));
        main.findViewById(R.id.btn_recommended_apps).performClick();
        assertEquals(RecommandedAppsActivity.class.getName(), nextScreen(main));
        main.onBackPressed();
        // Back opens the exit screen but leaves the main screen running.
        assertEquals(RecomendedAppsDialog.class.getName(), nextScreen(main));
        assertFalse(main.isFinishing());
    }
}
