/*
 * Click handler that finishes the NineLuck activity on any click; the view passed in is not read.
 */
package app.ui.listener;

import android.view.View;

import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

public class FinishActivityListener implements View.OnClickListener {
   @Override
   public void onClick(View view) {
      this.activity.finish();
   }

   public FinishActivityListener(NineLuckActivity activity){
   this.activity = activity;
}

   public final NineLuckActivity activity;
}
