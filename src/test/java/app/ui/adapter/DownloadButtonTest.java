/*
 * Robolectric tests of what the list's download button does once a download ends, reusing waitFor,
 * row and button from DownloadManagerTest. setUp clears the DownloadManager and GameStatus
 * singletons and GameStatus's prefs, so no manager or unlock state carries over between tests.
 * finishFirst opens a list, taps the first row and waits for the text of a finished download. One
 * test checks that a finished ROM opens the player only once today is unlocked; the other follows
 * an APK through install, removal of the file and launch.
 */
package app.ui.adapter;

import static app.download.core.DownloadManagerTest.button;
import static app.download.core.DownloadManagerTest.row;
import static app.download.core.DownloadManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.ViewIds;
import app.download.core.DownloadManager;
import app.game.promo.GameStatus;
import app.game.promo.GameUtils;

import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.game.JJGame;
import com.bramerio.jiejplay.receiver.AppInstallReceiver;
import com.bramerio.jiejplay.ui.activity.CommenActivity;
import com.gnote.jwdzh.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadButtonTest {
    private CommenActivity activity;
    private XRecyclerView list;

    @Before
    public void setUp() {
        GameServer.ensureStarted();
        DownloadManager.instance = null;
        GameStatus.prefs = null;
        GameStatus.instance = null;
    }

    /** Opens a list and downloads its first game to the end. */
    private GameBean.DataBaen finishFirst(String lable, int type, String text) throws Exception {
        // In these tests type 1 goes with a ROM list and type 2 with an APK list.
        activity = Robolectric.buildActivity(CommenActivity.class, new Intent().putExtra("lable", lable).putExtra("type", type)).setup().get();
        list = activity.findViewById(ViewIds.list);
        waitFor(() -> row(list, 0) != null);
        row(list, 0).downloadButton.performClick();
        // text is the button's text once the file is complete: 启动 for a ROM, 安装 for an APK.
        waitFor(() -> text.equals(button(list)));
        return activity.adapter.mList.get(0);
    }

    @Test
    public void finishedRomPlaysOnlyWhenTodayIsUnlocked() throws Exception {
        GameBean.DataBaen game = finishFirst("格斗专区", 1, "启动");
        String dataDir = activity.getApplicationInfo().dataDir;

        row(list, 0).downloadButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The asserts after this tap show the dialog's free button neither unlocks today nor
        // starts any screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_free_btn).performClick();
        assertFalse(GameStatus.getInstance().isUnlocked(GameUtils.getTodayDate()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With today unlocked directly, the next tap starts JJGame.
        GameStatus.getInstance().setUnlocked(GameUtils.getTodayDate());
        row(list, 0).downloadButton.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(JJGame.class.getName(), play.getComponent().getClassName());
        // The player gets the ROM's path in the data dir's game folder and a core library path in
        // its cores folder.
        assertEquals(dataDir + "/game/" + GameUtils.getFileName(game.getHttpUrl()), play.getStringExtra("ROM"));
        assertEquals(dataDir + "/cores/fbneo.so", play.getStringExtra("LIBRETRO"));
    }

    @Test
    public void apkInstallsAndLaunchesOnceAdded() throws Exception {
        GameBean.DataBaen game = finishFirst("apk", 2, "安装");
        String pkg = game.getPackage_name();
        File apk = new File(activity.getApplicationInfo().dataDir + "/game/" + pkg + ".apk");
        assertTrue(apk.exists());

        row(list, 0).downloadButton.performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is offered through the app's FileProvider authority with the package-archive
        // MIME type.
        assertEquals("com.gnote.jwdzh.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());

        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The package manager now reports the package as installed, with a launcher activity,
        // before the receiver runs.
        shadowOf(activity.getPackageManager()).installPackage(info);
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = pkg;
        main.activityInfo.name = pkg + ".Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), main);
        // The receiver is called directly with a package-added intent for this package; it removes
        // the APK and the button turns to 启动.
        new AppInstallReceiver().onReceive(activity, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        assertFalse(apk.exists());
        waitFor(() -> "启动".equals(button(list)));

        row(list, 0).downloadButton.performClick();
        // The tap now launches the installed package's own activity.
        assertEquals(pkg, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
