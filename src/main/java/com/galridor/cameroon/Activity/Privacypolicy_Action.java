/*
 * Gates entry to the app on a stored acceptance flag. onCreate binds the views, shows the progress
 * bar, animates the app name and wires the disclaimer text to a dialog. onStart then reads a
 * boolean from the PrefsHelper preferences. When it is false, the checkbox, start button, privacy
 * link and bottom bar are shown, the spinner is hidden and click listeners are attached. When it
 * is true, the activity forwards to FirstActivity and finishes. onStart relies on the fields that
 * onCreate assigns, which the lifecycle order guarantees.
 */
package com.galridor.cameroon.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galridor.cameroon.R;
import com.facebook.ads.AdSettings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import unnamed.BaseActivity;
import unnamed.PolicyAcceptListener;
import unnamed.PrivacyLinkListener;
import unnamed.PrefsHelper;

public class Privacypolicy_Action extends BaseActivity {
    public MaterialFancyButton startButton;
    public LinearLayout bottomLayout ;
    public ProgressBar progressBar;
    public TextView disclaimerText;
    public PrefsHelper prefs;
    public CheckBox privacyCheck;
    public TextView privacyText;
    public FirebaseAnalytics analytics;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy__action);
        // setNavigationBarColor exists only from API 21, so older devices keep their default
        // navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        progressBar = findViewById(R.id.progress);
        disclaimerText = findViewById(R.id.text_disclaimer);
        // The spinner stays visible until onStart picks a branch; only the first-run branch hides
        // it.
        progressBar.setVisibility(View.VISIBLE);
        analytics = FirebaseAnalytics.getInstance(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        prefs = new PrefsHelper(getApplicationContext());
        privacyCheck = findViewById(R.id.mPrivacyCheck);
        bottomLayout = findViewById(R.id.bottom_ll);
        startButton = findViewById(R.id.img_start);
        privacyText = findViewById(R.id.mPrivacy_text);
        // OR-ing in the underline flag keeps the TextView's other paint flags intact.
        privacyText.setPaintFlags(privacyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        believe.cht.fadeintextview.TextView textView = findViewById(R.id.textView);
        textView.setLetterDuration(125);
        textView.d();
        textView.setText(getString(R.string.app_name));
        disclaimerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisclaimer();
            }
        });
    }


    /**
     * The dialog is non-cancelable, so Back and outside taps do nothing; only OK, which cancels
     * the dialog, closes it.
     */
    public final void showDisclaimer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.disclaimer))
                .setCancelable(false)
                .setMessage(getString(R.string.Disclaimer))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is read here rather than in onCreate, so the check repeats each time the screen
        // returns to the foreground; a missing key counts as not accepted.
        boolean accepted = prefs.preferences.getBoolean("ABC", false);

        if (accepted==false) {
            privacyCheck.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            privacyText.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // Listeners are attached only on this branch, when acceptance is not yet stored.
            startButton.setOnClickListener(new PolicyAcceptListener(this));

            privacyText.setOnClickListener(new PrivacyLinkListener(Privacypolicy_Action.this));
        } else {
            Intent intent = new Intent(Privacypolicy_Action.this, FirstActivity.class);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from FirstActivity does
            // not return here.
            finish();
        }
    }
}
