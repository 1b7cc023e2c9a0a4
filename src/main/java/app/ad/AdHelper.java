package app.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.ad.Ad;

import app.download.closeable.CloseableResource;

/**
 * Reward video before a reward. The container is where the caller keeps room for the ad; the ad
 * SDK shows the video itself.
 */
public final class AdHelper {

    /**
     * callback.close() runs when the ad ends, watched or failed to show, so the reward that
     * follows it is handed out. Nothing here unlocks the day.
     */
    public static void show(Activity activity, ViewGroup container, final CloseableResource callback) {
        Ad.showRewardVideo(activity, new Ad.Callback() {
            @Override
            public void onRewarded() {
                callback.close();
            }

            @Override
            public void onAdFailed() {
                callback.close();
            }
        });
    }
}
