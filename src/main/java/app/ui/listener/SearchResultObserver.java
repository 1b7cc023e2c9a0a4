/*
 * Feeds search results into SearchActivity's adapter. Page 1 replaces the rows, shows a toast when
 * nothing matched and ends the refresh. Later pages are appended and end the load-more, and a page
 * under 20 entries stops further loading.
 */
package app.ui.listener;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ViewIds;
import app.base.BaseRecyclerAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.ui.activity.SearchActivity;

import java.util.ArrayList;

public final class SearchResultObserver implements Observer<ArrayList<GameBean.DataBaen>> {
    public final SearchActivity activity;

    public SearchResultObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<GameBean.DataBaen> it) {
        if (activity.getPage() == 1) {
            if (it.size() == 0) {
                Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
            }
            // Unlike the other observers there is no null check, so the adapter must exist before
            // the first result arrives.
            BaseRecyclerAdapter mAdapter=(BaseRecyclerAdapter) activity.getAdapter();
            mAdapter.refreshData(it);
            ((XRecyclerView) activity.findView(ViewIds.list)).refreshComplete();
        } else {
            BaseRecyclerAdapter mAdapter=(BaseRecyclerAdapter) activity.getAdapter();
            mAdapter.appendData(it);
            ((XRecyclerView) activity.findView(ViewIds.list)).loadMoreComplete();
            // An empty later page is also under 20, so it stops loading as well.
            if (it.size() < 20) {
                ((XRecyclerView) activity.findView(ViewIds.list)).setNoMore(true);
            }
        }
    }
}
