/*
 * Pager adapter whose pages are the fragments of a given list; a null list counts as zero pages.
 * destroyItem does nothing, so pages stay in the manager. Because getItemPosition returns
 * POSITION_NONE, every notifyDataSetChanged re-instantiates each page, which reattaches its
 * existing fragment by tag.
 */
package app.ui.pager;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import java.util.List;

//界面切换适配器
public class ListFragmentPagerAdapter extends BaseFragmentPagerAdapter {

    public List fragmentList;

    public ListFragmentPagerAdapter(FragmentManager fm, List list) {
        super(fm);
        fragmentList = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
