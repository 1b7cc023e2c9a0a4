/*
 * Fills a compact game row from a GameBean.DataBaen and forwards icon and button taps to a
 * SimpleItemHandler. The constructor maps the layout into 7 slots, keeps the views, creates two
 * listeners and schedules a full rebind. setData and setAdapter raise separate dirty bits, and
 * executeBindings redraws the name, icon, button text, tag and info only when data changed or a
 * full rebind is pending. Unlike the other row types, it writes no progress and no button styling.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.download.click.PositionClickListener;
import app.ui.adapter.SimpleItemHandler;

import common.image.ImageLoader;

import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.bean.GameBean;

public class ItemSimpleBindingImpl extends ItemSimpleBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Only the detail layout is found by id, and it goes to slot 6, after the six tagged views in
     * slots 0 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1 is the icon and 2 is the button, and onItemClick switches on these values.
     */
    @Nullable
    public final View.OnClickListener iconClickListener;
    @Nullable
    public final View.OnClickListener buttonClickListener;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView infoText;
    // Dirty bits: 0x1 adapter, 0x2 data, 0x4 full rebind
    public long mDirtyFlags = -1L;

    /**
     * Seven slots are enough: tagged views occupy 0 to 5 and the detail layout occupies 6.
     */
    public ItemSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the button and slot 6 the detail layout, which goes to the base constructor
        // and is not stored in a field.
        super(bindingComponent, root, 0
            , (ImageView)bindings[1], (TextView)bindings[2], (Button)bindings[5], (LinearLayout)bindings[6]);
        // Clears the binding tags on tagged views. The detail layout was found by id and is left
        // alone.
        this.iconView.setTag(null);
        this.nameText.setTag(null);
        this.downloadButton.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tagText = (TextView)bindings[3];
        this.tagText.setTag(null);
        this.infoText = (TextView)bindings[4];
        this.infoText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        this.setRootTag(root);
        this.iconClickListener = new PositionClickListener(this, 1);
        this.buttonClickListener = new PositionClickListener(this, 2);
        // Replaces the initial -1 with bit 4, so the first pass attaches the listeners and fills
        // all text and the image.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        // Taking and clearing the flags under the lock lets a setter that runs during this pass
        // schedule another pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String downText = null;
        String tag = null;
        String info = null;
        String gameName = null;
        String game_icon = null;
        SimpleItemHandler adapter = this.mAdapter;
        GameBean.DataBaen data = this.mData;
        // Mask 6 means data (2) or full rebind (4). With null data every value stays null, so the
        // row's text and image are written as null.
        if (0L != (dirtyFlags & 6L) && null != data) {
            tag = data.getTag();
            downText = data.getDownText();
            info = data.getInfo();
            gameName = data.getGame_name();
            game_icon = data.getGame_icon();
        }

        // The listeners never change, so they are attached only on a full rebind.
        if (0L != (dirtyFlags & 4L)) {
            this.iconView.setOnClickListener(this.iconClickListener);
            this.downloadButton.setOnClickListener(this.buttonClickListener);
        }

        // Uses the same mask as the read above, so the views are written exactly when the values
        // were reloaded.
        if (0L != (dirtyFlags & 6L)) {
            ImageLoader.loadImage(this.iconView, game_icon);
            TextViewBindingAdapter.setText(this.nameText, gameName);
            TextViewBindingAdapter.setText(this.downloadButton, downText);
            TextViewBindingAdapter.setText(this.tagText, tag);
            TextViewBindingAdapter.setText(this.infoText, info);
        }

    }

    @Override
    public void setAdapter(@Nullable SimpleItemHandler Adapter) {
        // Bit 1 is outside both masks in executeBindings, so the new handler takes effect on the
        // next tap without redrawing the row.
        this.mAdapter = Adapter;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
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

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Id 1 sets the adapter and id 2 the data. Any other id returns false, and a value of the
     * wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setAdapter((SimpleItemHandler)variable);
        } else if (2 == variableId) {
            this.setData((GameBean.DataBaen)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setData(@Nullable GameBean.DataBaen Data) {
        this.mData = Data;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Id 2 matches the data id used by setVariable, so property listeners on this binding are
        // told of the change.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Reads handler and data at tap time and passes the data on even when it is null. A tap is
     * dropped while no handler is set.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        SimpleItemHandler simpleItemHandler;
        GameBean.DataBaen data;
        switch(sourceId) {
            case 1:
                simpleItemHandler = this.mAdapter;
                data = this.mData;
                if (null != simpleItemHandler) {
                    simpleItemHandler.onIconClick(data);
                }
                break;
            case 2:
                simpleItemHandler = this.mAdapter;
                data = this.mData;
                if (null != simpleItemHandler) {
                    simpleItemHandler.onDownloadClick(data);
                }
        }

    }

    /**
     * The field count passed up is 0, so no observable fields exist and this method never reports
     * a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_detail, 6);
    }
}
