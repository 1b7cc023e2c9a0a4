/*
 * Loading listener for search results: refresh sets page 1, load-more adds one, and both rerun the
 * search through initData so the observer sees the new page number.
 */
package app.ui.listener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bramerio.jiejplay.ui.activity.SearchActivity;

public final class SearchRefreshListener implements XRecyclerView.LoadingListener {
    public final SearchActivity activity;

    public SearchRefreshListener(SearchActivity activity) {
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
