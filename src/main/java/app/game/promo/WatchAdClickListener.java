/*
 * Click handler for the locked-game dialog button: it starts a reward ad with a fresh
 * TrialAdCallback for the activity, then dismisses the dialog, so the ad chain goes on after the
 * dialog closes.
 */
package app.game.promo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ad.Ad;

public final class WatchAdClickListener implements View.OnClickListener {

   public final Activity activity;
   public final Dialog dialog;

   public WatchAdClickListener(Activity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      Activity current = this.activity;
      Ad.showRewardAd(current, new TrialAdCallback(current));
      this.dialog.dismiss();
   }
}
