/*
 * Checks the splash screen's start-up paths under Robolectric. When all three permissions in PERMS
 * are already granted, the splash ad is tried, it reports failure, and MainActivity is started
 * once the screen has resumed. When only one is granted, the other two are requested, back is
 * ignored, and any answer, granted or denied, leads to MainActivity two seconds after startTime.
 */
package com.bramerio.jiejplay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The permissions the splash checks; the tests grant all of them, or only the first.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    private static String nextActivity(StartActivity activity) {
        // Returns null when nothing was started; reading the intent also takes it off
        // Robolectric's queue, so a later call sees only newer starts.
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void grantedSplashFailsAndOpensMain() {
        // All three are granted before the activity is created, so no permission request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        // The ad failed during the count; the jump waited for the screen to resume.
        assertEquals(MainActivity.class.getName(), nextActivity(activity));
        assertTrue(activity.isFinishing());
        // Runs the looper past the five-second fallback to show it starts no second screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull("the 5 s fallback starts nothing more", nextActivity(activity));
    }

    @Test
    public void answersCountedThenMainAfterTwoSecondsAndBackIgnored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS[0]);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the two permissions not granted are requested.
        assertEquals(2, request.requestedPermissions.length);
        // Drops the system permission screen's intent so nextActivity sees only what the splash
        // starts.
        shadowOf(activity).clearNextStartedActivities(); // the system's permission screen

        activity.onBackPressed();
        // Back during the splash leaves the activity running.
        assertFalse(activity.isFinishing());

        // One granted, one denied: both count, so the splash ad is tried and fails. The splash
        // is taken as opened just now (the clock the 2 s are counted on is the real one).
        activity.startTime = System.currentTimeMillis();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // At 1.5 s after startTime the jump has not happened; 600 ms more takes it past 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(nextActivity(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(MainActivity.class.getName(), nextActivity(activity));
        assertTrue(activity.isFinishing());
    }
}
