package com.galridor.cameroon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.PrefsHelper;

/**
 * Starts the app's screens as Android does: the launcher activity from the manifest, then each
 * screen from the intent the one before it started.
 */
final class AppFlow {
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Starts from the manifest's launcher intent, so every flow begins where a real launch
        // does.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity policyScreen() {
        Activity splash = launch();
        // Advances the main looper by the 3000 ms the splash waits before starting the policy
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return next(splash);
    }

    /** The main screen as a later launch reaches it: the policy screen forwards to it. */
    static Activity mainScreen() {
        // With "ABC" already true, the policy screen starts FirstActivity itself, and next picks
        // that up.
        new PrefsHelper(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean("ABC", true).commit();
        return next(policyScreen());
    }

    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null when from started nothing; each call consumes the intent it reads.
        return intent == null ? null : start(intent);
    }

    /** Lays a list out on a phone-sized screen, so that its cells exist. */
    static RecyclerView layOut(RecyclerView list) {
        // Exact 1080 × 1920 specs; only the cells that fit this area are created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible, as the system would.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
