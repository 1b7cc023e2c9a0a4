package app.ui.counter;

import static kotlin.comparisons.ComparisonsKt.compareValues;

import com.bramerio.jiejplay.bean.GameBean;

import java.util.Comparator;

/**
 * Kind 0 expects String elements and kind 1 GameBean.DataBaen; any other kind throws
 * NullPointerException.
 */
public final class GameComparator<T> implements Comparator<T> {
    public final int kind;

    public GameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(T a, T b) {
        // 0: compare strings, 1: compare games by download sort, descending
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // b goes first here, the reverse of kind 0's order.
            return compareValues(Integer.valueOf(((GameBean.DataBaen) b).getDownEndSort()), Integer.valueOf(((GameBean.DataBaen) a).getDownEndSort()));
        }
        return compareValues((String) a, (String) b);
    }
}
