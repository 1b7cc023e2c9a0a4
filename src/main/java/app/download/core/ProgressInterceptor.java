/*
 * OkHttp interceptor that wraps each response body passing through it in a ProgressResponseBody
 * tied to one download's record and listener, so progress is counted as the body is read.
 */
package app.download.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {


    public final DownloadInfo info;
    public final DownloadListener listener;
    public final DownloadManager manager;

    public ProgressInterceptor(DownloadManager manager,DownloadListener listener, DownloadInfo info) {
        this.manager=manager;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Progress only advances while the caller reads the wrapped body, which saves the manager's
        // DOWNLOAD_MAPS.
        Response originalResponse = chain.proceed(chain.request());
        // Only the body is replaced; status, headers and the rest of the original response are
        // kept by newBuilder.
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(DownloadManager.getContext(manager), DownloadManager.getDownloadMaps(manager), originalResponse.body(), listener, info))
                .build();
    }


}
