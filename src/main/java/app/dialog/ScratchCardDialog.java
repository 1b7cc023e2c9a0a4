/*
 * Shows a scratch card with a banner ad and a close button. When the card reports it is finished,
 * the shared ScratchFinishListener takes one scratch card from GameStatus and adds the silver the
 * card reports. Finishing the card does not close the dialog; only the close button dismisses it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ad.Ad;
import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.widget.ScratchCardView;

import app.ViewIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScratchCardDialog extends Dialog {

    @NotNull
    public static final ScratchCardDialog showScratchCard(@NotNull Activity activity) {
        ScratchCardDialog dialog = new ScratchCardDialog(activity);
        dialog.show();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_scratch_card);
        ImageView iv_dialog_close = (ImageView) findViewById(ViewIds.iv_dialog_close);
        iv_dialog_close.setOnClickListener(new ScratchCloseListener(this));
        Ad.showBanner((FrameLayout) findViewById(ViewIds.fl_dialog_banner));
        ScratchCardView scratch_card = (ScratchCardView) findViewById(ViewIds.scratch_card);
        // A single shared listener holding no state, so no reference to this dialog is kept.
        scratch_card.setCardFinishListener(ScratchFinishListener.INSTANCE);
    }

    public ScratchCardDialog(@NotNull Activity activity) {
        super(activity, R.style.ShareDialog);
    }
}
