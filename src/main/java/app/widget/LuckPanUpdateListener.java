package app.widget;

import android.animation.ValueAnimator;

import com.bramerio.jiejplay.widget.NineLuckPan;

/**
 * Each animated value moves the highlight round the eight ring cells.
 */
public class LuckPanUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final NineLuckPan pan;

   public LuckPanUpdateListener(NineLuckPan pan) {
      this.pan = pan;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      this.pan.setPosition((Integer) animation.getAnimatedValue() % 8);
   }
}
