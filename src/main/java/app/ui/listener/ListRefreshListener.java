/*
 * Pull-to-refresh and load-more handler for a paged list. Refresh resets the activity's page
 * number to 1, load-more raises it by one, and both then call initData.
 */
package app.ui.listener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bramerio.jiejplay.ui.activity.CommenActivity;

public final class ListRefreshListener implements XRecyclerView.LoadingListener {
   public final CommenActivity activity;

   @Override
   public void onRefresh() {
      // The page is set before initData, so the new number is already in place when the load
      // starts.
      this.activity.setPageNum(1);
      this.activity.initData();
   }

   @Override
   public void onLoadMore() {
      CommenActivity commenActivity = this.activity;
      commenActivity.setPageNum(commenActivity.getPageNum()+1);
      this.activity.initData();
   }

   public ListRefreshListener(CommenActivity activity){
   this.activity = activity;
}
}
