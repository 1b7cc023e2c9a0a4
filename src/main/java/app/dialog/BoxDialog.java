/*
 * Shows a box dialog with a banner ad and a progress bar, driven by a Timer that runs ProgressTask
 * every 500 ms; that task posts message 1 to ProgressHandler. The handler works on this dialog's
 * public fields. It lowers progress, sets paused when the activity leaves the foreground, and on
 * return dismisses this dialog and opens OpenEndDialog with rewardCount. rewardCount and
 * endListener are not set in this class, so they must be assigned before that return happens.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.Ad;
import com.gnote.jwdzh.R;

import app.ViewIds;
import app.download.closeable.Shutdownable;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoxDialog extends Dialog {

    @NotNull
    public String title;

    /**
     * Value shown in pb_box; the handler lowers it by 20 per tick only while it is above 20.
     */
    public int progress;
    public final Timer timer;
    public final TimerTask progressTask;
    @NotNull
    public Handler handler;

    /**
     * Set by the handler when the activity is not on top, and cleared when it comes back.
     */
    public boolean paused;

    public int rewardCount;

    /**
     * If this is null when the activity returns, the box is dismissed but no result dialog
     * appears.
     */
    @Nullable
    public Shutdownable endListener;

    public BoxDialog(@NotNull Activity activity, @NotNull String title) {
        super(activity, R.style.ShareDialog);
        this.progress = 10;

        this.title = title;
        this.timer = new Timer();
        this.progressTask = new ProgressTask(this);
        this.handler = new ProgressHandler(this, activity);
    }

    @Override
    public void dismiss() {
        // Stops ProgressTask from posting further ticks; a cancelled java.util.Timer cannot
        // schedule again, so this dialog instance will not tick if shown a second time.
        this.timer.cancel();
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_box);
        Ad.showBanner((FrameLayout) findViewById(ViewIds.fl_dialog_banner));

        TextView tv_box_content = (TextView) findViewById(ViewIds.tv_box_content);
        tv_box_content.setText("开启有几率获得银币、" + this.title);

        ImageView iv_dialog_close = (ImageView) findViewById(ViewIds.iv_dialog_close);
        iv_dialog_close.setOnClickListener(new ProgressDialogClickListener(0, this));

        ImageView iv_box = (ImageView) findViewById(ViewIds.iv_box);
        iv_box.setOnClickListener(new ProgressDialogClickListener(1, this));

        // Tick every half second to shrink the progress bar
        long interval = 500;
        // Scheduled in onCreate because the handler looks up pb_box, which exists only after
        // setContentView.
        this.timer.schedule(this.progressTask, interval, interval);
    }

    @NotNull
    public static final BoxDialog showBox(@NotNull Activity activity, @NotNull String title) {
        BoxDialog dialog = new BoxDialog(activity, title);
        dialog.show();

        return dialog;
    }
}
