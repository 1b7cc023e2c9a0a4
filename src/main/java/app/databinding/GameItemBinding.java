/*
 * Abstract data binding for a horizontal game item. It keeps the icon view passed by the subclass
 * constructor and two bindable variables, the adapter and the item data, whose setters the
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.GameHorizontalAdapter;

import com.bramerio.jiejplay.bean.GameBean;

public abstract class GameItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @Bindable
    public GameHorizontalAdapter mAdapter;
    /**
     * Item whose name and icon fill the views.
     */
    @Bindable
    public GameBean.DataBaen mData;

    public GameItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setAdapter(@Nullable GameHorizontalAdapter Adapter);

    public abstract void setData(@Nullable GameBean.DataBaen Data);
}
