package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.bramerio.jiejplay.ui.activity.GameDetailActivity;
import com.bramerio.jiejplay.ui.activity.RankActivity;

/**
 * target must be a RankActivity. Kinds 0 to 2 are the header's first three games and open the
 * detail of gameList[kind], when the list holds it; other kinds throw NullPointerException.
 */
public final class RankHeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RankHeaderClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i < 0 || i > 2) {
            throw null;
        }
        RankActivity activity = (RankActivity) this.target;
        if (i >= activity.getGameList().size()) {
            return;
        }
        Intent intent = new Intent(activity, GameDetailActivity.class);
        intent.putExtra("gameBean", activity.getGameList().get(i));
        activity.startActivity(intent);
    }
}
