/*
 * Walks the silver withdrawal screen through its checks with a balance of 25000: no amount chosen,
 * the 1 amount, the 5 amount, and then the back button.
 */
package com.bramerio.jiejplay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ViewIds;
import app.game.promo.GameStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CashActivityTest {

    @Test
    public void silverWithdrawChecksAndBack() {
        GameStatus.prefs = null;
        GameStatus.instance = null;
        GameStatus.getInstance().addSilver(25000);
        CashActivity activity = Robolectric.buildActivity(CashActivity.class).setup().get();
        assertEquals("25000", ((TextView) activity.findViewById(ViewIds.leto_money)).getText().toString());
        // 25000 silver shows as 2.5 yuan, a rate of 10000 silver per yuan.
        assertEquals("(约等于2.5元)", ((TextView) activity.findViewById(ViewIds.leto_to_money)).getText().toString());

        View withdraw = activity.findViewById(ViewIds.leto_withdraw);
        withdraw.performClick();
        assertEquals("请选择提现金额!", ShadowToast.getTextOfLatestToast());
        RadioGroup amounts = activity.findViewById(ViewIds.rg_cash);
        amounts.findViewWithTag("1").performClick();
        withdraw.performClick();
        // Amount 1 is refused with a busy message rather than a balance one.
        assertEquals("当前系统繁忙，请稍后再试!", ShadowToast.getTextOfLatestToast());
        amounts.findViewWithTag("5").performClick();
        withdraw.performClick();
        // Amount 5 would need 50000 silver at that rate, more than the 25000 held, so the balance
        // message appears.
        assertEquals("银币不足，请稍后再试!", ShadowToast.getTextOfLatestToast());

        activity.findViewById(ViewIds.rl_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
