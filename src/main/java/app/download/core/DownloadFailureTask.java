/*
 * When run, reports an I/O failure during download: the listener gets the exception's text, the
 * record is marked failed and kept in the manager's in-progress map, the map is saved, and the
 * record is posted on the EventBus.
 */
package app.download.core;

import app.common.cache.ObjectStore;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class DownloadFailureTask implements Runnable {
    public final IOException exception;
    public final DownloadManager.DownloadTask downloadTask;

    public DownloadFailureTask(DownloadManager.DownloadTask downloadTask, IOException e) {
        this.downloadTask = downloadTask;
        this.exception = e;
    }

    @Override
    public void run() {
        downloadTask.listener.onError(exception.toString());
        // 5: 下载失败
        downloadTask.info.downloadState=5;
        DownloadManager.getDownloadMaps(downloadTask.manager).put(downloadTask.info.url, downloadTask.info);
        ObjectStore.saveObject(DownloadManager.getContext(downloadTask.manager), "DOWNLOAD_MAPS", DownloadManager.getDownloadMaps(downloadTask.manager));
        EventBus.getDefault().post(downloadTask.info);
    }
}
