/*
 * Shows the red-packet dialog with the remaining open count from GameStatus. Tapping iv_open_red
 * passes the stored activity and ad container to AdHelper through RedOpenClickListener. When the
 * ad callback closes, it shows OpenEndDialog with openCount and endListener and then dismisses
 * this dialog. The close button dismisses without any reward.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gnote.jwdzh.R;

import app.ViewIds;
import app.download.closeable.Shutdownable;
import app.game.promo.GameStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenRedDialog extends Dialog {

    @NotNull
    public final Activity activity;
    @NotNull
    public final FrameLayout adLayout;
    /**
     * Not set in this class; when null, the ad callback skips the result dialog but still
     * dismisses.
     */
    @Nullable
    public Shutdownable endListener;
    /**
     * Amount credited through OpenEndDialog.setCount after the ad; stays 0 unless assigned
     * elsewhere.
     */
    public int openCount;

    @NotNull
    public static final OpenRedDialog showOpenRed(@NotNull Activity activity, @NotNull FrameLayout adLayout) {
        OpenRedDialog dialog = new OpenRedDialog(activity, adLayout);
        dialog.show();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_open_red);
        TextView tv_open_count = (TextView) findViewById(ViewIds.tv_open_count);
        GameStatus sp = GameStatus.getInstance();
        // Read once when the dialog is created, so the text does not refresh while it stays open.
        tv_open_count.setText(String.valueOf(sp.getOpenRedCount()));
        ImageView iv_dialog_close = (ImageView) findViewById(ViewIds.iv_dialog_close);
        iv_dialog_close.setOnClickListener(new OpenRedCloseListener(this));
        ImageView iv_open_red = (ImageView) findViewById(ViewIds.iv_open_red);
        iv_open_red.setOnClickListener(new RedOpenClickListener(this));
    }

    public OpenRedDialog(@NotNull Activity activity, @NotNull FrameLayout adLayout) {
        super(activity, R.style.ShareDialog);

        this.activity = activity;
        this.adLayout = adLayout;
    }
}
