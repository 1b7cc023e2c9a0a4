/*
 * Generic pager base that holds the current fragment and, in a SparseArray keyed by position, the
 * fragments waiting to be added.
 */
package app.ui.pager;

import android.util.SparseArray;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SavedFragmentAdapter<T> extends PagerAdapter {

    public T currentFragment;

    /**
     * 按位置保存的 Fragment，在 setPrimaryItem 时补加到容器中
     */
    public SparseArray<T> savedFragments = new SparseArray<>();
}
