/*
 * Checks that launching the app shows the splash screen, which finishes and opens the policy
 * screen after three seconds of main-looper time.
 */
package com.galridor.cameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galridor.cameroon.Activity.Privacypolicy_Action;
import com.galridor.cameroon.Activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherSplashOpensPolicyScreenAfterThreeSeconds() {
        Activity splash = AppFlow.launch();
        assertTrue(splash instanceof SplashActivity);
        assertFalse(splash.isFinishing());

        // Robolectric's paused looper runs nothing until time is advanced; idleFor moves the clock
        // 3000 ms and runs the delayed hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(splash.isFinishing());
        assertEquals(Privacypolicy_Action.class, AppFlow.next(splash).getClass());
    }
}
