/*
 * Binds game beans into item_simple rows, with the bean and this adapter as binding variables.
 * onIconClick opens the detail screen and onDownloadClick passes the button press to
 * DownloadManager. Unlike the other game adapters here, it does not call showProgress, so its rows
 * never switch to a progress layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base.BaseRecyclerAdapter;
import app.base.BindingViewHolder;
import app.databinding.ItemSimpleBinding;
import app.download.core.DownloadManager;
import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.bean.GameBean;

/**
 * Rows of the finished games (MineFragment): name, tags, info and a button.
 */
public final class SimpleItemHandler extends BaseRecyclerAdapter<GameBean.DataBaen, BindingViewHolder<ItemSimpleBinding>> {

    public SimpleItemHandler(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder<ItemSimpleBinding> onCreateHolder(ViewGroup parent, int viewType) {
        ItemSimpleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_simple, parent, false);
        return new BindingViewHolder<ItemSimpleBinding>(binding);
    }

    @Override
    public void onBindHolder(BindingViewHolder<ItemSimpleBinding> vh, int position) {
        // The bound values are applied at once by executePendingBindings, so a recycled row does
        // not keep the previous game's data.
        vh.mBinding.setData(mList.get(position));
        vh.mBinding.setAdapter(this);
        vh.mBinding.executePendingBindings();
    }

    public void onIconClick(GameBean.DataBaen data) {
        openDetail(data);
    }

    public void onDownloadClick(GameBean.DataBaen data) {
        DownloadManager.onDownloadClick(mContext, data);
    }
}
