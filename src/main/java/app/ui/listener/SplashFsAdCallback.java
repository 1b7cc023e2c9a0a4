/*
 * Places a countdown ad in MainActivity's ad container and tears it down again. onCreate adds the
 * ad view to the container and records it on the activity. onClose destroys that recorded view,
 * clears it and empties the container, and a failed load empties the container too. A click sets
 * the activity to skip the ad on resume, and each third-party ad brings up a long toast with its
 * getAppID and getADP values. The other callbacks do nothing.
 */
package app.ui.listener;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fun.xm.ad.FSADView;
import com.fun.xm.ad.FSThirdAd;
import com.fun.xm.ad.callback.FSCountDownAdCallBack;
import com.funshion.video.entity.FSADAdEntity;
import com.bramerio.jiejplay.ui.activity.MainActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SplashFsAdCallback implements FSCountDownAdCallBack {

   public final MainActivity activity;

   public void onAdsTimeUpdate(int msec) {
   }

   public void onAdLoadSuccess(@NotNull List<? extends FSADAdEntity.AD> adList) {
   }

   public void onAdLoadedFail(int code, @NotNull String message) {
      Log.d("lytest", "onAdLoadedFail:" + message);
      FrameLayout container = this.activity.getAdContainer();
      if (container != null) {
         container.removeAllViews();
      }

   }

   public void onClick() {
      this.activity.setSkipAdOnResume(true);
   }

   public void onADShow() {
   }

   public void onClose() {
      if (this.activity.getAdView() != null) {
         FSADView adView = this.activity.getAdView();
         if (adView != null) {
            adView.destroy();
         }
         // The reference is cleared after destroy so that a later close does not destroy the same
         // view again.
         this.activity.setAdView(null);
      }

      FrameLayout container = this.activity.getAdContainer();
      if (container != null) {
         container.removeAllViews();
      }

   }

   public void onCreate(@NotNull FSADView fsadView) {
      FrameLayout container = this.activity.getAdContainer();
      if (container != null) {
         container.addView(fsadView);
      }

      // The view is recorded even when there is no container, so onClose can still destroy it.
      this.activity.setAdView(fsadView);
   }

   public void onDuration(int duration) {
   }

   public void onCreateThirdAD(@NotNull List<? extends FSThirdAd> fsThirdAd) {
      for (FSThirdAd ad : fsThirdAd) {
         Toast.makeText(this.activity.getApplicationContext(), "\u7b2c\u4e09\u65b9\u5e7f\u544aIDappid:" + ad.getAppID() + " posid:" + ad.getADP(), Toast.LENGTH_LONG).show();
      }

   }

   public SplashFsAdCallback(MainActivity activity) {
   this.activity = activity;
}

}
