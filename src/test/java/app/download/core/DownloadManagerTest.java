/*
 * Robolectric tests of DownloadManager against a local game server. setUp rebuilds the manager and
 * adds a network interceptor that records each Range header and slows the body to 1 KB per 100 ms,
 * so a download lasts long enough to be paused. The static helpers waitFor, row and button poll
 * and read the first list row, and DownloadButtonTest uses them too. The tests cover the list
 * button's start, pause, resume and finish, a 404 leaving saved state 5, and the saved store
 * staying current while two downloads overlap.
 */
package app.download.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.ViewIds;
import app.base.BindingViewHolder;
import app.common.cache.ObjectStore;
import app.databinding.DownloadItemBinding;
import app.game.promo.GameUtils;

import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.ui.activity.CommenActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * Thread-safe, since the interceptor adds from download threads while the test thread reads.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private DownloadManager manager;

    @Before
    public void setUp() {
        GameServer.ensureStarted();
        // Clearing the singleton makes getInstance build a new manager, so each test starts
        // without one an earlier test used.
        DownloadManager.instance = null;
        manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        // Served bytes come 1 KB each 100 ms, so a tap can pause half way; Range headers are kept.
        manager.okHttpClient = manager.okHttpClient.newBuilder().addNetworkInterceptor(chain -> {
            // String.valueOf turns a missing header into "null", so a first request logs that and
            // a resume logs "bytes=N-".
            ranges.add(String.valueOf(chain.request().header("Range")));
            Response r = chain.proceed(chain.request());
            ForwardingSource slow = new ForwardingSource(r.body().source()) {
                @Override
                public long read(Buffer sink, long n) throws IOException {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // Turns an interrupt during the delay into an I/O error from the read.
                        throw new InterruptedIOException();
                    }
                    // At most 1024 bytes per read, so a 64 KB file takes about 64 reads, roughly
                    // 6.4 s.
                    return super.read(sink, Math.min(n, 1024));
                }
            };
            // Keeps the original content type and length so the manager still sees the full size.
            return r.newBuilder().body(ResponseBody.create(r.body().contentType(), r.body().contentLength(), Okio.buffer(slow))).build();
        }).build();
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 3000 rounds; each sleeps 5 ms of real time for background threads and advances the
        // paused main looper by 20 ms so posted main-thread work runs, capping a wait near 15 s.
        for (int i = 0; i < 3000 && !done.call(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(done.call());
    }

    @SuppressWarnings("unchecked")
    public static DownloadItemBinding row(XRecyclerView list, int position) {
        BindingViewHolder<DownloadItemBinding> vh = (BindingViewHolder<DownloadItemBinding>) list.findViewHolderForAdapterPosition(position);
        // Null while the row is not laid out, which lets waitFor keep polling.
        return vh == null ? null : vh.mBinding;
    }

    public static String button(XRecyclerView list) {
        return row(list, 0) == null ? "" : row(list, 0).downloadButton.getText().toString();
    }

    @Test
    public void listButtonStartsPausesResumesAndFinishes() throws Exception {
        // The lable extra picks the list; rows arrive asynchronously, hence the wait below.
        CommenActivity activity = Robolectric.buildActivity(CommenActivity.class, new Intent().putExtra("lable", "格斗专区")).setup().get();
        XRecyclerView list = activity.findViewById(ViewIds.list);
        waitFor(() -> row(list, 0) != null);
        GameBean.DataBaen game = activity.adapter.mList.get(0);
        File file = new File(activity.getApplicationInfo().dataDir + "/game/" + GameUtils.getFileName(game.getHttpUrl()));
        assertEquals("下载", button(list));

        row(list, 0).downloadButton.performClick();
        // Started: progress above zero and the button now offering 暂停.
        waitFor(() -> row(list, 0).progressBar.getProgress() > 0 && "暂停".equals(button(list)));
        assertTrue(row(list, 0).progressText.getText().toString().endsWith("/64KB"));

        row(list, 0).downloadButton.performClick();
        // Status 2 is the paused state expected after the second tap.
        waitFor(() -> game.getDownloadstatus() == 2 && "下载".equals(button(list)));
        long kept = DownloadManager.getDownloadMaps(manager).get(game.getHttpUrl()).progress;
        // The bytes the manager kept match the bytes on disk, and a count strictly between 0 and
        // 64 KB proves the pause landed mid-file.
        assertEquals(file.length(), kept);
        assertTrue(kept > 0 && kept < 64 * 1024);

        row(list, 0).downloadButton.performClick();
        waitFor(() -> "启动".equals(button(list)));
        // The last request resumed at exactly the kept count, e.g. kept 20480 gives
        // "bytes=20480-".
        assertEquals("bytes=" + kept + "-", ranges.get(ranges.size() - 1));
        // A new client without the slowing interceptor fetches the whole file to compare with the
        // one built from the two requests.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(game.getHttpUrl()).build()).execute().body().bytes();
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        assertEquals(1, GameUtils.loadCompleteMaps(activity).get(game.getHttpUrl()).gameData.getDownEndSort());
        // Once finished, the game is in the completed store and no longer in the running map.
        assertTrue(!DownloadManager.getDownloadMaps(manager).containsKey(game.getHttpUrl()));
    }

    @Test
    public void missingFileLeavesState5WithTheError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A bare bean with only a ROM path; the server answers its derived URL with 404.
        GameBean.DataBaen game = new GameBean.DataBaen();
        game.setRom_url("/uploads/roms/jackal.nes");
        // A one-slot array lets the anonymous listener hand the message back to the test thread.
        String[] error = new String[1];
        manager.download(game, new EmptyDownloadListener(manager) {
            @Override
            public void onError(String e) {
                error[0] = e;
            }
        });
        waitFor(() -> error[0] != null);
        assertEquals("fail status=404", error[0]);
        HashMap<String, DownloadInfo> saved = ObjectStore.readObject(context, "DOWNLOAD_MAPS");
        // The stored map, not only the one in memory, holds state 5 for the failed URL.
        assertEquals(5, saved.get(game.getHttpUrl()).downloadState);
    }

    @Test
    public void oneFinishingWhileAnotherRunsKeepsTheStoreCurrent() throws Exception {
        GameBean.DataBaen first = new GameBean.DataBaen(), second = new GameBean.DataBaen();
        first.setRom_url("/uploads/roms/kof97.zip");
        second.setRom_url("/uploads/roms/kof98.zip");
        HashMap<String, DownloadInfo> running = DownloadManager.getDownloadMaps(manager);
        manager.download(first, new EmptyDownloadListener(manager));
        // The second starts only after the first is past 32 KB, so the two downloads overlap.
        waitFor(() -> running.get(first.getHttpUrl()).progress > 32 * 1024);
        manager.download(second, new EmptyDownloadListener(manager));
        waitFor(() -> first.getDownloadstatus() == 4);
        long at = running.get(second.getHttpUrl()).progress;
        // The store is read only after the second has advanced beyond the point where the first
        // finished.
        waitFor(() -> running.get(second.getHttpUrl()).progress > at);
        HashMap<String, DownloadInfo> saved = ObjectStore.readObject(RuntimeEnvironment.getApplication(), "DOWNLOAD_MAPS");
        // The finished first game is gone from the stored map while the running second is stored
        // with state 1.
        assertFalse(saved.containsKey(first.getHttpUrl()));
        assertEquals(1, saved.get(second.getHttpUrl()).downloadState);
        // Pausing and waiting for state 2 ends the test with the second download stopped instead
        // of still streaming.
        manager.pause(second.getHttpUrl());
        waitFor(() -> running.get(second.getHttpUrl()).downloadState == 2);
    }
}
