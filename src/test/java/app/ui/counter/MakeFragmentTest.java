/*
 * Drives the earning page, MakeFragment, inside MainActivity and checks each way of gaining
 * silver: the video reward and its daily limit, the red envelope, three timed boxes and the
 * scratch card. It also checks the cash and mini-game entries. Every test starts from a GameStatus
 * rebuilt with 500 silver and waits for the counter view to show it. Daily allowances are read
 * back from GameStatus.prefs under the key joined with today's date. tap clicks a view, runs the
 * main looper and returns the newest dialog.
 */
package app.ui.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ViewIds;
import app.dialog.BoxDialog;
import app.game.promo.GameStatus;
import app.game.promo.GameUtils;

import c.f.a.d_2;

import com.bramerio.jiejplay.ui.activity.CashActivity;
import com.bramerio.jiejplay.ui.activity.H5XyxActivity;
import com.bramerio.jiejplay.ui.activity.MainActivity;
import com.bramerio.jiejplay.widget.NunberText;
import com.bramerio.jiejplay.widget.ScratchCardView;
import com.cmcm.cmgame.GameView;
import com.gnote.jwdzh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

import server.GameServer;

/**
 * Native graphics mode lets the scratch card test draw the card onto a real bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeFragmentTest {
    private MainActivity activity;
    private MakeFragment fragment;

    @Before
    public void setUp() throws Exception {
        GameServer.ensureStarted();
        GameStatus.prefs = null;
        GameStatus.instance = null;
        GameStatus.getInstance().addSilver(500);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(ViewIds.ll_tab_make).performClick();
        // Clicking the make tab shows the fragment held at index 1 of MainActivity's fragment
        // list.
        fragment = (MakeFragment) activity.getFragments().get(1);
        counterShows(500);
    }

    private void counterShows(int silver) throws Exception {
        TextView counter = (TextView) fragment.findCachedView(ViewIds.number_count);
        // The counter text changes after the value is set, so it is polled until it shows the
        // expected number.
        JiejiFragmentTest.await(() -> counter.getText().toString().equals(String.valueOf(silver)));
    }

    private static int left(String key) {
        // An allowance never touched today reads 3; a claim lowers it, so 2 means exactly one
        // claim was counted.
        return GameStatus.prefs.getInt(key + GameUtils.getTodayDate(), 3);
    }

    private Dialog tap(int id) {
        fragment.findCachedView(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If the click opened no dialog, this still returns the last one shown, which
        // videoRewardAndLimit relies on.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void videoRewardAndLimit() throws Exception {
        Dialog dialog = tap(ViewIds.btn_silver);
        int silver = GameStatus.getInstance().getSilver();
        // Starting from 500, a reward below 1000 leaves the total between 500 and 1499.
        assertTrue(silver >= 500 && silver < 1500);
        assertEquals(2, left("open_video"));
        dialog.findViewById(ViewIds.iv_dialog_close).performClick();
        counterShows(silver);

        // Forcing today's video allowance to 0 makes the next tap refuse: no new dialog appears
        // and a toast is shown instead.
        GameStatus.prefs.edit().putInt("open_video" + GameUtils.getTodayDate(), 0).commit();
        assertSame(dialog, tap(ViewIds.btn_silver));
        assertEquals("您今天领取的次数已上限，请明日再来!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redEnvelopeCreditsAndCloses() throws Exception {
        Dialog red = tap(ViewIds.btn_open_red);
        assertEquals("3", ((TextView) red.findViewById(ViewIds.tv_open_count)).getText().toString());
        red.findViewById(ViewIds.iv_open_red).performClick();
        // Opening the envelope closes its dialog; the reward dialog that follows becomes the
        // latest one and is closed below.
        assertFalse(red.isShowing());
        int silver = GameStatus.getInstance().getSilver();
        assertTrue(silver >= 500 && silver < 1500);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.iv_dialog_close).performClick();
        assertEquals(2, GameStatus.getInstance().getOpenRedCount());
        counterShows(silver);
    }

    @Test
    public void boxesRewardAfterComingBack() throws Exception {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        // The activity manager reports one task; top is changed in place to switch its top
        // activity between this app and another, which is how leaving and returning are simulated.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        // Box 2 is the scratch card, so only boxes 1, 3 and 4 are timed boxes, paired in order
        // with their allowance keys.
        int[] boxes = {ViewIds.rl_box1, ViewIds.rl_box3, ViewIds.rl_box4};
        String[] keys = {"open_one", "open_two", "open_three"};
        ComponentName ours = new ComponentName(activity.getPackageName(), activity.getLocalClassName());
        for (int i = 0; i < boxes.length; i++) {
            top.topActivity = ours;
            BoxDialog box = (BoxDialog) tap(boxes[i]);
            ProgressBar bar = box.findViewById(ViewIds.pb_box);
            for (int tap = 0; tap < 3; tap++) {
                box.findViewById(ViewIds.iv_box).performClick();
            }
            // Three taps fill the bar to 40. Once another app is on top, the dialog pauses and the
            // bar reads 20. Returning closes it and adds rewardCount to the balance.
            assertEquals(40, bar.getProgress());
            top.topActivity = new ComponentName("other.app", "other.app.Main");
            JiejiFragmentTest.await(() -> box.paused);
            assertEquals(20, bar.getProgress());
            int silver = GameStatus.getInstance().getSilver();
            top.topActivity = ours;
            JiejiFragmentTest.await(() -> !box.isShowing());
            assertEquals(silver + box.rewardCount, GameStatus.getInstance().getSilver());
            ShadowDialog.getLatestDialog().findViewById(ViewIds.iv_dialog_close).performClick();
            // Each box has its own allowance, so each key drops from 3 to 2 on its own.
            assertEquals(2, left(keys[i]));
        }
    }

    @Test
    public void scratchCardCreditsOnce() throws Exception {
        Dialog dialog = tap(ViewIds.rl_box2);
        ScratchCardView card = dialog.findViewById(ViewIds.scratch_card);
        // The canvas matches the card's laid-out size so the draws below cover all of it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Sweeps across the full width every 30 pixels down to the bottom edge to wipe the whole
        // surface.
        for (int y = 0; y <= card.getHeight(); y += 30) {
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
        }
        card.draw(canvas);
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        JiejiFragmentTest.await(() -> card.isFinish);
        // Two more draws after finishing must not credit again: the balance must be 500 plus one
        // reward exactly.
        card.draw(canvas);
        card.draw(canvas);
        assertEquals(500 + card.getSilver_count(), GameStatus.getInstance().getSilver());
        assertEquals(2, left("open_card"));
        dialog.findViewById(ViewIds.iv_dialog_close).performClick();
        counterShows(500 + card.getSilver_count());
    }

    @Test
    public void cashAndMiniGameEntries() throws Exception {
        fragment.findCachedView(ViewIds.btn_cash).performClick();
        assertEquals(CashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fragment.findCachedView(ViewIds.make_iv_xyx).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5XyxActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<H5XyxActivity> game = Robolectric.buildActivity(H5XyxActivity.class, intent).setup();
        GameView view = game.get().findViewById(R.id.gameView);
        // The GameView's first child is a text view holding the empty-list message.
        assertEquals("暂无游戏", ((TextView) view.getChildAt(0)).getText().toString());
        game.destroy();
        // host is private and static in d_2, so it is read through reflection; after destroy it
        // must be null.
        Field host = d_2.class.getDeclaredField("host");
        host.setAccessible(true);
        assertNull(host.get(null));
    }

    @Test
    public void counterWaitsForItsViewAndEndsItsThreads() throws Exception {
        // A pager may mark the page visible before its view exists.
        new MakeFragment().setUserVisibleHint(true);
        // Once the count is shown, the counter's threads end.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ((NunberText) fragment.findCachedView(ViewIds.number_count)).threadPool;
        // The pool size dropping to 0 shows that every worker thread has ended.
        JiejiFragmentTest.await(() -> pool.getPoolSize() == 0);
    }
}
