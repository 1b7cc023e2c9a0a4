/*
 * Abstract data binding for the game detail screen. The subclass constructor passes every mapped
 * view of the layout, and five of them are kept in fields. The subclass implements setData to
 * store the item, mark it dirty and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.widget.ProgressButton;

public abstract class GameDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ProgressButton downloadButton;
    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final RelativeLayout outTitleLayout;
    @NonNull
    public final RelativeLayout rlToolbarLayout;
    /**
     * Item shown on the screen; null leaves the texts empty.
     */
    @Bindable
    public GameBean.DataBaen mData;

    /**
     * Parameters follow the layout's mapped views, but only appBar, downloadButton, gameIcon,
     * outTitleLayout and rlToolbarLayout are stored in fields of this class.
     */
    public GameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, FrameLayout bannerFlDetail, ProgressButton downloadButton
        , CoordinatorLayout coordinator, ImageView gameIcon, ImageView ivImg1
        , ImageView ivImg2, ImageView ivImg3, RelativeLayout rlBack
        , RelativeLayout rlOutBack, RelativeLayout outTitleLayout, RelativeLayout tipTitleLayout
        , RelativeLayout rlTitle, RelativeLayout rlToolbarLayout, NestedScrollView scrollview
        , CollapsingToolbarLayout toolbarLayout, JZVideoPlayerStandard videoplayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.downloadButton = downloadButton;
        this.gameIcon = gameIcon;
        this.outTitleLayout = outTitleLayout;
        this.rlToolbarLayout = rlToolbarLayout;
    }

    public abstract void setData(@Nullable GameBean.DataBaen Data);
}
