/*
 * Binds game beans into download_item rows through data binding. Each row gets the bean, this
 * adapter and its position as binding variables. showProgress then shows the details or the
 * progress, depending on the bean's download state. handleDownload passes a press to
 * DownloadManager.onDownloadClick, which acts on the bean's current label.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base.BaseRecyclerAdapter;
import app.base.BindingViewHolder;
import app.databinding.DownloadItemBinding;
import app.download.core.DownloadManager;
import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.bean.GameBean;

/**
 * Game list rows with a download button and the download's progress.
 */
public final class DownloadItemAdapter extends BaseRecyclerAdapter<GameBean.DataBaen, BindingViewHolder<DownloadItemBinding>> {

    public DownloadItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder<DownloadItemBinding> onCreateHolder(ViewGroup parent, int viewType) {
        DownloadItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.download_item, parent, false);
        return new BindingViewHolder<DownloadItemBinding>(binding);
    }

    @Override
    public void onBindHolder(BindingViewHolder<DownloadItemBinding> vh, int position) {
        GameBean.DataBaen data = mList.get(position);
        // These variables are only staged at this point. executePendingBindings at the end applies
        // them at once, so a recycled row is not left showing the previous bean.
        vh.mBinding.setData(data);
        vh.mBinding.setAdapter(this);
        vh.mBinding.setPosition(position);
        // Example: a bean in state 1 with 50 of 200 bytes hides itemDetailLayout and shows 25% in
        // the progress text.
        showProgress(vh.mBinding.itemDetailLayout, vh.mBinding.progressLayout, vh.mBinding.progressScaleText, data);
        vh.mBinding.executePendingBindings();
    }

    public void handleDownload(GameBean.DataBaen data, int position) {
        DownloadManager.onDownloadClick(mContext, data);
    }
}
