/*
 * Declares the view references and bindable variables for one game list row, and leaves all
 * binding work to a subclass. The constructor receives views that have already been located and
 * keeps each one in a final field. Callers supply the row's data bean and its click handler
 * through the two abstract setters, and the subclass reads both when it binds the views and when
 * it handles taps.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.GameItemHandler;

import com.bramerio.jiejplay.bean.GameBean;

public abstract class ItemGameBinding extends ViewDataBinding {

    @NonNull
    public final Button downloadButton;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final TextView nameText;
    /**
     * The subclass reads this handler only when a tap arrives. It can therefore be set before or
     * after the data, and while it is null, taps do nothing.
     */
    @Bindable
    public GameItemHandler mAdapter;
    @Bindable
    public GameBean.DataBaen mData;
    @NonNull
    public final TextView progressScaleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressText;

    /**
     * Passes the component, root and observable-field count to ViewDataBinding, then stores each
     * view exactly as given, with no lookup or null check of its own.
     */
    public ItemGameBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView, TextView nameText, Button downloadButton, ProgressBar progressBar
        , LinearLayout detailLayout, LinearLayout progressLayout, TextView progressText
        , TextView progressScaleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.downloadButton = downloadButton;
        this.progressBar = progressBar;
        this.detailLayout = detailLayout;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.progressScaleText = progressScaleText;
    }

    /**
     * Implementations record the value and schedule a rebind rather than touching views
     * immediately.
     */
    public abstract void setData(@Nullable GameBean.DataBaen data);
    public abstract void setAdapter(@Nullable GameItemHandler adapter);

}
