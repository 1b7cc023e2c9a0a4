/*
 * Loading listener for JiejiFragment's list: refresh returns to page 1, load-more moves forward
 * one page, and both reload through initData.
 */
package app.ui.counter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class LuckRefreshListener implements XRecyclerView.LoadingListener {
    public final JiejiFragment fragment;

    public LuckRefreshListener(JiejiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.setPage(fragment.getPage() + 1);
        fragment.initData();
    }

    @Override
    public void onRefresh() {
        fragment.setPage(1);
        fragment.initData();
    }
}
