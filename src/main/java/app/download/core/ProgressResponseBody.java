/*
 * Response body that forwards length and type to the wrapped body and hands out a counting source,
 * carrying the listener, record, map, context and a main-thread Handler that ProgressSource and
 * ProgressNotifyTask read through the static getters. Creating it fills in the record's total when
 * none is stored and saves the map.
 */
package app.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.common.cache.ObjectStore;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    public DownloadListener listener;
    public DownloadInfo info;
    public ResponseBody originalBody;
    public long progress;
    public BufferedSource bufferedSource;
    public Handler handler;

    public HashMap<String, DownloadInfo> downloadMaps;
    public Context mContext;

    public ProgressResponseBody(Context context, HashMap<String, DownloadInfo> downloadMaps, ResponseBody originalBody, DownloadListener listener, DownloadInfo info) {
        this.originalBody = originalBody;
        this.listener = listener;
        this.info = info;
        this.mContext = context;
        // The record's progress at creation is the offset new bytes are added to, e.g. 1000 stored
        // bytes plus 500 read gives 1500.
        progress = info.progress;
        // The manager's own map, so a save here keeps what other downloads changed since.
        this.downloadMaps = downloadMaps;
        // A stored positive total is kept; otherwise the body's length is used, which OkHttp
        // reports as -1 when unknown.
        if (info.total <= 0) {
            info.total = originalBody.contentLength();
            if (downloadMaps != null) {
                downloadMaps.put(info.url, info);
                ObjectStore.saveObject(mContext, "DOWNLOAD_MAPS", downloadMaps);
            }
        }
        // Handler on the main looper so listener callbacks posted by reads run on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public static DownloadListener getListener( ProgressResponseBody responseBody) {
        return responseBody.listener;
    }

    public static long getProgress( ProgressResponseBody responseBody) {
        return responseBody.progress;
    }

    public static DownloadInfo getInfo( ProgressResponseBody responseBody) {
        return responseBody.info;
    }

    public static Handler getHandler( ProgressResponseBody responseBody) {
        return responseBody.handler;
    }

    public static HashMap getDownloadMaps( ProgressResponseBody responseBody) {
        return responseBody.downloadMaps;
    }
    public static Context getContext( ProgressResponseBody responseBody) {
        return responseBody.mContext;
    }

    @Override
    public long contentLength() {
        return originalBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return originalBody.contentType();
    }
    @Override
    public BufferedSource source() {
        // Wrapped once and cached, so repeated source() calls share one buffer and each byte is
        // counted once.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(this, originalBody.source()));
        }
        return bufferedSource;
    }
}
