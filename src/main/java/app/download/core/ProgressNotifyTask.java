/*
 * Delivers one progress callback on the main thread; values are read from the record when it runs,
 * so they may be newer than when posted.
 */
package app.download.core;

public class ProgressNotifyTask implements Runnable {
    public final ProgressSource source;

    public ProgressNotifyTask(ProgressSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        ProgressResponseBody.getListener(source.responseBody).onProgress( ProgressResponseBody.getInfo(source.responseBody).progress,
                ProgressResponseBody.getInfo(source.responseBody).total, ProgressResponseBody.getInfo(source.responseBody).gameData);
    }
}
