// Stand-in for the H5 mini-game SDK's game view (com.cmcm.cmgame.GameView, not served here). There
// is no game server behind it: it shows a plain "no games" panel.
package com.cmcm.cmgame;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.f.a.d_2;

public class GameView extends FrameLayout {

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the view for the activity, which receives the SDK's callbacks. */
    public void g(Activity activity) {
        d_2.register(activity);
        removeAllViews();
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无游戏");
        addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
