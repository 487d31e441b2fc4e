/*
 * Main screen wiring: onCreate registers this activity as the click listener of its two buttons.
 * onClick maps the tapped view to the next screen, and Back starts the exit screen instead of
 * closing.
 */
package com.galridor.cameroon.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galridor.cameroon.R;
import com.galridor.cameroon.exit.RecomendedAppsDialog;
import com.galridor.cameroon.exit.RecommandedAppsActivity;

import unnamed.BaseActivity;

/**
 * Main screen after the policy: one button opens the web-site grid, one the recommended apps;
 * Back opens the exit screen.
 */
public class FirstActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        findViewById(R.id.btn_web_sites).setOnClickListener(this);
        findViewById(R.id.btn_recommended_apps).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in onCreate reach here, so any id other than
        // btn_web_sites means the recommended-apps button.
        Class<?> screen = v.getId() == R.id.btn_web_sites ? WebListActivity.class : RecommandedAppsActivity.class;
        startActivity(new Intent(this, screen));
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so Back never finishes this screen; it stays under the exit
        // screen, which the tests check with isFinishing.
        startActivity(new Intent(this, RecomendedAppsDialog.class));
    }
}
