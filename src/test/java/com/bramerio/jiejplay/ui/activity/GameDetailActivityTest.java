/*
 * Opens GameDetailActivity for a game fetched by name from the game API and checks the bound
 * texts, the three screenshots and the download button. It also checks the video release on
 * collapse and the back button. A second test opens the detail screen from each of the two home
 * banner entries. The DownloadManager singleton is cleared before each test so the button starts
 * from a fresh download state.
 */
package com.bramerio.jiejplay.ui.activity;

import static app.download.core.DownloadManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.databinding.GameDetailBindingImpl;
import app.download.core.DownloadManager;
import app.game.api.ApiClient;
import app.ui.counter.JiejiFragment;
import cn.jzvd.JZMediaManager;
import com.bramerio.jiejplay.bean.GameBean;
import com.gnote.jwdzh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    private static GameDetailActivity open(Intent intent) {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // Running the main looper lets posted binding and image work finish before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Before
    public void setUp() {
        GameServer.ensureStarted();
        DownloadManager.instance = null;
    }

    @Test
    public void showsCatalogGameAndFollowsItsDownload() throws Exception {
        // The catalog call runs synchronously through execute and takes the first match for the
        // name.
        GameBean.DataBaen game = ApiClient.SingletonHolder.instance.createGameApi()
                .listGamesByName(Collections.singletonMap("name", "风云再起")).execute().body().getData().get(0);
        GameDetailActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("gameBean", game));
        GameDetailBindingImpl binding = (GameDetailBindingImpl) activity.getBinding();

        assertEquals("三国战纪风云再起", binding.mboundView2.getText().toString());
        assertEquals("三国战纪风云再起", binding.mboundView7.getText().toString());
        // The size text shows three decimals followed by MB.
        assertEquals("14.774MB", binding.mboundView3.getText().toString());
        // Tags are joined with a space after each one, trailing space included.
        assertEquals("动作 闯关 三国 ", binding.mboundView4.getText().toString());
        assertEquals(game.getGame_detail(), binding.mboundView5.getText().toString());
        for (int id : new int[]{R.id.iv_img1, R.id.iv_img2, R.id.iv_img3}) {
            // Glide stores its target under this tag, so a non-null tag shows that a load was
            // started on each image view.
            assertNotNull(activity.findViewById(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        }

        // The button reads as a list button; a tap downloads the ROM and the button follows it.
        assertEquals("下载", binding.downloadButton.getText().toString());
        binding.downloadButton.performClick();
        waitFor(() -> "启动".contentEquals(binding.downloadButton.getText()));
        // At the launch label, the button's progress is full at 100.
        assertEquals(100, binding.downloadButton.getProgress());

        // Collapsing the header releases the video player (UiHelper.onCollapsed).
        JZMediaManager.instance().positionInList = 0;
        // Collapsing without animation and then idling runs the callbacks that reset the player's
        // list position to -1.
        binding.appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, JZMediaManager.instance().positionInList);

        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerTapsOpenTheBuiltInGames() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        JiejiFragment home = null;
        // The home page is found by type among the attached fragments rather than by index.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof JiejiFragment) home = (JiejiFragment) f;
        }
        String[] names = {"龙皇传说BT", "仙禁"};
        for (int position = 0; position < 2; position++) {
            // pb starts the detail screen for banner entry 0 or 1; its intent is the one recorded
            // next.
            home.pb(position);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The built-in games' packages come over https.
            assertTrue(((GameBean.DataBaen) intent.getSerializableExtra("gameBean")).getHttpUrl().startsWith("https://"));
            GameDetailActivity detail = open(intent);
            assertEquals(names[position], ((GameDetailBindingImpl) detail.getBinding()).mboundView2.getText().toString());
        }
    }
}
