/*
 * Shows the reward result. setCount animates the gained amount, adds it to the silver total in
 * GameStatus, and animates the new total. Every dismiss, including the one from the close button,
 * calls endListener.close() before the dialog closes, so the caller hears about the end whichever
 * way it happens.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.widget.NunberText;

import app.ViewIds;
import app.download.closeable.Shutdownable;
import app.game.promo.GameStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenEndDialog extends Dialog {

    public final Shutdownable endListener;

    @NotNull
    public final OpenEndDialog setCount(int count) {
        NunberText tv_count = (NunberText) findViewById(ViewIds.tv_count);
        tv_count.countTo(count);
        // Added before reading getSilver so the total shown already includes this reward, e.g. 100
        // held plus 30 displays 130.
        GameStatus.getInstance().addSilver(count);
        NunberText tv_mycount = (NunberText) findViewById(ViewIds.nt_mycount);
        GameStatus sp = GameStatus.getInstance();
        tv_mycount.countTo(sp.getSilver());

        return this;
    }

    public OpenEndDialog(@NotNull Activity activity, @NotNull Shutdownable endListener) {
        super(activity, R.style.ShareDialog);

        this.endListener = endListener;
    }

    @Override
    public void dismiss() {
        this.endListener.close();
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_open_end);
        ImageView iv_dialog_close = (ImageView) findViewById(ViewIds.iv_dialog_close);
        iv_dialog_close.setOnClickListener(new OpenEndCloseListener(this));
    }

    @NotNull
    public static final OpenEndDialog showOpenEnd(@NotNull Activity activity, @NotNull Shutdownable endListener) {
        OpenEndDialog dialog = new OpenEndDialog(activity, endListener);
        dialog.show();

        return dialog;
    }
}
