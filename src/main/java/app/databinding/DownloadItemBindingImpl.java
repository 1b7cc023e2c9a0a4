/*
 * Concrete binding for the download list item. The constructor maps the inflated layout into a
 * twelve-slot view array, wires two click listeners and marks everything dirty. Each setter stores
 * its variable, sets a dirty bit and requests a rebind. executeBindings later takes the bits under
 * the lock and, when the data or full-refresh bit is set, copies the item's fields into the views.
 * Clicks come back through onItemClick, which reads the current adapter, data and position fields
 * and forwards to the adapter.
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

import app.download.click.PositionClickListener;
import app.ui.adapter.DownloadItemAdapter;

import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.bean.GameBean;

public class DownloadItemBindingImpl extends DownloadItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get slots after the bound ones, here 9,
        // 10 and 11, so mapBindings is asked for 12 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_detail, 9);
        sViewsWithIds.put(R.id.ll_progress, 10);
        sViewsWithIds.put(R.id.tv_progress_scale, 11);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public DownloadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the views indexed by slot: slots 0 to 8
        // hold the views with binding expressions, and slots 9 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
        );
        // Clears the binding tags that mapBindings used to find these views; the progress bar's
        // tag is later replaced by the item id during binding.
        this.iconView.setTag(null);
        this.nameText.setTag(null);
        this.downloadButton.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        // Source id 1 marks the icon and source id 2, assigned just above, the download button;
        // onItemClick switches on this id to choose openDetail or handleDownload.
        mCallback3 = new PositionClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings pass attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, dropping any earlier bits, including the all-ones
                // value the field is initialised with. 0x8 alone is enough because every mask
                // executeBindings tests includes that bit.
                mDirtyFlags = 0x8L;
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
     * Generic entry used by the binding framework: id 3 goes to setPosition, 2 to setData and 1 to
     * setAdapter, and any other id returns false without changing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 3: position, 2: data, 1: adapter
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setData((GameBean.DataBaen) variable);
        }
        else if (1 == variableId) {
            setAdapter((DownloadItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int position) {
        // Sets bit 0x1, but executeBindings tests no mask containing that bit. A position change
        // alone therefore updates no view and is seen only when onItemClick reads the field.
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
    public void setAdapter(@Nullable DownloadItemAdapter Adapter) {
        // Bit 0x4 is likewise outside every mask in executeBindings; the adapter is read only at
        // click time.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the dirty bits inside the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        GameBean.DataBaen data = mData;
        int DataStrCurrentBytes = 0;
        java.lang.String dataInfo = null;
        int DataId = 0;
        java.lang.String dataDownText = null;
        java.lang.String dataGame_icon = null;
        java.lang.String android_databinding_adapters_TextViewBindingAdapter_setText = null;
        java.lang.String dataTxtSize = null;
        android.graphics.drawable.Drawable dataDownTextBgDrawable = null;
        java.lang.String dataTag = null;
        int DataStrTotalBytes = 0;
        int dataDownTextBgColor = 0;
        java.lang.String dataGame_name = null;
        boolean dataDownTextBg = false;
        java.lang.String dataProgessText = null;

        DownloadItemAdapter Adapter = mAdapter;

        // 0xa combines the data bit (0x2) and the full-refresh bit (0x8); only then are the item's
        // fields read.
        if ((dirtyFlags & 0xaL) != 0) {

                // With null data every local keeps its default: texts null, both byte counts 0, id
                // 0 and downTextBg false. That false value selects the btn_bg_item_down background
                // and the btn_item_blue text color.
                if (data != null) {
                    // read data.txtSize
                    dataTxtSize = data.getTxtSize();
                    // read data.tag
                    dataTag = data.getTag();
                    // read data.downText
                    dataDownText = data.getDownText();
                    // read data.game_icon
                    dataGame_icon = data.getGame_icon();
                    // read data.strTotalBytes
                    DataStrTotalBytes = data.getStrTotalBytes();
                    // read data.strCurrentBytes
                    DataStrCurrentBytes = data.getStrCurrentBytes();
                    // read data.downTextBg
                    dataDownTextBg = data.getDownTextBg();
                    // read data.id
                    DataId = data.getId();
                    // read data.info
                    dataInfo = data.getInfo();
                    // read data.game_name
                    dataGame_name = data.getGame_name();
                    // read data.progessText
                    dataProgessText = data.getProgessText();
                }

                android_databinding_adapters_TextViewBindingAdapter_setText = dataDownText;

                if((dirtyFlags & 0xaL) != 0) {
                    // Example: when downTextBg is true the button gets the btn_bg_item_start
                    // background with white text; when it is false it gets btn_bg_item_down with
                    // btn_item_blue text.
                    if(dataDownTextBg) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // read data.downTextBg ? @drawable/btn_bg_item_start : @drawable/btn_bg_item_down
                dataDownTextBgDrawable = ((dataDownTextBg) ? (getDrawableFromResource(downloadButton, R.drawable.btn_bg_item_start)) : (getDrawableFromResource(downloadButton, R.drawable.btn_bg_item_down)));
                // read data.downTextBg ? @color/white : @color/btn_item_blue
                dataDownTextBgColor = ((dataDownTextBg) ? (getColorFromResource(downloadButton, R.color.white)) : (getColorFromResource(downloadButton, R.color.btn_item_blue)));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full refresh. They read adapter, data and position
            // when clicked, so later variable changes need no re-attachment.
            this.iconView.setOnClickListener(mCallback3);
            this.downloadButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            common.image.ImageLoader.loadImage(this.iconView, dataGame_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataGame_name);
            this.downloadButton.setBackground(dataDownTextBgDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadButton, android_databinding_adapters_TextViewBindingAdapter_setText);
            this.downloadButton.setTextColor(dataDownTextBgColor);
            // The maximum is set before the progress because ProgressBar clamps progress to its
            // maximum. Example: for 500 of 1000 bytes with an old maximum of 100, the reverse
            // order would leave the progress at 100.
            this.progressBar.setMax(DataStrTotalBytes);
            this.progressBar.setProgress(DataStrCurrentBytes);
            // Tags the bar with the item's id, replacing the null tag set in the constructor.
            this.progressBar.setTag(DataId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTxtSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, dataProgessText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 calls handleDownload with the current data and position, and source 1 calls
        // openDetail with the current data. Both do nothing while the adapter is null, and other
        // ids are ignored.
        switch(sourceId) {
            case 2: {
                // data
                com.bramerio.jiejplay.bean.GameBean.DataBaen data = mData;
                // Adapter
                DownloadItemAdapter Adapter = mAdapter;
                // Adapter != null
                boolean AdapterJavaLangObjectNull = false;
                // position
                int position = this.position;

                AdapterJavaLangObjectNull = (Adapter) != (null);
                if (AdapterJavaLangObjectNull) {

                    Adapter.handleDownload(data, position);
                }
                break;
            }
            case 1: {
                // data
                com.bramerio.jiejplay.bean.GameBean.DataBaen data = mData;
                // Adapter != null
                boolean AdapterJavaLangObjectNull = false;
                // Adapter
                DownloadItemAdapter Adapter = mAdapter;

                AdapterJavaLangObjectNull = (Adapter) != (null);
                if (AdapterJavaLangObjectNull) {

                    Adapter.openDetail(data);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): data
        flag 2 (0x4L): Adapter
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): data.downTextBg branches
    flag mapping end*/
}
