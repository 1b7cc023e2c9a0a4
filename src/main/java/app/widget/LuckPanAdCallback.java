package app.widget;

import app.download.closeable.CloseableResource;

import com.bramerio.jiejplay.widget.NineLuckPan;

/**
 * Given to the reward video by the start cell: when the ad ends, the pan spins.
 */
public class LuckPanAdCallback implements CloseableResource {
   public final NineLuckPan pan;

   public LuckPanAdCallback(NineLuckPan pan) {
      this.pan = pan;
   }

   @Override
   public void close() {
      NineLuckPan.spin(this.pan);
   }
}
