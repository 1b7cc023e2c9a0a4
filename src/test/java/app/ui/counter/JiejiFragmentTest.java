/*
 * Exercises JiejiFragment, the home page, against answers from GameServer. It covers the
 * first-launch dialog, the four lists, paging forward and pull-to-refresh back, hiding of empty
 * sections, and the intents each header entry starts. The static await helper is also used by the
 * other screen tests here to poll asynchronous loads. Each click goes through click, which pops
 * the next intent the application recorded, and check compares that intent's target class and
 * extras.
 */
package app.ui.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.game.promo.GameStatus;
import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.ui.viewmodel.JiejiViewModel;
import com.gnote.jwdzh.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class JiejiFragmentTest {

    @Before
    public void setUp() {
        GameServer.ensureStarted();
        // Dropping the GameStatus singleton and its preferences makes the next getInstance start
        // fresh, so state saved by an earlier test does not carry over.
        GameStatus.prefs = null;
        GameStatus.instance = null;
    }

    /**
     * Polls up to 200 times with 20 ms sleeps, about 4 seconds, running the main looper's queued
     * tasks each round so posted results reach the views; the final assert fails the test if the
     * condition never held.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static JiejiFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JiejiFragment fragment = new JiejiFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static Intent click(View view) {
        view.performClick();
        // Each call consumes one recorded intent, so clicks and checks must stay paired in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A missing extra reads as null for the label and 0 for the type, which is how the search and
     * rank entries are checked.
     */
    private static void check(Intent intent, String activity, String lable, int type) {
        assertEquals("com.bramerio.jiejplay.ui.activity." + activity, intent.getComponent().getClassName());
        assertEquals(lable, intent.getStringExtra("lable"));
        assertEquals(type, intent.getIntExtra("type", 0));
    }

    @Test
    public void homeListsSectionsEntriesAndFirstLaunchDialog() throws Exception {
        JiejiFragment fragment = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_dialog_close).performClick();
        assertFalse(dialog.isShowing());

        // All four adapters are awaited in one condition, since each fills on its own.
        await(() -> fragment.getAdapter().getItemCount() == 20 && fragment.hotAdapter.getItemCount() == 10
                && fragment.kofAdapter.getItemCount() == 6 && fragment.kovAdapter.getItemCount() == 3);
        assertEquals("拳皇97", fragment.getAdapter().mList.get(0).getGame_name());
        for (GameBean.DataBaen game : fragment.kovAdapter.mList) {
            assertTrue(game.getGame_name().contains("三国战纪"));
        }

        // Scrolling to the end loads page 2 after page 1; a pull at the top goes back to page 1.
        XRecyclerView list = fragment.getView().findViewById(R.id.list);
        list.scrollToPosition(20);
        await(() -> fragment.getAdapter().getItemCount() == 40);
        assertEquals(2, fragment.getPage());
        assertEquals("忍者神龟", fragment.getAdapter().mList.get(21).getGame_name());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A press near the top and a release at the bottom edge form a downward drag over the
        // whole list, which the list takes as a pull to refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, list.getHeight() - 1, 0));
        await(() -> fragment.getAdapter().getItemCount() == 20);
        assertEquals(1, fragment.getPage());

        // Empty answers hide their sections.
        JiejiViewModel model = ViewModelProviders.of(fragment).get(JiejiViewModel.class);
        // setValue runs the observers at once on the main thread, so visibility can be asserted
        // without waiting; the kov list is left alone and stays visible.
        model.getHotGameList().setValue(new ArrayList<>());
        model.getKofGameList().setValue(new ArrayList<>());
        assertEquals(View.GONE, fragment.headerView.findViewById(R.id.list1).getVisibility());
        assertEquals(View.GONE, fragment.headerView.findViewById(R.id.ll_kof).getVisibility());
        assertEquals(View.VISIBLE, fragment.headerView.findViewById(R.id.ll_kov).getVisibility());

        View header = fragment.headerView;
        check(click(header.findViewById(R.id.home_lable1)), "CommenActivity", "格斗专区", 1);
        check(click(header.findViewById(R.id.home_lable4)), "CommenActivity", "手游精选", 1);
        check(click(header.findViewById(R.id.tv_more)), "CommenActivity", "大家都在玩", 1);
        ViewGroup tags = header.findViewById(R.id.ll_tag);
        // This is the first tag inside the second child of the tag group; tags open the list with
        // type 2, while sections use type 1.
        check(click(((ViewGroup) tags.getChildAt(1)).getChildAt(0)), "CommenActivity", "冒险", 2);
        check(click(fragment.getView().findViewById(R.id.tv_search)), "SearchActivity", null, 0);
        check(click(fragment.getView().findViewById(R.id.iv_rank)), "RankActivity", null, 0);
        // The first banner child opens the detail screen with the game carried as a Serializable
        // extra.
        Intent detail = click(((ViewGroup) header.findViewById(R.id.banner)).getChildAt(0));
        assertEquals("龙皇传说BT", ((GameBean.DataBaen) detail.getSerializableExtra("gameBean")).getGame_name());

        // The bonus dialog shows on the first launch only.
        open();
        // Only the dialog from the first open is counted, so the second fragment must see the
        // state the first one left.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
