/*
 * Adds spacing below every RecyclerView item and above every item but the first, so neighbouring
 * items sit two spacings apart and the list starts flush.
 */
package app.game.promo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
   public int spacing;

   public SpacingDecoration(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.bottom = spacing;

      if (parent.getChildPosition(view) != 0) {
         outRect.top = spacing;
      }
   }
}
