/*
 * Binds game beans into item_game rows, giving each binding the bean and this adapter. onIconClick
 * opens the game's detail screen and onDownloadClick hands a press to DownloadManager. The base
 * class rebinds a row when a download event names its url. showProgress then switches the row to
 * its progress layout while the game downloads or is paused.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base.BaseRecyclerAdapter;
import app.base.BindingViewHolder;
import app.databinding.ItemGameBinding;
import app.download.core.DownloadManager;
import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.bean.GameBean;

/**
 * Game rows of the second list tab, with a download button and the download's progress.
 */
public final class GameItemHandler extends BaseRecyclerAdapter<GameBean.DataBaen, BindingViewHolder<ItemGameBinding>> {

    public GameItemHandler(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder<ItemGameBinding> onCreateHolder(ViewGroup parent, int viewType) {
        ItemGameBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_game, parent, false);
        return new BindingViewHolder<ItemGameBinding>(binding);
    }

    @Override
    public void onBindHolder(BindingViewHolder<ItemGameBinding> vh, int position) {
        GameBean.DataBaen data = mList.get(position);
        vh.mBinding.setData(data);
        vh.mBinding.setAdapter(this);
        // Example: a paused bean (state 2) with 30 of 120 bytes shows progressLayout with 25%. A
        // bean with 0 total bytes shows 0%.
        showProgress(vh.mBinding.detailLayout, vh.mBinding.progressLayout, vh.mBinding.progressScaleText, data);
        vh.mBinding.executePendingBindings();
    }

    public void onIconClick(GameBean.DataBaen data) {
        openDetail(data);
    }

    public void onDownloadClick(GameBean.DataBaen data) {
        DownloadManager.onDownloadClick(mContext, data);
    }
}
