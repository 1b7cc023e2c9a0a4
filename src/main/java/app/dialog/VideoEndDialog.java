/*
 * Shows the result after a video, with a banner ad and a close button. setCount animates the
 * gained amount, adds it to GameStatus, animates the new silver total, and takes one video from
 * GameStatus. It must be called after show() so that the number views exist.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ad.Ad;
import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.widget.NunberText;

import app.ViewIds;
import app.game.promo.GameStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoEndDialog extends Dialog {

    @NotNull
    public static final VideoEndDialog showVideoEnd(@NotNull Activity activity) {
        VideoEndDialog dialog = new VideoEndDialog(activity);
        dialog.show();
        return dialog;
    }

    @NotNull
    public final VideoEndDialog setCount(int count) {
        NunberText tv_count = (NunberText) findViewById(ViewIds.tv_count);
        tv_count.countTo(count);
        GameStatus.getInstance().addSilver(count);
        NunberText tv_mycount = (NunberText) findViewById(ViewIds.nt_mycount);
        GameStatus sp = GameStatus.getInstance();
        tv_mycount.countTo(sp.getSilver());

        // Done after the silver update; it is separate from the displayed totals, which only
        // concern silver.
        GameStatus.getInstance().decrementOpenVideo();

        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_video_end);
        Ad.showBanner((FrameLayout) findViewById(ViewIds.fl_dialog_banner));
        ImageView iv_dialog_close = (ImageView) findViewById(ViewIds.iv_dialog_close);
        iv_dialog_close.setOnClickListener(new VideoEndCloseListener(this));
    }

    public VideoEndDialog(@NotNull Activity activity) {
        super(activity, R.style.ShareDialog);
    }
}
