/*
 * Checks the search screen against the local GameServer: an empty box leaves the result LiveData
 * unset, a part of a name finds the one matching game with no toast, and a name matching nothing
 * empties the list and shows the no-data toast.
 */
package com.bramerio.jiejplay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import app.ui.counter.JiejiFragmentTest;
import com.gnote.jwdzh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchesByPartOfNameAndToastsNoResult() throws Exception {
        GameServer.ensureStarted();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.et_search);

        // An empty box sends nothing.
        activity.findViewById(R.id.btn_search).performClick();
        // Waits real time for any background request before draining the looper, so a request the
        // click might have sent has time to post its result.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.searchViewModel.getSearchResult().getValue());

        box.setText("风云");
        activity.findViewById(R.id.btn_search).performClick();
        // Polls until the reply is shown; "风云" matches one game, found from the middle of its
        // name.
        JiejiFragmentTest.await(() -> activity.getAdapter().getItemCount() == 1);
        assertEquals("三国战纪风云再起", activity.getAdapter().mList.get(0).getGame_name());
        assertNull(ShadowToast.getLatestToast());

        box.setText("没有这个游戏");
        activity.findViewById(R.id.btn_search).performClick();
        JiejiFragmentTest.await(() -> activity.getAdapter().getItemCount() == 0);
        // The no-data toast appears only when a search comes back empty; the earlier match left no
        // toast.
        assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
    }
}
