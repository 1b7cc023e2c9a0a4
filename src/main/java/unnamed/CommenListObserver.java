package unnamed;

import androidx.lifecycle.Observer;

import app.game.main.ViewIds;
import app.game.main.adapter.GameAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.ui.activity.CommenActivity;

import java.util.ArrayList;

/**
 * target must be a CommenActivity. Kinds 0 and 1 handle a page the same way; any other kind throws
 * NullPointerException.
 */
public final class CommenListObserver<T> implements Observer<ArrayList<GameBean.DataBaen>> {
    public final int kind;
    public final Object target;

    public CommenListObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onChanged(ArrayList<GameBean.DataBaen> obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ArrayList arrayList = (ArrayList) obj;
                // Page 1 goes through d and Fd, later pages through c and Se, so getPage() must
                // already name the page this emission belongs to.
                if (((CommenActivity) this.target).getPage() == 1) {
                    GameAdapter mAdapter = (GameAdapter) ((CommenActivity) this.target).getAdapter();
                    if (mAdapter != null) {
                        d.d.b.d_2.g(arrayList, "it");
                        mAdapter.d(arrayList);
                    }
                    ((XRecyclerView) ((CommenActivity) this.target).findViewCached(ViewIds.list)).Fd();
                } else {
                    GameAdapter mAdapter2 = (GameAdapter) ((CommenActivity) this.target).getAdapter();
                    if (mAdapter2 != null) {
                        d.d.b.d_2.g(arrayList, "it");
                        mAdapter2.c(arrayList);
                    }
                    ((XRecyclerView) ((CommenActivity) this.target).findViewCached(ViewIds.list)).Se();
                    // A page under 20 items, say 7, marks the list as having no more; exactly 20
                    // leaves loading on.
                    if (arrayList.size() < 20) {
                        ((XRecyclerView) ((CommenActivity) this.target).findViewCached(ViewIds.list)).setNoMore(true);
                    }
                }
            } else {
                throw null;
            }
        } else {
            ArrayList arrayList2 = (ArrayList) obj;
            if (((CommenActivity) this.target).getPage() == 1) {
                GameAdapter mAdapter3 = (GameAdapter) ((CommenActivity) this.target).getAdapter();
                d.d.b.d_2.g(arrayList2, "it");
                // Unlike kind 1, kind 0 requires the adapter to be set: a null adapter throws here
                // instead of being skipped.
                mAdapter3.d(arrayList2);
                ((XRecyclerView) ((CommenActivity) this.target).findViewCached(ViewIds.list)).Fd();
            } else {
                GameAdapter mAdapter4 = (GameAdapter) ((CommenActivity) this.target).getAdapter();
                d.d.b.d_2.g(arrayList2, "it");
                mAdapter4.c(arrayList2);
                ((XRecyclerView) ((CommenActivity) this.target).findViewCached(ViewIds.list)).Se();
                if (arrayList2.size() < 20) {
                    ((XRecyclerView) ((CommenActivity) this.target).findViewCached(ViewIds.list)).setNoMore(true);
                }
            }
        }
    }
}
