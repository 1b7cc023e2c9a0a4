/*
 * Opens CommenActivity with the label and type extras the home page sends and checks what it
 * lists: type 1 filters by section label, type 2 by tag. The open helper waits for the expected
 * row count and checks that the title shows the label.
 */
package com.bramerio.jiejplay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ui.counter.JiejiFragmentTest;
import com.bramerio.jiejplay.bean.GameBean;
import com.gnote.jwdzh.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class CommenActivityTest {

    private static CommenActivity open(String lable, int type, int count) throws Exception {
        GameServer.ensureStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommenActivity.class)
                .putExtra("lable", lable).putExtra("type", type);
        CommenActivity activity = Robolectric.buildActivity(CommenActivity.class, intent).setup().get();
        JiejiFragmentTest.await(() -> activity.getAdapter().getItemCount() == count);
        assertEquals(lable, ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        return activity;
    }

    @Test
    public void labelTypeAndHotGamesPagingBackAndSearch() throws Exception {
        CommenActivity activity = open("格斗专区", 1, 10);
        for (GameBean.DataBaen game : activity.getAdapter().mList) {
            assertEquals("格斗专区", game.getLable());
        }
        // Page 2 of the label is empty: nothing is added and paging stops there.
        ((XRecyclerView) activity.findViewById(R.id.list)).scrollToPosition(9);
        // The second request returns an empty list, so both the page number and the model's empty
        // value are awaited before the count is checked.
        JiejiFragmentTest.await(() -> activity.getPageNum() == 2
                && activity.commentViewModel.getGameData().getValue().isEmpty());
        assertEquals(10, activity.getAdapter().getItemCount());

        activity.findViewById(R.id.rl_search).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());

        // Type 2 matches the label against each game's tag info, here giving 11 games.
        for (GameBean.DataBaen game : open("格斗", 2, 11).getAdapter().mList) {
            assertTrue(game.getTag_info().contains("格斗"));
        }
        // The popular list is a type 1 label too; its second row is checked by name.
        assertEquals("拳皇98", open("大家都在玩", 1, 10).getAdapter().mList.get(1).getGame_name());
    }
}
