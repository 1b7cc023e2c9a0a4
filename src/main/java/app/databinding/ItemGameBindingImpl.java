/*
 * Fills a game list row from a GameBean.DataBaen and forwards icon and button taps to a
 * GameItemHandler. The constructor maps the inflated layout into a 12-slot array, keeps the views,
 * creates two click listeners and schedules a full rebind. Each setter stores its value, raises a
 * dirty bit and requests a rebind. executeBindings later takes and clears those bits, reads the
 * data's getters and writes text, image, progress and button styling to the views. Taps come back
 * through onItemClick, which reads the current handler and data at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.download.click.PositionClickListener;
import app.ui.adapter.GameItemHandler;

import common.image.ImageLoader;

import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.bean.GameBean;

public class ItemGameBindingImpl extends ItemGameBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Tagged views fill slots 0 to 8 during mapBindings, and these three views, found only by id,
     * go to slots 9 to 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Both listeners call onItemClick with a fixed source id: 2 for the download button and 1 for
     * the icon.
     */
    @Nullable
    public final View.OnClickListener buttonClickListener;
    @Nullable
    public final View.OnClickListener iconClickListener;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView infoText;
    // Dirty bits: 0x1 data, 0x2 adapter, 0x4 full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and returns the 12 slots that the private constructor
     * unpacks.
     */
    public ItemGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order. Slot 8 is the button, slot 7 the progress
        // bar, slot 6 the progress text, and slots 9 to 11 hold the views found by id.
        super(bindingComponent, root, 0
            , (ImageView)bindings[1], (TextView)bindings[2], (Button)bindings[8], (ProgressBar)bindings[7]
            , (LinearLayout)bindings[9], (LinearLayout)bindings[10], (TextView)bindings[6]
            , (TextView)bindings[11]);
        // Clearing the binding tags frees setTag for other uses. detailLayout, progressLayout and
        // progressScaleText are not cleared because mapBindings found them by id, not by tag.
        this.iconView.setTag(null);
        this.nameText.setTag(null);
        this.downloadButton.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText = (TextView)bindings[3];
        this.sizeText.setTag(null);
        this.tagText = (TextView)bindings[4];
        this.tagText.setTag(null);
        this.infoText = (TextView)bindings[5];
        this.infoText.setTag(null);
        this.progressText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        this.setRootTag(root);
        // Each listener is created once and kept for the life of the binding.
        this.buttonClickListener = new PositionClickListener(this, 2);
        this.iconClickListener = new PositionClickListener(this, 1);
        // Replaces the initial -1 with the full-rebind bit alone, so the first pass both attaches
        // the listeners and fills every view.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // raises fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GameBean.DataBaen data = this.mData;
        GameItemHandler adapter = this.mAdapter;
        // These defaults apply when data is null: null text, a 0/0 progress bar, and the
        // not-started button style because downTextBg stays false.
        int downloadButtonBackgroundRes = 0;
        Drawable downloadButtonBackground = null;
        int downloadButtonTextColor = 0;
        String txtSize = null;
        String tag = null;
        String downText = null;
        String game_icon = null;
        int strTotalBytes = 0;
        int strCurrentBytes = 0;
        boolean downTextBg = false;
        String info = null;
        String game_name = null;
        String progessText = null;

        // Mask 5 means data (1) or full rebind (4). An adapter-only change (2) updates no view,
        // because the handler is read only when a tap arrives.
        if (0L != (dirtyFlags & 5L)) {
            if (null != data) {
                txtSize = data.getTxtSize();
                tag = data.getTag();
                downText = data.getDownText();
                game_icon = data.getGame_icon();
                strTotalBytes = data.getStrTotalBytes();
                strCurrentBytes = data.getStrCurrentBytes();
                downTextBg = data.getDownTextBg();
                info = data.getInfo();
                game_name = data.getGame_name();
                progessText = data.getProgessText();
            }

            // One boolean chooses the button style. True gives btn_bg_item_start with white text,
            // and false gives btn_bg_item_down with btn_item_blue text.
            if (downTextBg) {
                downloadButtonBackgroundRes = R.drawable.btn_bg_item_start;
                dirtyFlags |= 16L;
                dirtyFlags |= 64L;
            } else {
                downloadButtonBackgroundRes = R.drawable.btn_bg_item_down;
                dirtyFlags |= 8L;
                dirtyFlags |= 32L;
            }

            downloadButtonBackground = getDrawableFromResource(this.downloadButton, downloadButtonBackgroundRes);
            if (downTextBg) {
                downloadButtonTextColor = getColorFromResource(this.downloadButton, R.color.white);
            } else {
                downloadButtonTextColor = getColorFromResource(this.downloadButton, R.color.btn_item_blue);
            }
        }

        // The listeners never change, so they are attached only on a full rebind, and later data
        // or adapter updates skip this step.
        if (0L != (dirtyFlags & 4L)) {
            this.iconView.setOnClickListener(this.iconClickListener);
            this.downloadButton.setOnClickListener(this.buttonClickListener);
        }

        if (0L != (dirtyFlags & 5L)) {
            // Every view in this block is written on each data change, so a null getter result
            // replaces content left over from earlier data.
            ImageLoader.loadImage(this.iconView, game_icon);
            TextViewBindingAdapter.setText(this.nameText, game_name);
            this.downloadButton.setBackground(downloadButtonBackground);
            TextViewBindingAdapter.setText(this.downloadButton, downText);
            this.downloadButton.setTextColor(downloadButtonTextColor);
            // Max is set before progress so the new value is clamped against the new total. For
            // example, a total of 200 with a current value of 50 shows a quarter-filled bar.
            this.progressBar.setMax(strTotalBytes);
            this.progressBar.setProgress(strCurrentBytes);
            TextViewBindingAdapter.setText(this.sizeText, txtSize);
            TextViewBindingAdapter.setText(this.tagText, tag);
            TextViewBindingAdapter.setText(this.infoText, info);
            TextViewBindingAdapter.setText(this.progressText, progessText);
        }

    }

    /**
     * Passing null makes the next pass write null text, a 0/0 bar and the down-style button.
     */
    @Override
    public void setData(@Nullable GameBean.DataBaen Data) {
        this.mData = Data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Uses id 2, the same id that setVariable maps to data, so property listeners on this
        // binding are told of the change.
        this.notifyPropertyChanged(2);
        // Only schedules the pass, so the views change when executeBindings runs, not when this
        // method returns.
        super.requestRebind();
    }

    /**
     * True from construction until the first pass, and again after any setter until the next pass.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Generic entry point for setting variables by id: 2 is data, 1 is the adapter, and any other
     * id returns false and changes nothing. A value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setData((GameBean.DataBaen)variable);
        } else if (1 == variableId) {
            this.setAdapter((GameItemHandler)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable GameItemHandler Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Handler and data are read at tap time, not at bind time, so a newer setAdapter takes effect
     * without a rebind. With no handler the tap is dropped, and null data is passed on unchanged.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        GameItemHandler adapter;
        GameBean.DataBaen data;
        switch(sourceId) {
            case 1:
                adapter = this.mAdapter;
                data = this.mData;
                if (null != adapter) {
                    adapter.onIconClick(data);
                }
                break;
            case 2:
                adapter = this.mAdapter;
                data = this.mData;
                if (null != adapter) {
                    adapter.onDownloadClick(data);
                }
        }

    }

    /**
     * The field count passed up is 0, so no observable fields are registered and this method
     * reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_detail, 9);
        sViewsWithIds.put(R.id.ll_progress, 10);
        sViewsWithIds.put(R.id.tv_progress_scale, 11);
    }
}
