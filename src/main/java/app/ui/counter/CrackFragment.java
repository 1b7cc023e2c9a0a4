/*
 * Fragment that shows a paged vertical game list. onCreateView gets the view model and inflates
 * the layout, initView sets up the list, adapter and loading listener and loads page 1, and
 * CrackDataObserver feeds results back into the adapter. pageIndex is shared state:
 * CrackRefreshListener writes it before each load and the observer reads it to choose between
 * replacing and appending. The adapter is registered with EventBus in initView and unregistered in
 * release.
 */
package app.ui.counter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ViewIds;
import app.base.BaseFragment;
import app.ui.adapter.GameItemHandler;
import app.game.promo.SpacingDecoration;
import com.ad.Ad;
import com.gnote.jwdzh.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bramerio.jiejplay.ui.viewmodel.CrackViewModel;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Paged game list; crackViewModel is set in onCreateView, and initData and initObservers need it set
 * first.
 */
public final class CrackFragment extends BaseFragment {
    /**
     * Null until initView builds it, which is why the observer checks for null.
     */
    @Nullable
    public GameItemHandler adapter;
    public CrackViewModel crackViewModel;
    /**
     * Page number starting at 1; page 1 means a fresh load that replaces the list.
     */
    public int pageIndex = 1;
    /**
     * Maps view ids to found views; it is emptied in release and onDestroyView so views from a
     * destroyed hierarchy are not handed out again.
     */
    public HashMap cachedViews;

    @Override
    public void initObservers() {
        // Passing the fragment as lifecycle owner means results are delivered only while it is
        // active and the observer is removed when it is destroyed.
        this.crackViewModel.getGameList().observe(this, new CrackDataObserver<>(this));

    }

    @Override
    public void release() {
        HashMap map = this.cachedViews;
        if (map != null) {
            map.clear();
        }
        // Balances the EventBus register done in initView.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this.adapter);
    }

    public void initData() {
        // Requests whichever page is current; the data comes back through the observer, not as a
        // return value.
        crackViewModel.loadGameList(pageIndex);
    }

    @Override
    public void initView() {
        /*加载广告*/
        Ad.loadAd(getActivity(), 1);
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView rv = (XRecyclerView) findCachedView(ViewIds.recyclerView);
        rv.setLayoutManager(layoutManager);
        ((XRecyclerView) findCachedView(ViewIds.recyclerView)).addItemDecoration(new SpacingDecoration(30));
        ((XRecyclerView) findCachedView(ViewIds.recyclerView)).setPullRefreshEnabled(true);
        ((XRecyclerView) findCachedView(ViewIds.recyclerView)).setLoadingMoreEnabled(true);
        ((XRecyclerView) findCachedView(ViewIds.recyclerView)).setLoadingListener(new CrackRefreshListener(this));
        // A detached fragment has no context, so no handler can be built and the code throws
        // NullPointerException here instead of leaving the list without an adapter.
        Context itemContext = this.getContext();
        GameItemHandler itemHandler;
        if (itemContext != null) {
            itemHandler = new GameItemHandler(itemContext);
        } else {
            itemHandler = null;
        }
        if (itemHandler == null) {
            throw new NullPointerException();
        }
        this.adapter = itemHandler;
        XRecyclerView recyclerView = (XRecyclerView) findCachedView(ViewIds.recyclerView);
        recyclerView.setAdapter(this.adapter);
        // Registered after setAdapter, so events reach a handler that is already attached to the
        // list.
        org.greenrobot.eventbus.EventBus.getDefault().register(this.adapter);
        // First load; pageIndex is still 1 here, so the observer will replace the rows.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance is returned when the fragment
        // is recreated while its scope lives.
        this.crackViewModel = ViewModelProviders.of(this).get(CrackViewModel.class);
        return inflater.inflate(R.layout.fragment_crack, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap map = this.cachedViews;
        if (map != null) {
            map.clear();
        }
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    @Nullable
    public final GameItemHandler getAdapter() {
        return this.adapter;
    }

    /**
     * Returns the cached view for the id if there is one; otherwise it searches the root view and
     * caches the result. With no root yet it returns null without caching. An id that is not found
     * is stored as null, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }
        return view;
    }

}
