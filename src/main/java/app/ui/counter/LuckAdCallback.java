/*
 * Reward-ad callback for JiejiFragment that counts rewarded ads through the fragment's selected
 * index. Each reward below the maximum adds one. Reaching the maximum records today's date as
 * unlocked in GameStatus and shows a toast; otherwise it posts a message so LuckHandler loads the
 * next ad. A failed ad shows a toast only while the maximum has not been reached.
 */
package app.ui.counter;

import android.widget.Toast;

import app.game.promo.GameUtils;
import app.game.promo.GameStatus;
import com.ad.Ad;

public final class LuckAdCallback extends Ad.Callback {
    public final JiejiFragment fragment;

    public LuckAdCallback(JiejiFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRewarded() {
        // With a maximum of 3, an index of 2 becomes 3 and unlocks, while an index of 1 becomes 2
        // and queues the next ad; an index of -1 is not counted at all.
        if (JiejiFragment.getSelectedIndex(fragment) != -1 && JiejiFragment.getSelectedIndex(fragment) < JiejiFragment.getMaxCount(fragment)) {
            JiejiFragment.setSelectedIndex(fragment, JiejiFragment.getSelectedIndex(fragment) + 1);
            if (JiejiFragment.getSelectedIndex(fragment) == JiejiFragment.getMaxCount(fragment)) {
                GameStatus.getInstance().setUnlocked(GameUtils.getTodayDate());
                Toast.makeText(fragment.getActivity(), "您已经是会员，尽情使用吧！", Toast.LENGTH_SHORT).show();
            } else {
                // The page size is used as the message code because LuckHandler treats that value
                // as a request to load an ad.
                fragment.handler.sendEmptyMessage(JiejiFragment.getPageSize(fragment));
            }
        }
    }

    @Override
    public void onAdFailed() {
        if (JiejiFragment.getSelectedIndex(fragment) < JiejiFragment.getMaxCount(fragment)) {
            Toast.makeText(fragment.getActivity(), "体验产品1分钟，永久解锁软件！", Toast.LENGTH_SHORT).show();
        }
    }
}
