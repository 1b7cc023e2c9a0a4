/*
 * Abstract data binding for a download list item. It holds eight item views, handed in by the
 * subclass constructor, and three bindable variables: position, adapter and the item data. The
 * subclass implements their setters to store the value, mark it dirty and request a rebind. The
 * view fields are final and set only in the constructor, so they never change after construction.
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

import app.ui.adapter.DownloadItemAdapter;

import com.bramerio.jiejplay.bean.GameBean;

public abstract class DownloadItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final Button downloadButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout itemDetailLayout;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView progressScaleText;
    /**
     * Row position that the download button's click passes to the adapter together with the data.
     */
    @Bindable
    public int position;
    @Bindable
    public DownloadItemAdapter mAdapter;
    /**
     * Item whose fields fill the views; null leaves the texts empty and the progress counters at
     * zero.
     */
    @Bindable
    public GameBean.DataBaen mData;

    /**
     * The first three arguments go straight to ViewDataBinding; each remaining view is stored in
     * the field of the same name.
     */
    public DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView nameText, Button downloadButton
        , ProgressBar progressBar, LinearLayout itemDetailLayout, LinearLayout progressLayout
        , TextView progressText, TextView progressScaleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.downloadButton = downloadButton;
        this.progressBar = progressBar;
        this.itemDetailLayout = itemDetailLayout;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.progressScaleText = progressScaleText;
    }

    public abstract void setPosition(int position);

    public abstract void setAdapter(@Nullable DownloadItemAdapter Adapter);

    public abstract void setData(@Nullable GameBean.DataBaen Data);
}
