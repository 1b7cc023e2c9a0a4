/*
 * Handler that clears MainActivity's exit-armed flag on any message, whatever its what value. It
 * runs on the looper of the thread that creates it.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.bramerio.jiejplay.ui.activity.MainActivity;

import org.jetbrains.annotations.Nullable;

public final class MainActivityHandler extends Handler {

   @Override
   public void handleMessage(@Nullable Message msg) {
      super.handleMessage(msg);
      this.activity.setExitArmed(false);
   }

   public MainActivityHandler(final MainActivity activity) {
      super();
      this.activity = activity;
   }
   public final MainActivity activity;
}
