/*
 * Builds one Retrofit instance over an OkHttp client and hands out GameApi proxies from it. The
 * shared instance lives in SingletonHolder and is created the first time that holder class is
 * touched. The base URL is read from the jiejplay.api.url system property at that moment, so the
 * property must be set before then to take effect.
 */
package app.game.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static class SingletonHolder {
        public static ApiClient instance = new ApiClient(null);
    }

    public Retrofit retrofit;
    public ApiClient(ApiOptions options) {
        if (retrofit == null) {
            // Connect, read and write each time out after 15 seconds, and OkHttp may retry quietly
            // after a connection failure.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("jiejplay.api.url", "http://games.example"))
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .client(client)
                    // Callbacks set LiveData values, so they run on the main thread.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
    }

    /**
     * Each call returns a fresh proxy, but all of them share this Retrofit, its client and its
     * main-thread callback executor.
     */
    public GameApi createGameApi() {
        return retrofit.create(GameApi.class);
    }
}
