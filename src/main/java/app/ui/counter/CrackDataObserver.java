/*
 * Feeds each game list result into CrackFragment's adapter. On page 1 it replaces the rows and
 * ends the pull-to-refresh animation. On any later page it appends the rows, ends the load-more
 * animation and, if the page has fewer than 20 entries, marks the list as having no more to load.
 */
package app.ui.counter;

import androidx.lifecycle.Observer;

import app.ViewIds;
import app.ui.adapter.GameItemHandler;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bramerio.jiejplay.bean.GameBean;

import java.util.ArrayList;

public final class CrackDataObserver<T> implements Observer<ArrayList<GameBean.DataBaen>> {
    public final CrackFragment fragment;

    public CrackDataObserver(CrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArrayList<GameBean.DataBaen> dataBaens) {
        // The branch follows the fragment's pageIndex at delivery time, which the refresh listener
        // sets before each request.
        if (fragment.getPageIndex() == 1) {
            GameItemHandler mAdapter = fragment.getAdapter();
            if (mAdapter != null) {
                mAdapter.refreshData(dataBaens);
            }
            ((XRecyclerView) fragment.findCachedView(ViewIds.recyclerView)).refreshComplete();
        } else {
            GameItemHandler mAdapter = fragment.getAdapter();
            if (mAdapter != null) {
                mAdapter.appendData(dataBaens);
            }
            ((XRecyclerView) fragment.findCachedView(ViewIds.recyclerView)).loadMoreComplete();
            // A later page of 12 entries stops paging at once; a full page of 20 keeps load-more
            // on, and the next page, even if empty, then stops it. Page 1 never sets no-more.
            if (dataBaens.size() < 20) {
                ((XRecyclerView) fragment.findCachedView(ViewIds.recyclerView)).setNoMore(true);
            }
        }
    }
}
