/*
 * Drives the start screen through its splash ad. A failed load moves on after whatever is left of
 * two seconds, and a close goes to the main screen. A skip brings up a full-screen ad whose
 * callbacks go to a StartFullScreenAdListener, with a five-second fallback message in case no ad
 * loads.
 */
package app.ui.listener;

import android.widget.Toast;

import com.ad.Ad;
import com.bramerio.jiejplay.ui.activity.StartActivity;

/**
 * 开屏广告回调
 */
public class SplashAdListener extends Ad.AdListener {

    public final StartActivity activity;

    @Override
    public void onFailed(String msg) {

        System.out.println("-------------------\u5f00\u5c4f\u52a0\u8f7d\u5931\u8d25\uff01" + msg);

        // Example: if the activity started 500ms ago, skip gets 1500; once more than two seconds
        // have passed the value is negative.
        long duration = 2000L - (System.currentTimeMillis() - activity.startTime);
        activity.skip(duration);
    }

    @Override
    public void onClose() {
        StringBuilder message = (new StringBuilder()).append("----------------------sp-close-isSkip=");
        System.out.println(message.append(activity.canJump).toString());
        activity.jumpToMain();
    }

    @Override
    public void onSkip() {
        // The canJump flag lets only the first skip through; StartFullScreenAdListener sets it
        // back on close or failure.
        if (!activity.canJump) {
            return;
        }
        activity.canJump = false;
        System.out.println("-------------------sp-skip---");
        // StartMessageCallback turns a message with what 1 into jumpToMain. The onSuccess methods
        // here and in StartFullScreenAdListener remove that message once an ad loads.
        activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1, true), 5000L);
        // 跳过开屏后展示全屏广告，未加载时先加载
        Ad.activity = activity;
        Ad.fullScreenListener = new StartFullScreenAdListener(this);
        if (Ad.fullScreenAd == null) {
            if (Ad.fullScreenLoading) {
                Toast.makeText(activity, "\u6b63\u5728\u52a0\u8f7d\u4e2d...", Toast.LENGTH_SHORT).show();
            } else {
                // With ad type NONE nothing is loaded, and only the delayed message moves the
                // screen on.
                if (Ad.adType != Ad.AdType.NONE) {
                    Ad.fullScreenLoading = true;
                    Ad.loadFullScreen(activity);
                }
            }
        } else {
            Ad.showFullScreen();
        }
    }

    @Override
    public void onSuccess() {
        if (activity.handler.hasMessages(1)) {
            activity.handler.removeMessages(1);
        }
    }

    public SplashAdListener(final StartActivity activity) {
        super();
        this.activity = activity;
    }

}
