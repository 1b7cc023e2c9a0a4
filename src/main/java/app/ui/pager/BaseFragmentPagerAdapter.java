/*
 * Base ViewPager adapter that keeps page fragments in the FragmentManager, tagged by container ID
 * and position. During one update pass, instantiateItem and setPrimaryItem put their changes into
 * a single transaction opened on demand, and finishUpdate commits it and runs it at once.
 * setPrimaryItem moves menu visibility and the user-visible hint to the current page and adds any
 * fragment stored in savedFragments for that position.
 */
package app.ui.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public abstract class BaseFragmentPagerAdapter extends SavedFragmentAdapter<Fragment> {

    public final FragmentManager fragmentManager;

    /**
     * Open transaction for the current update pass, or null between passes.
     */
    public FragmentTransaction curTransaction = null;

    public Fragment currentPrimaryFragment = null;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * 此函数用来给Fragment生成tag，若是想区分每个不同的Fragment，则一定要给Fragment加tag
     * 并且tag不能重复
     */
    public static String makeFragmentName(int viewId, long id) {
        // Example: container ID 7 and position 2 give "android:switcher:7:2", so the same page in
        // another container gets a different tag.
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // The position serves as the item ID, so a fragment's tag is tied to its slot and not to
        // the fragment.
        final long itemId = position;
        Fragment fragment;
        final String name = makeFragmentName(container.getId(), itemId);
        Fragment existingFragment = fragmentManager.findFragmentByTag(name);
        // A fragment already tagged for this slot is reattached, even if the list now holds a
        // different one at that position.
        if (existingFragment != null) {
            fragment = existingFragment;
            curTransaction.attach(fragment);
        } else {
            // The cast requires this adapter to be a ListFragmentPagerAdapter; any other subclass
            // fails here with ClassCastException.
            List list = ((ListFragmentPagerAdapter) this).fragmentList;
            fragment = list != null ? (Fragment) list.get(position) : null;
            curTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId));
        }
        // Pages start out hidden, and setPrimaryItem later shows the current one.
        if (fragment != currentPrimaryFragment) {
            // 非当前页的 Fragment 隐藏菜单并标记为不可见
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        final long itemId = position;
        String name = makeFragmentName(container.getId(), itemId);

        Fragment fragment = fragmentManager.findFragmentByTag(name);

        if (fragment != currentPrimaryFragment) {
            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryFragment = fragment;
        }


        // A saved fragment is added only when no fragment holds its tag, and then it is removed
        // from savedFragments so it is added once. currentFragment ends up as the saved fragment,
        // or null when none is saved.
        Fragment savedFragment = savedFragments.get(position);
        if (savedFragment != null) {
            fragment = savedFragment;
            String savedTag = makeFragmentName(container.getId(), itemId);
            if (fragmentManager.findFragmentByTag(savedTag) == null) {
                if (curTransaction == null) {
                    curTransaction = fragmentManager.beginTransaction();
                }
                curTransaction.add(container.getId(), fragment, savedTag);
                savedFragments.remove(position);
            }
        } else {
            fragment = null;
        }
        currentFragment = fragment;
    }


    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // commitAllowingStateLoss avoids an exception when the pass runs after the state is
            // saved. executePendingTransactions applies the transaction at once, so later tag
            // lookups find the fragments.
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }
}
