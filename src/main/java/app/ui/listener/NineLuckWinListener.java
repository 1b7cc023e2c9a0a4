package app.ui.listener;

import android.widget.Toast;

import app.download.closeable.CloseableResource;

import com.bramerio.jiejplay.ApplicationApp;
import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

//关闭特权对话框并让本次抽奖必中碎片
public class NineLuckWinListener implements CloseableResource {

   @Override
   public void close() {
      NineLuckActivity.getTeQuanDialog(this.activity).dismiss();
      // VIP is set before the toast so the next draw lands on a fragment.
      NineLuckActivity.getLuckpan(this.activity).setVip(true);
      Toast.makeText(ApplicationApp.mAppContext, "本次抽奖必中碎片", Toast.LENGTH_LONG).show();
   }

   public NineLuckWinListener(NineLuckActivity activity){
   this.activity = activity;
}

   public final NineLuckActivity activity;
}
