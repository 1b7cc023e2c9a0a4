/*
 * When run, reports a non-success HTTP response as a download failure: the listener gets a message
 * with the status code, the record is marked failed and kept in the manager's in-progress map, the
 * map is saved, and the record is posted on the EventBus.
 */
package app.download.core;

import app.common.cache.ObjectStore;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Response;

public class DownloadBadStatusTask implements Runnable {
    public final DownloadManager.DownloadTask downloadTask;
    public final Response response;

    public DownloadBadStatusTask(DownloadManager.DownloadTask downloadTask, Response response) {
        this.downloadTask = downloadTask;
        this.response = response;
    }

    @Override
    public void run() {
        // For a 404 response the message is "fail status=404".
        downloadTask.listener.onError("fail status=" + response.code());
        // 5: 下载失败
        downloadTask.info.downloadState=5;
        DownloadManager.getDownloadMaps(downloadTask.manager).put(downloadTask.info.url, downloadTask.info);
        ObjectStore.saveObject(DownloadManager.getContext(downloadTask.manager), "DOWNLOAD_MAPS", DownloadManager.getDownloadMaps(downloadTask.manager));
        EventBus.getDefault().post(downloadTask.info);

    }
}
