/*
 * Declares the views and bindable variables for a compact game row with an icon, a name and a
 * download button, and leaves binding to a subclass. The constructor stores those three views, and
 * the abstract setters let callers supply the data bean and the click handler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.SimpleItemHandler;

import com.bramerio.jiejplay.bean.GameBean;

public abstract class ItemSimpleBinding extends ViewDataBinding {

    @NonNull
    public final Button downloadButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameText;
    /**
     * The subclass reads this handler when a tap arrives, and while it is null, taps are ignored.
     */
    @Bindable
    public SimpleItemHandler mAdapter;
    @Bindable
    public GameBean.DataBaen mData;

    /**
     * Passes the component, root and field count up to ViewDataBinding and keeps the icon, name
     * and button references.
     */
    public ItemSimpleBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView, TextView nameText, Button downloadButton, LinearLayout detailLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.downloadButton = downloadButton;
    }

    public abstract void setData(@Nullable GameBean.DataBaen data);

    /**
     * Implementations record the handler and raise a dirty bit but do not redraw the row for it.
     */
    public abstract void setAdapter(@Nullable SimpleItemHandler adapter);
}
