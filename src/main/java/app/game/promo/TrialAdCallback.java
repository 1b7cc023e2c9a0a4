/*
 * Reward-ad callback that counts watched ads in GameUtils.adWatchCount. Reaching requiredAdCount
 * unlocks today and shows a toast; otherwise AdHandler queues the next ad.
 */
package app.game.promo;

import android.app.Activity;
import android.widget.Toast;

import com.ad.Ad;

public final class TrialAdCallback extends Ad.RewardCallback {
   public final Activity activity;

   public TrialAdCallback(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdWatched() {
      int count = GameUtils.adWatchCount;
      // For example, with three required, the first two watched ads each chain another ad, and the
      // third sets today as unlocked.
      if(count != -1 && count < GameUtils.requiredAdCount) {
         if(++GameUtils.adWatchCount == GameUtils.requiredAdCount) {
            GameStatus.getInstance().setUnlocked(GameUtils.getTodayDate());
            Toast.makeText(this.activity, "您已经是会员，尽情使用吧！", Toast.LENGTH_SHORT).show();
            return;
         }
         // show the next ad
         new AdHandler(this).sendEmptyMessage(0);
      }

   }

   @Override
   public void showTrialNotice() {
      if(GameUtils.adWatchCount < GameUtils.requiredAdCount) {
         Toast.makeText(this.activity, "体验产品1分钟，永久解锁软件！", Toast.LENGTH_SHORT).show();
      }

   }
}
