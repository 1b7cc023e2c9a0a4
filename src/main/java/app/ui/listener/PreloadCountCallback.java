/*
 * Counts permission results and shows the splash ad once as many results have arrived as there are
 * permissions.
 */
package app.ui.listener;

import app.game.promo.PermissionHelper;

import com.bramerio.jiejplay.ui.activity.StartActivity;

/**
 * 每个权限回调一次，全部回调后展示开屏广告
 */
public class PreloadCountCallback implements PermissionHelper.PendingRequest {

    public final String[] permissions;

    public final StartActivity activity;

    public int count;

    @Override
    public void onResult(String permission) {
        // Example: with 3 permissions the third result shows the ad, and a fourth makes the count
        // 4, so the ad is not shown again. With an empty array the count never equals zero after
        // incrementing, so the ad never shows.
        if (++this.count == this.permissions.length) {
            StartActivity.showSplashAd(this.activity);
        }

    }

    public PreloadCountCallback(StartActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }


}
