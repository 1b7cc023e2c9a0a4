/*
 * Binds ranking games into item_progress rows, each with its rank number. Icon presses open the
 * detail screen, and download presses go to DownloadManager.onDownloadClick. The position is set
 * on the binding and written into indexText. No percent text is passed to showProgress, so a
 * downloading row only swaps its detail layout for its progress layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base.BaseRecyclerAdapter;
import app.base.BindingViewHolder;
import app.databinding.ItemProgressBinding;
import app.download.core.DownloadManager;
import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.bean.GameBean;

/**
 * Ranking rows. The first three games sit in the header, so row 0 is rank 4.
 */
public final class ProgressItemHandler extends BaseRecyclerAdapter<GameBean.DataBaen, BindingViewHolder<ItemProgressBinding>> {

    public ProgressItemHandler(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder<ItemProgressBinding> onCreateHolder(ViewGroup parent, int viewType) {
        ItemProgressBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_progress, parent, false);
        return new BindingViewHolder<ItemProgressBinding>(binding);
    }

    @Override
    public void onBindHolder(BindingViewHolder<ItemProgressBinding> vh, int position) {
        GameBean.DataBaen data = mList.get(position);
        vh.mBinding.setData(data);
        vh.mBinding.setAdapter(this);
        vh.mBinding.setPosition(position);
        // The rank is offset by four, so position 0 shows 4 and position 6 shows 10.
        vh.mBinding.indexText.setText(String.valueOf(position + 4));
        // Passing null skips the percent text, so only the two layouts change visibility.
        showProgress(vh.mBinding.detailLayout, vh.mBinding.progressLayout, null, data);
        vh.mBinding.executePendingBindings();
    }

    public void onIconClick(GameBean.DataBaen data) {
        openDetail(data);
    }

    public void onDownloadClick(GameBean.DataBaen data, int position) {
        DownloadManager.onDownloadClick(mContext, data);
    }
}
