/*
 * No-op listener for callers that need a DownloadListener but ignore events; the manager argument
 * is not stored or used.
 */
package app.download.core;

import com.bramerio.jiejplay.bean.GameBean;

import java.io.File;

public class EmptyDownloadListener extends DownloadListener {
    /**
     * Tasks call the listener without null checks, so this serves when no events are wanted.
     */
    public EmptyDownloadListener(DownloadManager downloadManager) {
    }

    @Override
    public void onStart(DownloadInfo downloadInfo) {

    }

    @Override
    public void onProgress(long progress, long total, GameBean.DataBaen gameData) {


    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onComplete(File file, GameBean.DataBaen gameData) {

    }

    @Override
    public void onStop(DownloadInfo downloadInfo) {

    }
}
