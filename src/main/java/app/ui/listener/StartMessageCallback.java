/*
 * Message callback for the start screen: what 1 goes to the main screen, while what 0 and any
 * other value are ignored.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.bramerio.jiejplay.ui.activity.StartActivity;

/**
 * 启动页消息回调，收到 1 时跳转主页
 */
public class StartMessageCallback implements Handler.Callback {
    public final StartActivity activity;

    public StartMessageCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        switch (what) {
            case 0:
                break;
            case 1:
                System.out.println("-----------------------------ssskkkkpppppp");

                activity.jumpToMain();
                break;
        }

        // Returning true for every message marks it as handled, so the Handler's own handleMessage
        // is never called.
        return true;
    }
}
