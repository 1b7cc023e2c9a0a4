/*
 * Fills a download-progress row from a GameBean.DataBaen and forwards icon and download taps to a
 * ProgressItemHandler, sending the row position with download taps. The constructor maps the
 * layout into 12 slots, keeps the views, builds two click listeners and schedules a full rebind.
 * The setters for position, data and adapter each raise their own dirty bit and request a pass.
 * executeBindings clears the bits and redraws from the data only when data changed or a full
 * rebind is pending, and it also tags the progress bar with the item's id.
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
import app.ui.adapter.ProgressItemHandler;

import common.image.ImageLoader;

import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.bean.GameBean;

public class ItemProgressBindingImpl extends ItemProgressBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Both listeners call onItemClick with a fixed source id: 2 for the button and 1 for the icon.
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
    // Dirty bits: 0x1 position, 0x2 data, 0x4 adapter, 0x8 full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings returns 12 slots: tagged views in 0 to 8 and the three id-mapped views in 9 to
     * 11.
     */
    public ItemProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes progressText, slot 9 indexText, and slots 10 and 11 the two layouts, so
        // the slot numbers do not follow the parameter order.
        super(bindingComponent, root, 0
            , (ImageView)bindings[1], (TextView)bindings[2], (Button)bindings[8], (ProgressBar)bindings[7]
            , (LinearLayout)bindings[10], (LinearLayout)bindings[11], (TextView)bindings[9]
            , (TextView)bindings[6]);
        // Only views found by tag are cleared. indexText and the two layouts came from id lookup
        // and keep their tags.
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
        this.buttonClickListener = new PositionClickListener(this, 2);
        this.iconClickListener = new PositionClickListener(this, 1);
        // Overwrites the initial -1 with bit 8 alone, so the first pass attaches the listeners and
        // fills every view.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        // The snapshot is taken under the lock, so a setter running during this pass raises bits
        // for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // position is copied here but drives no view. It is used only by onItemClick.
        int position = this.position;
        GameBean.DataBaen data = this.mData;
        ProgressItemHandler adapter = this.mAdapter;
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
        // Stays 0 when data is null, so the progress bar is then tagged with 0.
        int id = 0;

        // Mask 10 means data (2) or full rebind (8). Position (1) and adapter (4) changes alone
        // leave the views untouched.
        if (0L != (dirtyFlags & 10L)) {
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
                id = data.getId();
            }

            // True selects btn_bg_item_start with white text, and false selects btn_bg_item_down
            // with btn_item_blue text. False is also the result when data is null.
            if (downTextBg) {
                downloadButtonBackgroundRes = R.drawable.btn_bg_item_start;
                dirtyFlags |= 32L;
                dirtyFlags |= 128L;
            } else {
                downloadButtonBackgroundRes = R.drawable.btn_bg_item_down;
                dirtyFlags |= 16L;
                dirtyFlags |= 64L;
            }

            downloadButtonBackground = getDrawableFromResource(this.downloadButton, downloadButtonBackgroundRes);
            if (downTextBg) {
                downloadButtonTextColor = getColorFromResource(this.downloadButton, R.color.white);
            } else {
                downloadButtonTextColor = getColorFromResource(this.downloadButton, R.color.btn_item_blue);
            }
        }

        // The listeners are fixed objects, so they are attached only on a full rebind.
        if (0L != (dirtyFlags & 8L)) {
            this.iconView.setOnClickListener(this.iconClickListener);
            this.downloadButton.setOnClickListener(this.buttonClickListener);
        }

        if (0L != (dirtyFlags & 10L)) {
            // Every view in this block is rewritten on each data change, so null getter results
            // clear the text left from earlier data.
            ImageLoader.loadImage(this.iconView, game_icon);
            TextViewBindingAdapter.setText(this.nameText, game_name);
            this.downloadButton.setBackground(downloadButtonBackground);
            TextViewBindingAdapter.setText(this.downloadButton, downText);
            this.downloadButton.setTextColor(downloadButtonTextColor);
            // Max comes before progress so the new value is clamped to the new total. For example,
            // a total of 400 with 100 received shows the bar a quarter full.
            this.progressBar.setMax(strTotalBytes);
            this.progressBar.setProgress(strCurrentBytes);
            // The item's id is boxed to an Integer and stored as the bar's tag. A row of 0 does
            // not clear it.
            this.progressBar.setTag(id);
            TextViewBindingAdapter.setText(this.sizeText, txtSize);
            TextViewBindingAdapter.setText(this.tagText, tag);
            TextViewBindingAdapter.setText(this.infoText, info);
            TextViewBindingAdapter.setText(this.progressText, progessText);
        }

    }

    @Override
    public void setData(@Nullable GameBean.DataBaen Data) {
        this.mData = Data;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Id 2 matches the data id used by setVariable, so property listeners on this binding see
        // the change.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * True from construction until the first pass, and after any setter until the next pass.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Setting exactly 8 discards any pending bits, which the full rebind covers anyway.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // Id 3 needs a non-null Integer because the value is unboxed. Null throws
            // NullPointerException, and any other type throws ClassCastException.
            this.setPosition((Integer)variable);
        } else if (2 == variableId) {
            this.setData((GameBean.DataBaen)variable);
        } else if (1 == variableId) {
            this.setAdapter((ProgressItemHandler)variable);
        } else {
            // Unknown ids return false and leave every field unchanged.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ProgressItemHandler Adapter) {
        // The new handler is used from the next tap on, and bit 4 does not trigger a redraw.
        this.mAdapter = Adapter;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Handler, data and position are all read at tap time. An icon tap sends only the data, a
     * download tap also sends the current position, and a null handler drops the tap.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        int adapterPosition;
        ProgressItemHandler adapter;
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
                adapterPosition = this.position;
                adapter = this.mAdapter;
                data = this.mData;
                if (null != adapter) {
                    adapter.onDownloadClick(data, adapterPosition);
                }
        }

    }

    /**
     * No observable fields are tracked (count 0), so this method never reports a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_index goes to slot 9 and reaches the base as indexText. The tagged TextView in slot 5
        // is a separate view, held as infoText.
        sViewsWithIds.put(R.id.tv_index, 9);
        sViewsWithIds.put(R.id.ll_item_detail, 10);
        sViewsWithIds.put(R.id.ll_progress, 11);
    }
}
