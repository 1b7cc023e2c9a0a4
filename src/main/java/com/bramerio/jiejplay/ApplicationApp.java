package com.bramerio.jiejplay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Keeps the app context for code without one, and sets showSplashAd each time the app comes back
 * to the foreground, so MainActivity shows one countdown ad on its next resume.
 */
public class ApplicationApp extends Application implements Application.ActivityLifecycleCallbacks {
    public static Context mAppContext;
    public static boolean showSplashAd;
    /**
     * Activities started and not yet stopped; 0 means the app is in the background.
     */
    public int startedActivities;
    public boolean launched;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The first start of the process is the splash screen, which shows its own ad.
        if (startedActivities++ == 0 && launched) {
            showSplashAd = true;
        }
        launched = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
