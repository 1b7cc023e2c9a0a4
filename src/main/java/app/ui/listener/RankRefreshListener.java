/*
 * Loading listener for the ranking list: refresh sets page 1, load-more adds one, and both reload
 * through initData so the observer sees the new page number.
 */
package app.ui.listener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bramerio.jiejplay.ui.activity.RankActivity;

public final class RankRefreshListener implements XRecyclerView.LoadingListener {
    public final RankActivity activity;

    public RankRefreshListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.setPage(activity.getPage() + 1);
        activity.initData();
    }

    @Override
    public void onRefresh() {
        activity.setPage(1);
        activity.initData();
    }
}
