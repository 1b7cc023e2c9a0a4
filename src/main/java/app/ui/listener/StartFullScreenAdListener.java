/*
 * Handles the full-screen ad shown after a splash skip, reaching the start activity through the
 * SplashAdListener that created it. A close or a failure sets canJump back to true and goes to the
 * main screen. A successful load cancels the pending what-1 fallback message.
 */
package app.ui.listener;

import com.ad.Ad;
import com.bramerio.jiejplay.ui.activity.StartActivity;

/**
 * 全屏广告回调
 */
public class StartFullScreenAdListener extends Ad.AdListener {
    public final SplashAdListener splashAdListener;

    @Override
    public void onClose() {
        StringBuilder message = (new StringBuilder()).append("---------------full-close-isSkip=");
        System.out.println(message.append(this.splashAdListener.activity.canJump).toString());
        this.splashAdListener.activity.canJump = true;
        this.splashAdListener.activity.jumpToMain();
    }

    @Override
    public void onSuccess() {
        StringBuilder message = (new StringBuilder()).append("---------------full-succeed-isSkip=");
        System.out.println(message.append(this.splashAdListener.activity.canJump).toString());
        if (this.splashAdListener.activity.handler.hasMessages(1)) {
            this.splashAdListener.activity.handler.removeMessages(1);
        }

    }

    @Override
    public void onFailed(String s) {
        // A failure takes the same path as a close, so a full-screen ad that cannot load still
        // leads to the main screen.
        this.splashAdListener.activity.canJump = true;
        this.splashAdListener.activity.jumpToMain();
    }

    public StartFullScreenAdListener(SplashAdListener splashAdListener) {
        super();
        this.splashAdListener = splashAdListener;
    }
}
