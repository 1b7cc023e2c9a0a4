package app.ui.listener;

import androidx.lifecycle.Observer;

import app.ViewIds;
import app.base.BaseRecyclerAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.ui.activity.RankActivity;

import java.util.ArrayList;

/**
 * Splits rank results: page 1 shows its top three apart, later pages are appended to the list.
 */
public final class RankDataObserver implements Observer<ArrayList<GameBean.DataBaen>> {
    public final RankActivity activity;

    public RankDataObserver(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<GameBean.DataBaen> dataBaens) {
        BaseRecyclerAdapter mAdapter;
        // Page 1 must bring at least three entries, since get(2) throws on fewer.
        if (activity.getPage() == 1) {
            // the first three entries go to the top list, the rest to the adapter
            activity.getGameList().clear();
            activity.getGameList().add(dataBaens.get(0));
            activity.getGameList().add(dataBaens.get(1));
            activity.getGameList().add(dataBaens.get(2));
            // Removing index 0 three times drops those same three entries in place, so the adapter
            // starts at rank four.
            dataBaens.remove(0);
            dataBaens.remove(0);
            dataBaens.remove(0);
            RankActivity.Companion.bindHeader(activity);
            mAdapter = (BaseRecyclerAdapter) activity.getAdapter();
            if (mAdapter != null) {
                mAdapter.refreshData(dataBaens);
            }
            ((XRecyclerView) activity.findView(ViewIds.list)).refreshComplete();
        } else {
            mAdapter = (BaseRecyclerAdapter) activity.getAdapter();
            if (mAdapter != null) {
                mAdapter.appendData(dataBaens);
            }
            ((XRecyclerView) activity.findView(ViewIds.list)).loadMoreComplete();
            // A later page under 20 entries is taken as the last, so load-more stops.
            if (dataBaens.size() < 20) {
                ((XRecyclerView) activity.findView(ViewIds.list)).setNoMore(true);
            }
        }
    }
}
