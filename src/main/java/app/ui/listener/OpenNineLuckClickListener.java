/*
 * Click handler that opens NineLuckActivity from MainActivity with an explicit intent carrying no
 * extras. Each click sends a new start request.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.bramerio.jiejplay.ui.activity.MainActivity;
import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

public final class OpenNineLuckClickListener implements View.OnClickListener {

   @Override
   public final void onClick(View view) {
      this.activity.startActivity(new Intent(this.activity, NineLuckActivity.class));
   }

   public OpenNineLuckClickListener(MainActivity activity){
   this.activity = activity;
}
   public final MainActivity activity;
}
