/*
 * Grants fragments according to the activity's luck count each time close is called. It calls
 * nextLuckCount before reading the count, then grants 3 at count 1, 2 at count 2 and 1 at count 3,
 * six in all. Each grant also sets the dialog's two text lines to the running total and the number
 * still to come.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import app.download.closeable.CloseableResource;
import app.game.promo.GameStatus;

import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

//关闭时按抽奖次数发放碎片
public class NineLuckRewardListener implements CloseableResource {

   @Override
   public void close() {
      NineLuckActivity.nextLuckCount(this.activity);
      // Any count other than 1, 2 or 3 grants nothing and leaves the text as it is.
      if (NineLuckActivity.getLuckCount(this.activity) == 1) {
         GameStatus.getInstance().addPhones(3.0D);
         ((TextView)(this.activity.root.findViewById(R.id.getGold_tv))).setText((CharSequence)"当前累计碎片3个");
         ((TextView)(this.activity.root.findViewById(R.id.dia_tv_two))).setText((CharSequence)"还有2个碎片，是否立即领取");
      } else if (NineLuckActivity.getLuckCount(this.activity) == 2) {
         GameStatus.getInstance().addPhones(2.0D);
         ((TextView)(this.activity.root.findViewById(R.id.getGold_tv))).setText((CharSequence)"当前累计碎片5个");
         ((TextView)(this.activity.root.findViewById(R.id.dia_tv_two))).setText((CharSequence)"还有1个碎片，是否立即领取");
      } else if (NineLuckActivity.getLuckCount(this.activity) == 3) {
         GameStatus.getInstance().addPhones(1.0D);

         ((TextView)(this.activity.root.findViewById(R.id.getGold_tv))).setText((CharSequence)"恭喜您！");
         ((TextView)(this.activity.root.findViewById(R.id.dia_tv_two))).setText((CharSequence)"一共获得6个碎片");
         // After the third grant, the lijitiyan and bulexiexie views are hidden.
         this.activity.root.findViewById(R.id.lijitiyan).setVisibility(View.GONE);
         this.activity.root.findViewById(R.id.bulexiexie).setVisibility(View.GONE);

      }

   }

   public NineLuckRewardListener(NineLuckActivity activity){
   this.activity = activity;
}

   public final NineLuckActivity activity;
}
