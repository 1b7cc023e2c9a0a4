/*
 * Concrete binding for the game detail screen. The constructor maps the layout into twenty-three
 * view slots, stores the bound ones and marks the whole binding dirty. setData stores the item,
 * sets bit 0x1 and requests a rebind. executeBindings takes the dirty bits under the lock and,
 * when the data or full-refresh bit is set, copies name, size, tag, detail text, icon and button
 * state into the views. No click listeners are wired here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.bean.GameBean;

public class GameDetailBindingImpl extends GameDetailBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fifteen views with ids but no binding expression take slots 8 to 22, after the eight
        // bound views in slots 0 to 7, which gives mapBindings 23 slots.
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.toolbar_layout, 10);
        sViewsWithIds.put(R.id.rl_toolbar_layout, 11);
        sViewsWithIds.put(R.id.videoplayer, 12);
        sViewsWithIds.put(R.id.rl_back, 13);
        sViewsWithIds.put(R.id.rl_tip_title, 14);
        sViewsWithIds.put(R.id.rl_title, 15);
        sViewsWithIds.put(R.id.scrollview, 16);
        sViewsWithIds.put(R.id.iv_img1, 17);
        sViewsWithIds.put(R.id.iv_img2, 18);
        sViewsWithIds.put(R.id.iv_img3, 19);
        sViewsWithIds.put(R.id.banner_fl_detail, 20);
        sViewsWithIds.put(R.id.rl_out_title, 21);
        sViewsWithIds.put(R.id.rl_out_back, 22);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView7;

    public GameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views indexed by these slots, and the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private GameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[20]
            , (com.bramerio.jiejplay.widget.ProgressButton) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (cn.jzvd.JZVideoPlayerStandard) bindings[12]
        );
        // Clears the binding tags that mapBindings relied on, only for the views that bind data.
        this.downloadButton.setTag(null);
        this.gameIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value the field is initialised with, keeping 0x2 alone.
                // Every mask executeBindings tests includes that bit.
                mDirtyFlags = 0x2L;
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

    /**
     * Only id 2 is accepted and routed to setData; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2: data
        if (2 == variableId) {
            setData((GameBean.DataBaen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GameBean.DataBaen Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is the data bit, part of the 0x3 mask that drives the view updates.
            mDirtyFlags |= 0x1L;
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
        // Copies and clears the dirty bits inside the lock, so a setData that arrives during this
        // pass sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDownText = null;
        java.lang.String dataGame_icon = null;
        java.lang.String android_databinding_adapters_TextViewBindingAdapter_setText = null;
        java.lang.String dataGame_detail = null;
        java.lang.String dataTxtSize = null;
        java.lang.String dataTag = null;
        java.lang.String dataGame_name = null;
        boolean dataDownTextBg = false;

        GameBean.DataBaen data = mData;
        android.graphics.drawable.Drawable dataDownTextBgDrawable = null;

        // 0x3 combines the data bit (0x1) and the full-refresh bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data all strings stay null and downTextBg stays false, so the texts
                // are cleared and the blue button background is used.
                if (data != null) {
                    // read data.downText
                    dataDownText = data.getDownText();
                    // read data.game_icon
                    dataGame_icon = data.getGame_icon();
                    // read data.txtSize
                    dataTxtSize = data.getTxtSize();
                    // read data.tag
                    dataTag = data.getTag();
                    // read data.downTextBg
                    dataDownTextBg = data.getDownTextBg();
                    // read data.game_name
                    dataGame_name = data.getGame_name();
                    // read data.game_detail
                    dataGame_detail = data.getGame_detail();
                }

                android_databinding_adapters_TextViewBindingAdapter_setText = dataDownText;

                if((dirtyFlags & 0x3L) != 0) {
                    // Example: when downTextBg is true the background is bg_btn_detail_org, and
                    // when false it is bg_btn_detail_blue. The text color is not touched on this
                    // screen.
                    if(dataDownTextBg) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read data.downTextBg ? @drawable/bg_btn_detail_org : @drawable/bg_btn_detail_blue
                dataDownTextBgDrawable = ((dataDownTextBg) ? (getDrawableFromResource(downloadButton, R.drawable.bg_btn_detail_org)) : (getDrawableFromResource(downloadButton, R.drawable.bg_btn_detail_blue)));
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // Both the background and the label of the progress button follow the item's
            // downTextBg and downText values.
            this.downloadButton.setBackground(dataDownTextBgDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadButton, android_databinding_adapters_TextViewBindingAdapter_setText);
            common.image.ImageLoader.loadImage(this.gameIcon, dataGame_icon);
            // The game name fills two text views, slot 2 here and slot 7 below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGame_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTxtSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataGame_detail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataGame_name);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.downTextBg ? @drawable/bg_btn_detail_org : @drawable/bg_btn_detail_blue
        flag 3 (0x8L): data.downTextBg ? @drawable/bg_btn_detail_org : @drawable/bg_btn_detail_blue
    flag mapping end*/
}
