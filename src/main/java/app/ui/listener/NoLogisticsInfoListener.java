/*
 * Click handler on the NineLuck screen that shows a short toast saying there is no logistics
 * information, using the activity as its context.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

public class NoLogisticsInfoListener implements View.OnClickListener {

   @Override
   public void onClick(View view) {
      // Always the same message.
      Toast.makeText(this.activity, "您当前没有物流信息", Toast.LENGTH_SHORT).show();
   }

   public NoLogisticsInfoListener(NineLuckActivity activity){
   this.activity = activity;
}

   public final NineLuckActivity activity;
}
