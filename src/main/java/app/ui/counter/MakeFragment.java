/*
 * Fragment for the earning screen. initView wires each button and box to its own click listener,
 * each of which receives the fragment so it can reach its views and state. The silver counter is
 * animated to GameStatus's value whenever the page becomes visible. Views come from
 * findCachedView, whose id cache is cleared in release and onDestroyView.
 */
package app.ui.counter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ViewIds;
import app.base.BaseFragment;
import app.game.promo.GameStatus;
import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.widget.NunberText;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class MakeFragment extends BaseFragment {
    @NotNull
    public final kotlin.random.Random random = kotlin.random.RandomKt.Random(1000);
    /**
     * Maps view ids to found views for findCachedView; cleared when the view goes away so old
     * views are not reused.
     */
    public HashMap cachedViews;

    @Override
    public void initObservers() {

    }

    @Override
    public void release() {
        HashMap map = this.cachedViews;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Needs the view to exist, since a null lookup would make the setOnClickListener calls throw.
     * CashStartClickListener serves both the image and the cash button, told apart by its first
     * argument (0 and 1).
     */
    @Override
    public void initView() {
        ((ImageView) this.findCachedView(ViewIds.make_iv_xyx)).setOnClickListener(new CashStartClickListener(0, this));
        ((Button) this.findCachedView(ViewIds.btn_silver)).setOnClickListener(new VideoClickListener(this));
        ((Button) this.findCachedView(ViewIds.btn_open_red)).setOnClickListener(new RedEnvelopeClickListener(this));
        ((RelativeLayout) this.findCachedView(ViewIds.rl_box1)).setOnClickListener(new OneItemClickListener(this));
        ((RelativeLayout) this.findCachedView(ViewIds.rl_box2)).setOnClickListener(new CardClickListener(this));
        ((RelativeLayout) this.findCachedView(ViewIds.rl_box3)).setOnClickListener(new TwoItemClickListener(this));
        ((RelativeLayout) this.findCachedView(ViewIds.rl_box4)).setOnClickListener(new ThreeItemClickListener(this));
        ((Button) this.findCachedView(ViewIds.btn_cash)).setOnClickListener(new CashStartClickListener(1, this));
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike CrackFragment, this screen needs no view model; it reads state from GameStatus
        // directly.
        return inflater.inflate(R.layout.fragment_make, container, false);
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the base class tears down the view, so no lookup can return a
        // view from the old hierarchy.
        super.onDestroyView();
        HashMap map = this.cachedViews;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The silver count is read again each time the page becomes visible, since rewards can
        // change it while hidden. Before the view exists there is nothing to show it in.
        if (isVisibleToUser && this.getView() != null) {
            ((NunberText) this.findCachedView(ViewIds.number_count)).countTo(GameStatus.getInstance().getSilver());
        }

    }

    /**
     * Returns the cached view for the id, or searches the root view and caches the result. With no
     * root it returns null without caching. An id that is not found is stored as null and searched
     * again next time.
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
