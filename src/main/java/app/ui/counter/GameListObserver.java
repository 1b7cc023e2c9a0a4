/*
 * Routes emitted lists of games into a JiejiFragment, with the kind choosing the section. Kinds 1
 * to 3 fill header sections: a non-empty list refreshes that section's adapter, while a null or
 * empty one hides the section's views in the header. Kind 0 drives the paged main list, replacing
 * content on page 1 and appending on later pages, then ends the XRecyclerView's refresh or
 * load-more state. A null adapter or header view is skipped, so an emission arriving before it
 * exists does nothing for that part.
 */
package app.ui.counter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.base.BaseRecyclerAdapter;
import app.game.promo.GameUtils;

import com.gnote.jwdzh.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.bramerio.jiejplay.bean.GameBean;

import java.util.ArrayList;

public final class GameListObserver implements Observer<ArrayList<GameBean.DataBaen>> {
    public final int kind;
    public final Object target;

    public GameListObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // 0: paged main list, 1: hot list, 2: kof list, 3: kov list
    public final void onChanged(ArrayList<GameBean.DataBaen> games) {
        ArrayList arrayList = (ArrayList) games;
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // Kind 1 treats null and empty alike: it hides the hot title and list, records the
                // empty state on the fragment, and logs an analytics event carrying a shortened
                // app name.
                if (arrayList == null || arrayList.size() <= 0) {
                    View view = ((JiejiFragment) this.target).headerView;
                    if (view != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(ViewIds.jinpin_title);
                        relativeLayout.setVisibility(View.GONE);
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.list1);
                        recyclerView.setVisibility(View.GONE);
                    }
                    JiejiFragment.setHotListEmpty((JiejiFragment) this.target, true);
                    // getActivity() is dereferenced here, so this branch needs the fragment
                    // attached.
                    MobclickAgent.onEvent(((JiejiFragment) this.target).getActivity(), "error", GameUtils.abbreviate(((JiejiFragment) this.target).getActivity().getResources().getString(R.string.app_name)));
                } else {
                    // The empty flag is cleared before refreshing, but views hidden by an earlier
                    // empty emission are not made visible again here.
                    JiejiFragment.setHotListEmpty((JiejiFragment) this.target, false);
                    BaseRecyclerAdapter hotAdapter = ((JiejiFragment) this.target).hotAdapter;
                    if (hotAdapter != null) {
                        hotAdapter.refreshData(arrayList);
                    }
                }
            } else if (i == 2) {
                // Unlike kind 1, kinds 2 and 3 only hide their header block; they set no flag and
                // log no event.
                if (arrayList == null || arrayList.size() <= 0) {
                    View view = ((JiejiFragment) this.target).headerView;
                    if (view != null) {
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.ll_kof);
                        linearLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // A non-empty list replaces this section's contents; these header sections are
                // never appended to.
                BaseRecyclerAdapter kofAdapter = (BaseRecyclerAdapter) ((JiejiFragment) this.target).kofAdapter;
                if (kofAdapter != null) {
                    kofAdapter.refreshData(arrayList);
                }
            } else if (i == 3) {
                if (arrayList == null || arrayList.size() <= 0) {
                    View view = ((JiejiFragment) this.target).headerView;
                    if (view != null) {
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.ll_kov);
                        linearLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                BaseRecyclerAdapter kovAdapter = (BaseRecyclerAdapter) ((JiejiFragment) this.target).kovAdapter;
                if (kovAdapter != null) {
                    kovAdapter.refreshData(arrayList);
                }
            } else {
                throw null;
            }
        } else if (((JiejiFragment) this.target).getPage() == 1) {
            // Page 1 is refreshed and later pages appended, so getPage() must
            // already name the page this emission belongs to.
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) ((JiejiFragment) this.target).getAdapter();
            if (adapter != null) {
                adapter.refreshData(arrayList);
            }
            ((XRecyclerView) ((JiejiFragment) this.target).findViewCached(ViewIds.list)).refreshComplete();
        } else {
            // On pages after 1, size() is called on the list, so emissions for those pages must be
            // non-null.
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) ((JiejiFragment) this.target).getAdapter();
            if (adapter != null) {
                adapter.appendData(arrayList);
            }
            ((XRecyclerView) ((JiejiFragment) this.target).findViewCached(ViewIds.list)).loadMoreComplete();
            // A page of fewer than 20 items is taken as the last one and switches load-more off;
            // for example, 12 items stop loading while 20 keep it on. Page 1 skips this check, so
            // a short first page leaves load-more enabled.
            if (arrayList.size() < 20) {
                ((XRecyclerView) ((JiejiFragment) this.target).findViewCached(ViewIds.list)).setNoMore(true);
            }
        }
    }
}
