/*
 * Checks the ranking screen against the local GameServer, whose ranking places its first three
 * games in the header and lists the rest below. The test waits for the adapter to fill, follows a
 * header tap to the detail screen, loads a second page by scrolling, then pushes a short first
 * page through the view model's LiveData. It ends by destroying the activity and checking that the
 * adapter no longer listens on the default EventBus.
 */
package com.bramerio.jiejplay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.ui.counter.JiejiFragmentTest;
import com.bramerio.jiejplay.bean.GameBean;
import com.gnote.jwdzh.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    @Test
    public void headerShowsTopThreeListTheRest() throws Exception {
        // Started before the activity is built, so the load that setup triggers has a server to
        // answer it.
        GameServer.ensureStarted();
        ActivityController<RankActivity> controller = Robolectric.buildActivity(RankActivity.class).setup();
        RankActivity activity = controller.get();
        // Polls until the first page has arrived; its entries after the top three fill 17 list
        // rows.
        JiejiFragmentTest.await(() -> activity.getAdapter().getItemCount() == 17);
        String[] top = {"拳皇97", "口袋妖怪红宝石", "拳皇98"};
        int[] names = {R.id.tv_rank_hander1, R.id.tv_rank_hander2, R.id.tv_rank_hander3};
        for (int i = 0; i < 3; i++) {
            assertEquals(top[i], ((TextView) activity.getHeaderView().findViewById(names[i])).getText().toString());
        }
        // The first list row holds the game ranked fourth, the one after the three header places.
        assertEquals("超级马里奥兄弟", activity.getAdapter().mList.get(0).getGame_name());

        activity.getHeaderView().findViewById(R.id.rl_rank2).performClick();
        // getNextStartedActivity returns the intent the tap started and removes it from
        // Robolectric's queue.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("口袋妖怪红宝石", ((GameBean.DataBaen) detail.getSerializableExtra("gameBean")).getGame_name());

        // Load-more appends page 2 of the ranking after the 17 rows of page 1.
        ((XRecyclerView) activity.findViewById(R.id.list)).scrollToPosition(17);
        // 37 is the 17 rows of page 1 plus 20 rows from page 2.
        JiejiFragmentTest.await(() -> activity.getAdapter().getItemCount() == 37);
        assertEquals(2, activity.getPage());

        // A first page of two fills two header places; the third stays empty and a tap on it opens nothing.
        GameBean.DataBaen first = activity.getAdapter().mList.get(0), second = activity.getAdapter().mList.get(1);
        // Page 1 is set back first, so the value posted next is handled as a fresh first page and
        // not appended.
        activity.setPage(1);
        // setValue on the main thread delivers to the observer before returning, so the asserts
        // below need no waiting.
        activity.getRankViewModel().getRankData().setValue(new ArrayList<>(Arrays.asList(first, second)));
        String[] shown = {first.getGame_name(), second.getGame_name(), ""};
        for (int i = 0; i < 3; i++) {
            assertEquals(shown[i], ((TextView) activity.getHeaderView().findViewById(names[i])).getText().toString());
        }
        // Both entries fit in the header, so the list below has no rows left.
        assertEquals(0, activity.getAdapter().getItemCount());
        activity.getHeaderView().findViewById(R.id.rl_rank3).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Leaving the screen takes its list off the event bus.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity.getAdapter()));
    }
}
