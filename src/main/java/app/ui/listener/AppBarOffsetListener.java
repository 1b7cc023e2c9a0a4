/*
 * Fades in the GameDetailActivity title bar as its app bar collapses. The upward scroll distance,
 * divided by the toolbar height less 50dp, becomes the title's alpha. UiHelper.onCollapsed runs on
 * every offset change at or past that point.
 */
package app.ui.listener;

import android.widget.RelativeLayout;

import common.ui.UiHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.bramerio.jiejplay.ui.activity.GameDetailActivity;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

   @Override
   public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
      // The offset is zero when the bar is expanded and negative as it scrolls up, so flipping the
      // sign gives the distance scrolled.
      float newOffset = (float)verticalOffset * -1;
      RelativeLayout outTitle = this.activity.getBinding().outTitleLayout;
      RelativeLayout toolbarLayout = this.activity.getBinding().rlToolbarLayout;
      // Example at density 3: 50dp is 150px, so a 450px toolbar gives 300, and scrolling 150px up
      // sets alpha 0.5.
      outTitle.setAlpha(newOffset / (float)(toolbarLayout.getMeasuredHeight() - (int)(this.activity.getBaseContext().getResources().getDisplayMetrics().density * 50.0F + 0.5F)));
      // The threshold is the toolbar height less 50dp, where the title is opaque, so onCollapsed
      // runs once the header is collapsed.
      if (!(newOffset < (float)(toolbarLayout.getMeasuredHeight() - (int)(50.0F * this.activity.getBaseContext().getResources().getDisplayMetrics().density + 0.5F)))) {
         UiHelper.onCollapsed();
      }
   }

   public AppBarOffsetListener(GameDetailActivity activity){
      this.activity = activity;
   }
   public final GameDetailActivity activity;
}
