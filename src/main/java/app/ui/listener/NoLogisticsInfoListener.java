package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

public class NoLogisticsInfoListener implements View.OnClickListener {

   @Override
   public void onClick(View it) {
      // Always the same message; duration 0 is LENGTH_SHORT.
      Toast.makeText(this.activity, (CharSequence)"您当前没有物流信息", 0).show();
   }

   public NoLogisticsInfoListener(NineLuckActivity activity){
   this.activity = activity;
}

   public final NineLuckActivity activity;
}
