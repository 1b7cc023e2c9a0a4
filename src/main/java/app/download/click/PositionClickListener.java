/*
 * Binds a fixed position to a view click, so one callback can serve many views and learn which one
 * was clicked.
 */
package app.download.click;

import android.view.View;

/**
 * 点击时把 position 和 view 一起回调给 ClickCallback
 */
public final  class PositionClickListener implements View.OnClickListener {
    public final ClickCallback mListener;
    public final int position;

    public PositionClickListener(ClickCallback listener, int position) {
        mListener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is the one captured at construction, not looked up at click time.
        mListener.onItemClick(position, view);
    }

    public interface ClickCallback {
        void onItemClick(int position,View view);
    }
}
