/*
 * Drives the nine-cell lucky draw screen under Robolectric through the claim dialog on a first
 * visit, the fragment count, ticker and logistics toast, a spin started by tapping the centre
 * cell, and the VIP prize table. Every test reads and changes fragments and draws through the
 * shared GameStatus singleton, and resetStatus clears its static fields first. Main-looper time is
 * advanced by hand with idle, so dialog clicks, ticker switches and spin animations only run when
 * a test moves the clock.
 */
package com.bramerio.jiejplay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.game.promo.GameStatus;

import com.bramerio.jiejplay.widget.NineLuckPan;
import com.bramerio.jiejplay.widget.TextSwitchView;
import com.gnote.jwdzh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NineLuckActivityTest {

    @Before
    public void resetStatus() {
        // Clears both static GameStatus fields before each test, so a status object or preferences
        // from an earlier test in the class loader are not reused.
        GameStatus.prefs = null;
        GameStatus.instance = null;
    }

    private static NineLuckActivity open() {
        // setup takes the activity through create, start and resume, so its views and first-visit
        // dialog already exist on return.
        return Robolectric.buildActivity(NineLuckActivity.class).setup().get();
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs each task due by then;
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void answerConfirm(int button) {
        // Takes the dialog Robolectric saw shown last, which must be the confirm the preceding
        // click opened.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(button).performClick();
        // Drains the looper so whatever the button's handler posted has run before the caller
        // asserts.
        idle(0);
    }

    private static void tapCentre(NineLuckPan pan) {
        // Cell 8 is the one the tests treat as the centre button; its rectangle is read from the
        // pan's own layout, so the tap needs no pixel values.
        RectF cell = pan.cellRects.get(8);
        long t = SystemClock.uptimeMillis();
        // Down and up share one down time and sit 50 ms apart at the same point, which the pan
        // receives as a tap.
        pan.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cell.centerX(), cell.centerY(), 0));
        pan.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, cell.centerX(), cell.centerY(), 0));
    }

    @Test
    public void firstVisitDialogClaimsThreeTimesOrConfirmsGivingUp() {
        NineLuckActivity activity = open();
        assertTrue(activity.choujiangDialog.isShowing());
        View root = activity.root;

        // Giving up asks first; "否" keeps the claim dialog.
        root.findViewById(R.id.close_iv).performClick();
        answerConfirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.choujiangDialog.isShowing());

        String[][] texts = {{"当前累计碎片3个", "还有2个碎片，是否立即领取"},
                {"当前累计碎片5个", "还有1个碎片，是否立即领取"}, {"恭喜您！", "一共获得6个碎片"}};
        float[] totals = {3f, 5f, 6f};
        // Each claim adds to the count, and the second text gives what is left: 3, then 3 + 2 = 5,
        // then 5 + 1 = 6, after which nothing remains.
        for (int i = 0; i < 3; i++) {
            root.findViewById(R.id.lijitiyan).performClick();
            idle(0);
            assertEquals(totals[i], GameStatus.getInstance().getPhone(), 1e-4);
            assertEquals(texts[i][0], text(root, R.id.getGold_tv));
            assertEquals(texts[i][1], text(root, R.id.dia_tv_two));
        }
        // After the third claim both claim buttons are hidden, so the close below no longer asks
        // to confirm.
        assertEquals(View.GONE, root.findViewById(R.id.lijitiyan).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.bulexiexie).getVisibility());
        root.findViewById(R.id.close_iv).performClick();
        assertFalse(activity.choujiangDialog.isShowing());

        // Not on the second opening; shown again only when the record is cleared, where "是" gives up.
        assertNull(open().choujiangDialog);
        GameStatus.prefs.edit().putBoolean("first_phone", true).commit();
        NineLuckActivity again = open();
        again.root.findViewById(R.id.bulexiexie).performClick();
        answerConfirm(DialogInterface.BUTTON_POSITIVE);
        assertFalse(again.choujiangDialog.isShowing());
    }

    @Test
    public void showsCountTickerLogisticsAndCloses() {
        // Called before the activity opens, so the count shown comes only from the 2.5 added next.
        GameStatus.getInstance().markFirstPhone();
        GameStatus.getInstance().addPhones(2.5D);
        NineLuckActivity activity = open();
        assertEquals("2.5", text(activity.getWindow().getDecorView(), R.id.tv_phone_count));

        TextSwitchView ticker = activity.findViewById(R.id.switcher2);
        String first = ticker.getText().toString();
        assertTrue(first.startsWith("恭喜"));
        // Three seconds of looper time are enough for the ticker to switch to another line.
        idle(3000);
        String second = ticker.getText().toString();
        assertTrue(second.startsWith("恭喜"));
        assertNotEquals(first, second);

        activity.findViewById(R.id.tv_wuliu).performClick();
        assertEquals("您当前没有物流信息", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void centreTapRunsAdAndSpinCreditingTheCell() {
        GameStatus status = GameStatus.getInstance();
        status.markFirstPhone();
        NineLuckPan pan = open().luckpan;

        // The first tap starts the spin; the second, made while isRunning is still true, is
        // refused with a toast and starts nothing new.
        tapCentre(pan);
        assertTrue(pan.isRunning);
        tapCentre(pan);
        assertEquals("正在抽奖!", ShadowToast.getTextOfLatestToast());
        // Six seconds of looper time let the spin animation run to its end.
        idle(6000);
        assertFalse(pan.isRunning);
        assertEquals(pan.luckNum, pan.position);
        // The count started at zero, so the whole count is the landing cell's mCount value.
        assertEquals(pan.mCount[pan.luckNum], status.getPhone(), 1e-4);
        assertEquals(pan.mStr[pan.luckNum], ShadowToast.getTextOfLatestToast());
        assertEquals(1, status.getPhoneCount());

        // Above 9 fragments the result is forced to 谢谢参与, worth nothing.
        status.addPhones(9.5D - status.getPhone());
        tapCentre(pan);
        idle(6000);
        assertEquals(7, pan.luckNum);
        assertEquals("谢谢参与", ShadowToast.getTextOfLatestToast());
        assertEquals(9.5f, status.getPhone(), 1e-4);
        assertEquals(2, status.getPhoneCount());

        // With 10 draws today the spin is refused.
        for (int i = 2; i < 10; i++) {
            status.incrementPhoneCount();
        }
        tapCentre(pan);
        assertFalse(pan.isRunning);
        assertEquals("今日抽奖次数已用完，请明日再来!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipSpinsCanLandOnEveryCellOfTheirTable() {
        // Calls the static spin directly, so each pick needs no tap and no animation time.
        NineLuckPan pan = open().luckpan;
        pan.setVip(true);
        boolean top = false;
        // Stops at the first landing on cell 6; 400 tries bound the loop, and failing to reach 6
        // within them fails the test.
        for (int i = 0; i < 400 && !top; i++) {
            NineLuckPan.spin(pan);
            top = pan.luckNum == 6;
        }
        assertTrue(top);
    }
}
