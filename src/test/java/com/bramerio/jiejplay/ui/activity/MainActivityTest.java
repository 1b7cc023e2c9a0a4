/*
 * Tests MainActivity as the tab host. Selecting each tab moves the four-page pager and greys that
 * tab's row, and swipes do not change page. Storage folders and the core library are prepared once
 * permission is granted, the draw entry and back-to-exit behave, and a package install broadcast
 * reaches EventBus as a DownloadStatus. The test object subscribes to EventBus itself to collect
 * those events. Two more tests cover hiding the draw entry and what survives a pager rebuild and
 * closing the activity.
 */
package com.bramerio.jiejplay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ViewIds;
import app.download.status.DownloadStatus;
import app.game.promo.GameStatus;

import app.ui.counter.CrackFragment;
import app.ui.counter.JiejiFragment;
import app.ui.counter.JiejiFragmentTest;
import app.ui.counter.MineFragment;

import com.bramerio.jiejplay.ApplicationApp;
import com.bramerio.jiejplay.widget.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Collects every DownloadStatus posted while this test object is registered.
     */
    private final List<DownloadStatus> events = new ArrayList<>();

    @Subscribe
    public void onStatus(DownloadStatus status) {
        events.add(status);
    }

    @Before
    public void setUp() {
        GameServer.ensureStarted();
        GameStatus.prefs = null;
        GameStatus.instance = null;
        // Storage permissions are granted up front so the activity's permission request succeeds
        // and creates its folders.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static boolean greyed(MainActivity activity, int tab) {
        // Child 1 and child 3 of a tab row must agree; a disabled pair marks the selected tab.
        ViewGroup row = (ViewGroup) ((LinearLayout) activity.findViewById(ViewIds.ll_tab)).getChildAt(tab);
        assertEquals(row.getChildAt(1).isEnabled(), row.getChildAt(3).isEnabled());
        return !row.getChildAt(1).isEnabled();
    }

    private static void swipe(View view) {
        long t = SystemClock.uptimeMillis();
        // A quick drag from x 400 to x 10 at a constant height.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void tabsStorageBackAndInstallEvent() throws Exception {
        // Back in the foreground, the countdown ad is loaded once (the stand-in has none).
        ApplicationApp.showSplashAd = true;
        MainActivity activity = open();
        // Opening the activity clears the splash flag.
        assertFalse(ApplicationApp.showSplashAd);
        NoScrollViewPager pager = activity.findViewById(ViewIds.view_page);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(greyed(activity, 0));

        int[] rows = {ViewIds.ll_tab_make, ViewIds.ll_tab_crach, ViewIds.ll_tab_mygame, ViewIds.ll_tab_jj};
        // The rows are clicked in this order, each mapped to its pager page, ending back on page
        // 0.
        int[] pages = {1, 2, 3, 0};
        int previous = 0;
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
            assertTrue(greyed(activity, pages[i]));
            // The previously selected row must return to enabled after each switch.
            assertFalse(greyed(activity, previous));
            previous = pages[i];
        }
        swipe(pager);
        // The pager stays on page 0 after the swipe, so pages change only through the tab rows.
        assertEquals(0, pager.getCurrentItem());

        // AndPermission answers on a background task: wait for the folders and the unpacked core.
        String dataDir = activity.getApplicationInfo().dataDir;
        // Waits on the core file first; the folder checks below then run without polling.
        JiejiFragmentTest.await(() -> new File(dataDir + "/cores/fc.so").exists());
        assertTrue(new File(dataDir + "/game").isDirectory());
        assertTrue(new File(dataDir + "/apk").isDirectory());
        assertTrue(new File(dataDir + "/cores/fc.so").exists());

        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.tv_chousj).getVisibility());
        activity.findViewById(ViewIds.tv_chousj).performClick();
        assertEquals(NineLuckActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first back press only arms exit and shows a toast; 2100 ms later the flag has
        // cleared again.
        activity.onBackPressed();
        assertEquals("再按一次,退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getExitArmed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(activity.getExitArmed());

        // The registered receiver posts the install on EventBus.
        EventBus.getDefault().register(this);
        // Unregistering in finally keeps this test object off the default bus even if the
        // broadcast throws.
        try {
            activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        // The message is the package name from the data URI, and status 0 is what the receiver
        // posts for an install.
        assertEquals("com.example.game", events.get(0).message);
        assertEquals(0, events.get(0).status);
    }

    @Test
    public void drawEntryGoneAtTenFragments() {
        // With 10 added through addPhones, the draw entry starts hidden.
        GameStatus.getInstance().addPhones(10);
        assertEquals(View.GONE, open().findViewById(ViewIds.tv_chousj).getVisibility());
    }

    @Test
    public void rebuiltPagerKeepsItsPageShownAndClosingFreesTheLists() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((NoScrollViewPager) activity.findViewById(ViewIds.view_page)).getAdapter().notifyDataSetChanged();
        // Refreshing the pager's adapter must keep the home page marked visible to the user.
        shadowOf(Looper.getMainLooper()).idle();
        JiejiFragment home = (JiejiFragment) activity.getFragments().get(0);
        assertTrue(home.getUserVisibleHint());

        controller.destroy();
        Object[] lists = {home.getAdapter(), home.kofAdapter, home.kovAdapter,
                ((CrackFragment) activity.getFragments().get(2)).getAdapter(), ((MineFragment) activity.getFragments().get(3)).getAdapter()};
        // After destroy, none of the five list adapters may still be registered on EventBus.
        for (Object list : lists) {
            assertFalse(EventBus.getDefault().isRegistered(list));
        }
    }
}
