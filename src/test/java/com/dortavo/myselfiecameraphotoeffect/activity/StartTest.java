/*
 * Robolectric tests of the splash screen's timing, driven by moving the main looper's clock
 * forward. One lets the countdown run out and expects ActivityMain to start and the splash to
 * finish; the other destroys the splash early and expects nothing to start afterwards.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the splash waits its 5 s, shows the interstitial, and its close opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterItsCountdown() {
        LoadingAppActivity splash = Robolectric.setupActivity(LoadingAppActivity.class);
        // Six seconds covers the countdown and also runs the interstitial's load and close
        // callbacks, which InterstitialAd posts to this looper with no delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingLater() {
        ActivityController<LoadingAppActivity> splash = Robolectric.buildActivity(LoadingAppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second in, the countdown is still pending, so the null check after six more seconds
        // requires destroying the splash to stop the pending start.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
