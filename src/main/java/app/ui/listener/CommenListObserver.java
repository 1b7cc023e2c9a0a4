/*
 * Feeds pages of games into a CommenActivity's XRecyclerView. Page 1 replaces the adapter's data
 * and ends the pull-to-refresh. Later pages append to the data and end the load-more. Kinds 0 and
 * 1 do the same work, except that kind 1 skips a null adapter while kind 0 calls it directly.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.ViewIds;
import app.base.BaseRecyclerAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.ui.activity.CommenActivity;

import java.util.ArrayList;

public final class CommenListObserver implements Observer<ArrayList<GameBean.DataBaen>> {
    public final int kind;
    public final Object target;

    public CommenListObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The page number comes from the activity at emission time, not from the emitted data.
     */
    public final void onChanged(ArrayList<GameBean.DataBaen> games) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ArrayList arrayList = (ArrayList) games;
                // Page 1 is refreshed and later pages appended, so getPageNum() must
                // already name the page this emission belongs to.
                if (((CommenActivity) this.target).getPageNum() == 1) {
                    BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) ((CommenActivity) this.target).getAdapter();
                    if (adapter != null) {
                        adapter.refreshData(arrayList);
                    }
                    ((XRecyclerView) ((CommenActivity) this.target).findViewById(ViewIds.list)).refreshComplete();
                } else {
                    BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) ((CommenActivity) this.target).getAdapter();
                    if (adapter != null) {
                        adapter.appendData(arrayList);
                    }
                    ((XRecyclerView) ((CommenActivity) this.target).findViewById(ViewIds.list)).loadMoreComplete();
                    // A page of fewer than 20 items, for example 7, marks the end so no further
                    // load-more fires; exactly 20 keeps loading on.
                    if (arrayList.size() < 20) {
                        ((XRecyclerView) ((CommenActivity) this.target).findViewById(ViewIds.list)).setNoMore(true);
                    }
                }
            } else {
                throw null;
            }
        } else {
            ArrayList arrayList = (ArrayList) games;
            if (((CommenActivity) this.target).getPageNum() == 1) {
                BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) ((CommenActivity) this.target).getAdapter();
                // Kind 0 has no null check, so the adapter must exist before its first emission.
                adapter.refreshData(arrayList);
                ((XRecyclerView) ((CommenActivity) this.target).findViewById(ViewIds.list)).refreshComplete();
            } else {
                BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) ((CommenActivity) this.target).getAdapter();
                adapter.appendData(arrayList);
                ((XRecyclerView) ((CommenActivity) this.target).findViewById(ViewIds.list)).loadMoreComplete();
                // Kind 0 uses the same end-of-list rule; size() is called on the list, so later
                // pages must be non-null.
                if (arrayList.size() < 20) {
                    ((XRecyclerView) ((CommenActivity) this.target).findViewById(ViewIds.list)).setNoMore(true);
                }
            }
        }
    }
}
