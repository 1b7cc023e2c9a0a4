/*
 * Checks the my-games page after two ROMs are downloaded from a section list and one APK through
 * DownloadManager. MineFragment lists only the two ROMs, newest first, and tapping a row starts
 * the JJGame activity with the ROM's local path. The DownloadManager and GameStatus singletons are
 * reset first, so counts and downloads from earlier tests do not leak in.
 */
package app.ui.counter;

import static app.download.core.DownloadManagerTest.row;
import static app.download.core.DownloadManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ViewIds;
import app.base.BindingViewHolder;
import app.databinding.ItemSimpleBinding;
import app.download.core.DownloadManager;
import app.download.core.EmptyDownloadListener;
import app.game.promo.GameStatus;
import app.game.promo.GameUtils;

import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.game.JJGame;
import com.bramerio.jiejplay.ui.activity.CommenActivity;
import com.bramerio.jiejplay.ui.activity.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @SuppressWarnings("unchecked")
    private static ItemSimpleBinding mine(XRecyclerView list, int position) {
        // Reads the data binding of the row holder at a position; the row must already be laid
        // out, or this throws.
        return ((BindingViewHolder<ItemSimpleBinding>) list.findViewHolderForAdapterPosition(position)).mBinding;
    }

    @Test
    public void listsFinishedRomsNewestFirstAndPlaysThem() throws Exception {
        GameServer.ensureStarted();
        DownloadManager.instance = null;
        GameStatus.prefs = null;
        GameStatus.instance = null;
        CommenActivity games = Robolectric.buildActivity(CommenActivity.class, new Intent().putExtra("lable", "格斗专区")).setup().get();
        XRecyclerView list = games.findViewById(ViewIds.list);
        waitFor(() -> row(list, 1) != null);
        // Downloads the first two rows one after the other, waiting each time for the button to
        // show the launch label.
        for (int i = 0; i < 2; i++) {
            int position = i;
            row(list, position).downloadButton.performClick();
            waitFor(() -> "启动".equals(row(list, position).downloadButton.getText().toString()));
        }
        GameBean.DataBaen apk = new GameBean.DataBaen();
        apk.setRom_url("/uploads/apk/com.example.farm.apk");
        apk.setGame_type("apk");
        DownloadManager manager = DownloadManager.getInstance(games);
        // An APK entry downloaded through the manager counts among the completed files but must
        // not appear on the page.
        manager.download(apk, new EmptyDownloadListener(manager));
        waitFor(() -> GameUtils.loadCompleteMaps(games).size() == 3);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.ll_tab_mygame).performClick();
        XRecyclerView mine = main.getFragments().get(3).requireView().findViewById(ViewIds.recyclerView);
        waitFor(() -> mine.findViewHolderForAdapterPosition(1) != null);
        // Only the two ROMs are listed; the APK is left out.
        assertEquals(2, mine.getAdapter().getItemCount());
        // Row 1 of the source list finished last, so it leads the page.
        GameBean.DataBaen latest = games.adapter.mList.get(1);
        assertEquals(latest.getGame_name(), mine(mine, 0).nameText.getText().toString());
        assertEquals(games.adapter.mList.get(0).getGame_name(), mine(mine, 1).nameText.getText().toString());

        // Today is marked unlocked before the tap, which then starts the game activity.
        GameStatus.getInstance().setUnlocked(GameUtils.getTodayDate());
        mine(mine, 0).downloadButton.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(JJGame.class.getName(), play.getComponent().getClassName());
        // The ROM extra is the app data folder's game directory plus the file name taken from the
        // download URL.
        assertEquals(main.getApplicationInfo().dataDir + "/game/" + GameUtils.getFileName(latest.getHttpUrl()), play.getStringExtra("ROM"));
    }
}
