/*
 * Shows another reward ad for the activity held by the given callback whenever any message
 * arrives; TrialAdCallback posts one after each watched ad.
 */
package app.game.promo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ad.Ad;

public class AdHandler extends Handler {
   public final TrialAdCallback callback;

   public AdHandler(TrialAdCallback callback) {
      super();
      this.callback = callback;
   }

   @Override
   public void handleMessage(Message msg) {
      Activity activity = this.callback.activity;
      Ad.showRewardAd(activity, new TrialAdCallback(activity));
   }
}
