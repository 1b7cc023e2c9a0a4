/*
 * Callbacks for one download's lifecycle; onProgress is delivered on the main thread through a
 * Handler, and onError receives a text message rather than an exception.
 */
package app.download.core;

import com.bramerio.jiejplay.bean.GameBean;

import java.io.File;

public abstract class DownloadListener {
    public abstract void onStart(DownloadInfo downloadInfo);

    public abstract void onProgress(long progress, long total, GameBean.DataBaen gameData);

    public abstract void onError(String error);

    public abstract void onComplete(File file, GameBean.DataBaen gameData);
    public abstract void onStop(DownloadInfo downloadInfo);


}
