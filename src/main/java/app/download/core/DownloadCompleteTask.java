/*
 * When run, finishes a successful download: it notifies the listener with the file, marks the
 * record and its game data complete, numbers the game's completion order, moves the record from
 * the in-progress map to the complete map, saves the maps and posts the record on the EventBus.
 */
package app.download.core;

import app.common.cache.ObjectStore;
import app.game.promo.GameUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class DownloadCompleteTask implements Runnable {
    public final File file;
    public final DownloadManager.DownloadTask downloadTask;

    public DownloadCompleteTask(DownloadManager.DownloadTask downloadTask, File file) {
        this.downloadTask = downloadTask;
        this.file = file;
    }

    @Override
    public void run() {
        downloadTask.listener.onComplete(file, downloadTask.info.gameData);

        // 4: 下载完成
        downloadTask.info.downloadState = 4;
        downloadTask.info.gameData.setDownloadstatus(4);

        // The order number is one past the count of saved completed entries, e.g. 3 saved entries
        // give 4; with no saved map the first gets 1.
        if (GameUtils.loadCompleteMaps(DownloadManager.getContext(downloadTask.manager)) != null) {
            downloadTask.info.gameData.setDownEndSort(GameUtils.loadCompleteMaps(DownloadManager.getContext(downloadTask.manager)).size() + 1);
        } else {
            downloadTask.info.gameData.setDownEndSort(1);
        }

        DownloadManager.getDownloadMaps(downloadTask.manager).remove(downloadTask.info.url);
        DownloadManager.getCompleteMaps(downloadTask.manager).put(downloadTask.info.url, downloadTask.info);
        ObjectStore.saveObject(DownloadManager.getContext(downloadTask.manager), "DOWNLOAD_MAPS", DownloadManager.getDownloadMaps(downloadTask.manager));
        // The complete map is saved only for non-update downloads, though the record is put into
        // the in-memory complete map either way.
        if (!downloadTask.info.isUpdate) {
            ObjectStore.saveObject(DownloadManager.getContext(downloadTask.manager), "COMPLETE_MAPS", DownloadManager.getCompleteMaps(downloadTask.manager));
        }
        EventBus.getDefault().post(downloadTask.info);

    }
}
