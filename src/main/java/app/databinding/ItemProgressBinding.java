/*
 * Declares the view references and bindable variables for a list row that shows download progress,
 * and leaves the binding logic to a subclass. Along with data and a click handler, the row holds
 * an int position that the subclass passes to the handler on download taps. The constructor stores
 * the views it is given, including an index text and two layouts that the subclass locates by id.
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

import app.ui.adapter.ProgressItemHandler;

import com.bramerio.jiejplay.bean.GameBean;

public abstract class ItemProgressBinding extends ViewDataBinding {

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
    @NonNull
    public final TextView indexText;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Read when a tap arrives, so it may be set in any order relative to data and position; while
     * it is null, taps are ignored.
     */
    @Bindable
    public ProgressItemHandler mAdapter;
    @Bindable
    public GameBean.DataBaen mData;
    @NonNull
    public final TextView progressText;
    /**
     * Starts at 0 until setPosition is called, and a download tap reports whatever value this
     * field holds at that moment.
     */
    @Bindable
    public int position;

    /**
     * Stores each view exactly as given after passing the component, root and observable-field
     * count up to ViewDataBinding.
     */
    public ItemProgressBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView, TextView nameText, Button downloadButton, ProgressBar progressBar
        , LinearLayout detailLayout, LinearLayout progressLayout, TextView indexText
        , TextView progressText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.downloadButton = downloadButton;
        this.progressBar = progressBar;
        this.detailLayout = detailLayout;
        this.progressLayout = progressLayout;
        this.indexText = indexText;
        this.progressText = progressText;
    }

    public abstract void setData(@Nullable GameBean.DataBaen data);

    public abstract void setAdapter(@Nullable ProgressItemHandler adapter);

    /**
     * Implementations record the value and raise its dirty bit. The value matters only when a tap
     * arrives, not for what the row displays.
     */
    public abstract void setPosition(int position);

}
