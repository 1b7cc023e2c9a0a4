/*
 * Holds the NineLuck activity for the luck pan's animation-end listener. It declares no methods,
 * so the interface's own ones apply.
 */
package app.ui.listener;

import com.bramerio.jiejplay.ui.activity.NineLuckActivity;
import com.bramerio.jiejplay.widget.NineLuckPan;

public class NineLuckPanCallback implements NineLuckPan.OnLuckPanAnimEndListener {

   public NineLuckPanCallback(NineLuckActivity activity){
   this.activity = activity;
}

   public final NineLuckActivity activity;
}
