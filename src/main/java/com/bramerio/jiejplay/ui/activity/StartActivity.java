/*
 * Splash screen that requests storage, location and phone-state permissions and then opens
 * MainActivity, either through handler message 1 or by a direct call. canJump gates every jump:
 * onPause clears it and onResume sets it. A jump tried while canJump is false only sets the flag,
 * so the real jump happens on the next call or the next resume. showSplashAd queues message 1 for
 * StartMessageCallback and requests the ad with SplashAdListener.
 */
package com.bramerio.jiejplay.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.game.promo.PermissionHelper;
import app.ui.listener.PreloadCountCallback;
import app.ui.listener.SplashAdListener;
import app.ui.listener.StartMessageCallback;

import com.ad.Ad;
import com.gnote.jwdzh.R;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends AppCompatActivity {
    public RelativeLayout contentLayout;
    public Handler handler = new Handler(new StartMessageCallback(this));
    public long startTime;
    public boolean canJump;

    /**
     * 跳转主界面
     */
    public void jumpToMain() {
        // Example: onPause, then jumpToMain() only sets canJump and returns; onResume then sees
        // true and calls jumpToMain again, which now proceeds.
        if (!canJump) {
            canJump = true;
            return;
        }
        // Drops any queued message 1, so it is not delivered after this jump.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转，delayed 小于等于 0 时立即跳转主界面
     */
    public void skip(long delayed) {
        // A positive delay replaces any queued message 1; for example, skip(2000) resends it to
        // arrive two seconds from now.
        if (!canJump) {
            canJump = true;
            return;
        }
        if (delayed <= 0) {
            jumpToMain();
        } else {
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
            handler.sendEmptyMessageDelayed(1, delayed);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        startTime = System.currentTimeMillis();

        contentLayout = findViewById(R.id.cont_rel);
        ImageView contentImage = findViewById(R.id.cont_iv);
        TextView skipView = findViewById(R.id.skip_tv);

        String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE};
        PreloadCountCallback listener = new PreloadCountCallback(this, permissions);
        // The listener is stored at index requestCodeBase, the same value passed to
        // requestPermissions below before the post-increment; it is registered even when no
        // request follows.
        PermissionHelper.pendingRequests.add(PermissionHelper.requestCodeBase, listener);

        List<String> permissionsToRequest = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Permissions that are already granted are reported to the listener at once; only the
            // rest are requested.
            if (ContextCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                listener.onResult(permissions[i]);
            } else {
                permissionsToRequest.add(permissions[i]);
            }
        }

        // If all three are already granted, no request is made and requestCodeBase is not
        // incremented.
        if (permissionsToRequest.size() > 0) {
            ActivityCompat.requestPermissions(StartActivity.this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), PermissionHelper.requestCodeBase++);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This jumps only if a jump was attempted while paused; on the first resume canJump is
        // still false and just becomes true.
        if (canJump) {
            jumpToMain();
        }
        canJump = true;
    }

    @Override
    public void finish() {
        super.finish();
        // Clears message 1 after finishing, so a pending delayed message is not delivered to the
        // finished activity.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    @Override
    public void onBackPressed() {}

    public static void showSplashAd(final StartActivity activity) {
        if (activity.handler.hasMessages(1)) {
            activity.handler.removeMessages(1);
        }
        // Replaces any earlier message 1 with one that carries Boolean true as obj and arrives
        // after 5000 ms, queued before the ad is requested into contentLayout.
        activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1, true), 5000);
        Ad.a(activity, activity.contentLayout, new SplashAdListener(activity));
    }
}
