/*
 * Concrete binding for the horizontal game item. The constructor maps the three-view layout, wires
 * one click listener with source id 1 on the icon and marks everything dirty. setAdapter and
 * setData store their values and set dirty bits. executeBindings shows the item's name and icon
 * when the data or full-refresh bit is set, and a click on the icon opens the detail for the
 * current data through the adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.download.click.PositionClickListener;
import app.ui.adapter.GameHorizontalAdapter;

import com.bramerio.jiejplay.bean.GameBean;

public class GameItemBindingImpl extends GameItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id without a binding expression, so there are no extra slots and mapBindings
     * needs only the three bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public GameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
        );
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Overwrites the all-ones value the field is initialised with, keeping only the
        // full-refresh bit so the first pass attaches the listener and fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, part of both masks that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: adapter, 2: data
        if (1 == variableId) {
            setAdapter((GameHorizontalAdapter) variable);
        }
        else if (2 == variableId) {
            setData((GameBean.DataBaen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable GameHorizontalAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 lies outside both masks, so a new adapter alone changes no view; the adapter
            // is read only when the icon is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable GameBean.DataBaen Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the dirty bits under the lock, so changes made during this pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameHorizontalAdapter Adapter = mAdapter;
        java.lang.String dataGame_name = null;
        java.lang.String dataGame_icon = null;

        GameBean.DataBaen data = mData;

        // 0x6 combines the data bit (0x2) and the full-refresh bit (0x4); with null data the name
        // and icon URL stay null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.game_name
                    dataGame_name = data.getGame_name();
                    // read data.game_icon
                    dataGame_icon = data.getGame_icon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full refresh, because it reads the adapter and
            // data when clicked.
            this.iconView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            common.image.ImageLoader.loadImage(this.iconView, dataGame_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGame_name);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View v) {
        // Adapter != null
        boolean AdapterJavaLangObjectNull = false;
        // Adapter
        GameHorizontalAdapter Adapter = mAdapter;
        // data
        com.bramerio.jiejplay.bean.GameBean.DataBaen data = mData;

        // The source id is ignored because this binding has one clickable view. Nothing happens
        // while the adapter is null, and openDetail receives the data even when that is null.
        AdapterJavaLangObjectNull = (Adapter) != (null);
        if (AdapterJavaLangObjectNull) {

            Adapter.openDetail(data);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Adapter
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
