package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.Toast;

import app.game.promo.GameStatus;

import com.bramerio.jiejplay.ApplicationApp;
import com.bramerio.jiejplay.widget.NineLuckPan;

/**
 * At the end of a spin: the pan stops running, the next spin starts from the cell it stopped on,
 * the won amount is added to the fragments, today's draw count rises by one and the result is told.
 */
public class LuckPanAnimListener extends AnimatorListenerAdapter {
   public final NineLuckPan pan;

   public LuckPanAnimListener(NineLuckPan pan) {
      this.pan = pan;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      NineLuckPan.setRunning(this.pan, false);
      NineLuckPan.setStartNum(this.pan, NineLuckPan.positionOf(this.pan));
      int luckNum = NineLuckPan.luckNumOf(this.pan);
      GameStatus.getInstance().addPhones(this.pan.getmCount()[luckNum]);
      GameStatus.getInstance().incrementPhoneCount();
      if (NineLuckPan.listenerOf(this.pan) != null) {
         Toast.makeText(ApplicationApp.mAppContext, NineLuckPan.luckStrOf(this.pan)[luckNum], Toast.LENGTH_SHORT).show();
      }
   }
}
