/*
 * Handler that acts on messages by comparing msg.what with two values read from JiejiFragment. A
 * match with the last count shows the ad dialog, and a match with the page size loads an ad. If
 * both values are equal only the dialog branch runs, and other codes are ignored.
 */
package app.ui.counter;

import android.os.Handler;
import android.os.Message;

import org.jetbrains.annotations.NotNull;

public final class LuckHandler extends Handler {
    public final JiejiFragment fragment;

    public LuckHandler(JiejiFragment fragment) {
        // The no-argument constructor binds to the creating thread's Looper, so this must be built
        // on a thread that has one, such as the main thread.
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(@NotNull Message msg) {
        if (msg.what == JiejiFragment.getLastCount(fragment)) {
            JiejiFragment.showAdDialog(fragment);
        } else if (msg.what == JiejiFragment.getPageSize(fragment)) {
            JiejiFragment.loadAd(fragment);
        }
    }
}
