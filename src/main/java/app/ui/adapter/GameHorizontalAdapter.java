/*
 * Adapter that shows game entries as rows built from the home_hor_item layout through data
 * binding. For each row it hands the entry and the adapter itself to the binding. The layout can
 * then call openDetail, which starts the game detail screen with the entry as an extra. Each bind
 * overwrites the shared binding field with the binding of the holder being bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base.BaseRecyclerAdapter;
import app.base.BindingViewHolder;
import app.databinding.GameItemBinding;
import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.ui.activity.GameDetailActivity;

import org.jetbrains.annotations.NotNull;

public final class GameHorizontalAdapter extends BaseRecyclerAdapter<GameBean.DataBaen, BindingViewHolder<GameItemBinding>> {

    /**
     * Holds only the binding of the most recently bound holder, not one per row, and is unset
     * until the first onBindHolder.
     */
    @NotNull
    public GameItemBinding binding;


    /**
     * 构造方法.
     */
    public GameHorizontalAdapter(@NotNull Context context) {
        super(context);

    }

    @Override
    public BindingViewHolder<GameItemBinding> onCreateHolder(@NotNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves it to RecyclerView to add the item view to the
        // parent.
        GameItemBinding binding = DataBindingUtil.inflate(
                super.inflater,
                R.layout.home_hor_item,
                parent,
                false
        );
        return new BindingViewHolder<GameItemBinding>(binding);
    }

    @Override
    public void onBindHolder(BindingViewHolder<GameItemBinding> vh, int position) {
        this.binding = vh.mBinding;
        GameBean.DataBaen data = super.mList.get(position);
        GameItemBinding gameItemBinding = this.binding;

        gameItemBinding.setData(data);
        gameItemBinding.setAdapter(this);
        // Applies the bindings now rather than on the next frame, so a recycled row never briefly
        // shows the previous entry's data.
        gameItemBinding.executePendingBindings();

    }

    /**
     * Reachable from the layout because onBindHolder passes the adapter into the binding; the
     * detail screen must read the entry under the same "gameBean" key.
     */
    public final void openDetail(@NotNull GameBean.DataBaen bean) {
        Intent intent = new Intent(super.mContext, GameDetailActivity.class);
        intent.putExtra("gameBean", bean);
        super.mContext.startActivity(intent);
    }
}
