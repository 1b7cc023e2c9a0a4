/*
 * Runs game downloads with OkHttp and keeps their progress across restarts. download() records a
 * DownloadInfo under the game's url, saves the map, posts the info on EventBus and enqueues a
 * call. That call's DownloadTask writes the body to the game file. Calls in flight are kept in
 * calls by url, so pause() can cancel them. Results arrive on OkHttp threads and are posted to the
 * main-thread handler. onDownloadClick dispatches a button press on its label to download, pause,
 * install or launch.
 */
package app.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.common.cache.ObjectStore;
import app.game.promo.GameUtils;

import com.bramerio.jiejplay.bean.GameBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a game's httpUrl into dataDir/game/<file name>. Running downloads are kept in
 * DOWNLOAD_MAPS and finished ones in COMPLETE_MAPS, both saved whole in the object store.
 */
public class DownloadManager {
    /**
     * Created on the first getInstance call and returned to every later caller. The Context passed
     * on later calls is not used.
     */
    public static DownloadManager instance;
    public int maxRequests = 5;
    public OkHttpClient okHttpClient = new OkHttpClient();
    public Context mContext;
    public HashMap<String, DownloadInfo> downloadMaps;
    public HashMap<String, DownloadInfo> completeMaps;
    /**
     * Entries are put on the caller's thread and removed from OkHttp callback threads, so this map
     * is concurrent.
     */
    public Map<String, Call> calls = new ConcurrentHashMap<>();
    /**
     * Task results are posted here, so listener calls, saves and EventBus posts from the task run
     * on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public DownloadManager(Context context) {
        // The application context is kept so that the long-lived manager does not hold on to an
        // Activity.
        mContext = context.getApplicationContext();
        // A missing or unreadable saved map reads back as null and is replaced by an empty one, so
        // construction does not fail on a bad store.
        downloadMaps = (HashMap<String, DownloadInfo>) ObjectStore.readObject(mContext, "DOWNLOAD_MAPS");
        if (downloadMaps == null) {
            downloadMaps = new HashMap<>();
        }
        completeMaps = (HashMap<String, DownloadInfo>) ObjectStore.readObject(mContext, "COMPLETE_MAPS");
        if (completeMaps == null) {
            completeMaps = new HashMap<>();
        }
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public static HashMap<String, DownloadInfo> getDownloadMaps(DownloadManager manager) {
        return manager.downloadMaps;
    }

    public static HashMap<String, DownloadInfo> getCompleteMaps(DownloadManager manager) {
        return manager.completeMaps;
    }

    public static Context getContext(DownloadManager manager) {
        return manager.mContext;
    }

    /**
     * Starts the game's download, or resumes it from the saved progress with a Range request.
     */
    public void download(GameBean.DataBaen data, DownloadListener listener) {
        String url = data.getHttpUrl();
        // A saved entry is reused and carries its progress into the Range header below. A new
        // entry takes its file name from the url.
        DownloadInfo info = downloadMaps.get(url);
        if (info == null) {
            info = new DownloadInfo(url);
            info.fileName = GameUtils.getFileName(url);
        }
        // The bean is replaced on every call, so the info that is posted carries the caller's
        // current object.
        info.gameData = data;
        // 1: 下载中
        info.downloadState = 1;
        downloadMaps.put(url, info);
        // The entry is saved in state 1 before the request starts, so it is on disk even if the
        // process ends before the call finishes.
        ObjectStore.saveObject(mContext, "DOWNLOAD_MAPS", downloadMaps);
        EventBus.getDefault().post(info);

        Request.Builder builder = new Request.Builder().url(url);
        // Example: a paused info with progress 1048576 sends Range: bytes=1048576-, which asks
        // only for the rest of the file.
        if (info.progress > 0) {
            builder.header("Range", "bytes=" + info.progress + "-");
        }
        // Each download gets its own client, derived with newBuilder from the shared one, with a
        // ProgressInterceptor bound to this listener and info. Clients made by newBuilder share
        // the base client's pool and dispatcher.
        OkHttpClient client = okHttpClient.newBuilder().addInterceptor(new ProgressInterceptor(this, listener, info)).build();
        Call call = client.newCall(builder.build());
        // The call is stored before enqueue, so pause() can find it as soon as download returns.
        calls.put(url, call);
        listener.onStart(info);
        call.enqueue(new DownloadTask(this, listener, info));
    }

    /**
     * Pauses by cancelling the call; the task then keeps the bytes written so far.
     */
    public void pause(String url) {
        // The call is removed first, so a second pause for the same url finds nothing. The
        // cancelled call then ends in onFailure, which posts stop.
        Call call = calls.remove(url);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * A game's download button (lists and detail) acts as its text says: 下载 starts or resumes,
     * 暂停 pauses, 安装 installs the kept apk, 启动 opens the installed app or plays the ROM.
     */
    public static void onDownloadClick(Context context, GameBean.DataBaen data) {
        // This is the same path DownloadTask writes to, so install and launch use the file the
        // download produced.
        String path = context.getApplicationInfo().dataDir + "/game/" + GameUtils.getFileName(data.getHttpUrl());
        // Any label other than these four does nothing.
        switch (data.getDownText()) {
            case "下载":
                DownloadManager manager = getInstance(context);
                manager.download(data, new EmptyDownloadListener(manager));
                break;
            case "暂停":
                getInstance(context).pause(data.getHttpUrl());
                break;
            case "安装":
                GameUtils.installApk(context, new File(path));
                break;
            case "启动":
                // Game types ending in apk are launched by package name. Every other type is
                // handed to launchGame with the file path and the type.
                if (data.getGame_type().endsWith("apk")) {
                    GameUtils.launchApp(context, data.getPackage_name());
                } else {
                    GameUtils.launchGame(context, path, data.getGame_type());
                }
                break;
        }
    }

    /**
     * OkHttp callback for one download. It writes the body to the game file and posts each outcome
     * to the manager's main-thread handler.
     */
    public static class DownloadTask implements Callback {
        public final DownloadManager manager;
        public final DownloadListener listener;
        public final DownloadInfo info;
        public final File file;

        public DownloadTask(DownloadManager manager, DownloadListener listener, DownloadInfo info) {
            this.manager = manager;
            this.listener = listener;
            this.info = info;
            this.file = new File(manager.mContext.getApplicationInfo().dataDir + "/game/" + info.fileName);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // The two-argument remove drops the entry only while it still maps to this call. A
            // newer call for the same url, started after a pause, stays registered.
            manager.calls.remove(info.url, call);
            // A cancelled call is treated as a pause, not as a failure.
            if (call.isCanceled()) {
                manager.handler.post(this::stop);
            } else {
                manager.handler.post(new DownloadFailureTask(this, e));
            }
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // A non-2xx answer writes nothing, so the file keeps the bytes it already held.
            if (!response.isSuccessful()) {
                manager.calls.remove(info.url, call);
                manager.handler.post(new DownloadBadStatusTask(this, response));
                return;
            }
            // Creates the game directory under dataDir on the first download.
            file.getParentFile().mkdirs();
            // 206 answers the Range request, so the bytes go after those already kept.
            try (InputStream is = response.body().byteStream();
                 FileOutputStream fos = new FileOutputStream(file, response.code() == 206)) {
                // Append is set only for 206. A 200 reply, such as one from a server that ignores
                // Range, truncates the file and writes it again from the start.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
            } catch (IOException e) {
                // A read or write error goes through onFailure. This includes the error a pause
                // causes by cancelling the call mid-body, and isCanceled there tells the pause
                // apart from a real failure.
                onFailure(call, e);
                return;
            }
            // The call is removed only after the whole body is written, so a pause during the copy
            // can still cancel it.
            manager.calls.remove(info.url, call);
            manager.handler.post(new DownloadCompleteTask(this, file));
        }

        /**
         * Paused: the saved progress is what the file holds, where the Range request resumes.
         */
        public void stop() {
            // 2: 已暂停
            info.downloadState = 2;
            // Progress is taken from the file's length, so a resume asks only for the missing
            // bytes. For example, a 3000-byte file resumes with bytes=3000-.
            info.progress = file.length();
            listener.onStop(info);
            // The map is saved so the paused progress survives a restart.
            ObjectStore.saveObject(manager.mContext, "DOWNLOAD_MAPS", manager.downloadMaps);
            EventBus.getDefault().post(info);
        }
    }
}
