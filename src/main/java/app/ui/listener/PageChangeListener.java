/*
 * Forwards each page selection to MainActivity.selectTab, keeping the tab bar in step with the
 * pager. Scroll offsets and scroll state changes are ignored.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.bramerio.jiejplay.ui.activity.MainActivity;

/**
 * Greys the tab of the page the pager moved to.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
   public final MainActivity activity;

   public PageChangeListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // ViewPager calls this with the new page index after a swipe or setCurrentItem.
      this.activity.selectTab(position);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
