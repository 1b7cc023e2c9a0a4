/*
 * Handles permission results in two modes, chosen by the requestCode slot in pendingRequests. A
 * null slot means a thread is blocked on lock: the incoming results fill, in order, every
 * grantResults slot still holding -2, and then all waiting threads are woken. A non-null slot is a
 * PreloadCountCallback that counts each result, granted or denied, and shows the splash ad once
 * all its permissions have answered.
 */
package app.game.promo;

import android.content.pm.PackageManager;

import app.ui.listener.PreloadCountCallback;

import com.bramerio.jiejplay.ui.activity.StartActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    public static int requestCodeBase;
    public static int[] grantResults;
    public static List<PendingRequest> pendingRequests;
    public static Object lock;

    static {
        pendingRequests = new ArrayList<>();
        lock = new Object();
    }

    public interface PendingRequest {
        void onResult(String permission);
    }

    public static void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // requestCode is used as a list index, so it must be below the size of pendingRequests.
        PendingRequest pending = pendingRequests.get(requestCode);
        if (pending == null) {
            int count = 0;
            for (int i=0; i < PermissionHelper.grantResults.length; ++i) {
                // For example, with stored slots [0, -2, -2] and results [g1, g2], slot 1 gets g1
                // and slot 2 gets g2.
                if (PermissionHelper.grantResults[i] == -2) {
                    PermissionHelper.grantResults[i] = grantResults[count];
                    count++;
                }
            }
            // wake up the thread waiting for these results
            synchronized (lock) {
                try {
                    PermissionHelper.lock.notifyAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                String key = permissions[i];
                PreloadCountCallback request = (PreloadCountCallback) pending;
                request.count++;
                // With two permissions, the splash ad starts on the second result, whatever the
                // outcome of each.
                if (request.count == request.permissions.length) {
                    StartActivity.showSplashAd(request.activity);
                }
            }else{
                String key = permissions[i];
                PreloadCountCallback request = (PreloadCountCallback) pending;
                request.count++;
                if (request.count == request.permissions.length) {
                    StartActivity.showSplashAd(request.activity);
                }
            }
        }

    }
}
