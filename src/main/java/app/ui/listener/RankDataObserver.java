/*
 * Feeds ranking data into RankActivity. On page 1 it moves up to three leading entries into the
 * activity's top list, binds the header, gives the rest to the adapter as new rows and ends the
 * refresh. Later pages are appended, and a page under 20 entries turns load-more off. The incoming
 * list itself is shortened by the removals.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.ViewIds;
import app.base.BaseRecyclerAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.ui.activity.RankActivity;

import java.util.ArrayList;

public final class RankDataObserver implements Observer<ArrayList<GameBean.DataBaen>> {
    public final RankActivity activity;

    public RankDataObserver(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<GameBean.DataBaen> dataBaens) {
        BaseRecyclerAdapter mAdapter;
        if (activity.getPage() == 1) {
            // The first three entries (all, when the page brings fewer) move to the top list, so
            // the adapter starts at rank four.
            activity.getGameList().clear();
            // With 5 entries the top list gets 3 and the adapter 2; with 2 entries the top list
            // gets both and the adapter gets none.
            while (activity.getGameList().size() < 3 && !dataBaens.isEmpty()) {
                activity.getGameList().add(dataBaens.remove(0));
            }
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
            // A later page of 12 entries ends paging, while an empty one ends it too; page 1 never
            // sets no-more.
            if (dataBaens.size() < 20) {
                ((XRecyclerView) activity.findView(ViewIds.list)).setNoMore(true);
            }
        }
    }
}
