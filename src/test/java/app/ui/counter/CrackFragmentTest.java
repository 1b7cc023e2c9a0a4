/*
 * Drives CrackFragment inside a bare FragmentActivity and checks its paging: the first request
 * fills 20 rows, and each scroll to the last row appends the next page until a short third page
 * ends the list.
 */
package app.ui.counter;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.ViewIds;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class CrackFragmentTest {

    @Test
    public void listFillsAndPages() throws Exception {
        GameServer.ensureStarted();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CrackFragment fragment = new CrackFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        JiejiFragmentTest.await(() -> fragment.getAdapter().getItemCount() == 20);
        assertEquals("拳皇97", fragment.getAdapter().mList.get(0).getGame_name());
        XRecyclerView list = (XRecyclerView) fragment.findCachedView(ViewIds.recyclerView);
        // Scrolling to the last of the 20 rows asks for page 2, which brings the count to 40.
        list.scrollToPosition(19);
        JiejiFragmentTest.await(() -> fragment.getAdapter().getItemCount() == 40);
        assertEquals("双截龙", fragment.getAdapter().mList.get(20).getGame_name());
        list.scrollToPosition(39);
        // The third page holds only 5 games, so the count stops at 45 and the page index reads 3.
        JiejiFragmentTest.await(() -> fragment.getAdapter().getItemCount() == 45);
        assertEquals(3, fragment.getPageIndex());
    }
}
