/*
 * Loading listener for the crack list: pull-to-refresh resets pageIndex to 1, load-more adds one,
 * and both then ask the fragment to load that page.
 */
package app.ui.counter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class CrackRefreshListener implements XRecyclerView.LoadingListener {
    public final CrackFragment fragment;

    public CrackRefreshListener(CrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Must change before initData, because initData requests this page and the observer reads
        // the same field when the result arrives.
        ++fragment.pageIndex;
        fragment.initData();
    }

    @Override
    public void onRefresh() {
        fragment.pageIndex = 1;
        fragment.initData();
    }
}
