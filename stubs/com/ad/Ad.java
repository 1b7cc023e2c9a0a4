// Stand-in for the ad SDK wrapper com.ad.Ad (not served here). There is no ad network behind it:
// every request answers "no ad" at once through its failure callback, so the app's own failure
// paths run. It never reports an ad as watched or rewarded.
package com.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Ad {

    private static final String TAG = "Ad";
    private static final String NO_AD = "no ad";

    public enum AdType {
        NONE
    }

    /** The ad network in use; none is configured. */
    public static AdType adType = AdType.NONE;
    public static Activity activity;
    public static AdListener fullScreenListener;
    /** The loaded full-screen ad; there never is one. */
    public static Object fullScreenAd;
    public static boolean fullScreenLoading;

    /** Splash and full-screen ad events. */
    public static class AdListener {
        public void onFailed(String msg) {
        }

        public void onClose() {
        }

        public void onSkip() {
        }

        public void onSuccess() {
        }
    }

    /** Reward video events. */
    public static class Callback {
        public void onRewarded() {
        }

        public void onAdFailed() {
        }
    }

    /** Reward ad events of the trial unlock. */
    public static class RewardCallback {
        public void onAdWatched() {
        }

        public void showTrialNotice() {
        }
    }

    /** Splash ad into the container. */
    public static void a(Activity activity, ViewGroup container, AdListener listener) {
        Log.d(TAG, "splash: " + NO_AD);
        listener.onFailed(NO_AD);
    }

    /** Interstitial ad of the given kind. */
    public static void b(Activity activity, int kind) {
        Log.d(TAG, "interstitial: " + NO_AD);
    }

    public static void showAd(Activity activity, int kind) {
        Log.d(TAG, "ad: " + NO_AD);
    }

    public static void loadAd(Activity activity, int kind) {
        Log.d(TAG, "ad: " + NO_AD);
    }

    /** Banner ad into the container, which stays empty. */
    public static void showBanner(FrameLayout container) {
        Log.d(TAG, "banner: " + NO_AD);
    }

    /** Loads and shows a reward video. */
    public static void load(Activity activity, Callback callback) {
        showRewardVideo(activity, callback);
    }

    public static void showRewardVideo(Activity activity, Callback callback) {
        Log.d(TAG, "reward video: " + NO_AD);
        callback.onAdFailed();
    }

    public static void showRewardAd(Activity activity, RewardCallback callback) {
        Log.d(TAG, "reward ad: " + NO_AD);
        callback.showTrialNotice();
    }

    public static void loadFullScreen(Activity activity) {
        fullScreenLoading = false;
        if (fullScreenListener != null) {
            fullScreenListener.onFailed(NO_AD);
        }
    }

    public static void showFullScreen() {
        if (fullScreenListener != null) {
            fullScreenListener.onFailed(NO_AD);
        }
    }
}
