/*
 * Hides the status and navigation bars, shows the splash layout and posts a runnable to a Handler.
 * After 3000 ms the runnable logs a SplashScreen analytics event, opens Privacypolicy_Action and
 * finishes this activity. The Handler is created in onCreate and shared with onDestroy, which
 * drops the runnable if it is still pending.
 */
package com.galridor.cameroon.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.galridor.cameroon.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.Prefs;
import unnamed.BaseActivity;
import unnamed.LogUtils;

/**
 * Full-screen splash that moves on to the policy screen after a fixed delay, unless closed first.
 */
public class SplashActivity extends BaseActivity {
    public FirebaseAnalytics analytics;
    public Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);
        analytics = FirebaseAnalytics.getInstance(this);
        String mediation = Prefs.get("Mediation", "0");
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = LogUtils.createBundle("Handler","Handler");
                analytics.logEvent("SplashScreen",bundle);
                Intent myIntent = new Intent(SplashActivity.this,Privacypolicy_Action.class);
                SplashActivity.this.startActivity(myIntent);
                SplashActivity.this.finish();
            }
        }, 3000);

    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed navigation.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
