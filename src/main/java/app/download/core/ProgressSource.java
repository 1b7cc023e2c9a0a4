/*
 * Counting source for the downloaded body: each read adds the bytes to a running total, updates
 * the record's progress and state, posts a listener callback to the main thread, saves the
 * download map and posts the record on the EventBus.
 */
package app.download.core;

import app.common.cache.ObjectStore;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody responseBody;
    public long bytesRead;

    public ProgressSource(ProgressResponseBody responseBody, Source delegate) {
        super(delegate);
        this.responseBody =responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = delegate().read(sink, byteCount);
        // End of stream (-1) adds nothing, so bytesRead stays the count of real bytes read through
        // this source.
        this.bytesRead += read != -1 ? read : 0;
        // With no listener none of the record, map or event updates happen; the read result is
        // still returned.
        if (    ProgressResponseBody.getListener(responseBody)!= null) {
            ProgressResponseBody.getInfo(responseBody).progress = this.bytesRead +  ProgressResponseBody.getProgress(responseBody);
            ProgressResponseBody.getHandler(responseBody).post(new ProgressNotifyTask(this));
            // 1: 下载中
            ProgressResponseBody.getInfo(responseBody).downloadState=1;
            // The whole map is saved on every read call.
            if ( ProgressResponseBody.getDownloadMaps(responseBody) != null) {
                ProgressResponseBody.getDownloadMaps(responseBody).put(ProgressResponseBody.getInfo(responseBody).url, ProgressResponseBody.getInfo(responseBody));
                ObjectStore.saveObject( ProgressResponseBody.getContext(responseBody), "DOWNLOAD_MAPS",  ProgressResponseBody.getDownloadMaps(responseBody));
            }
            //观察者模式，发送事件给观察者
            EventBus.getDefault().post( ProgressResponseBody.getInfo(responseBody));
        }

        return read;
    }
}
