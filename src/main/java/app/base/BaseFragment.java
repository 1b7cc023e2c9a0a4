/*
 * Base fragment that, on Lollipop and later, makes the host activity's window draw its content
 * behind a transparent status bar before the framework's own onCreate runs. Once the view exists
 * it calls initObservers, initData and initView in that order, and after the view is destroyed it
 * calls release. Subclasses supply release, initView and initObservers, while initData does
 * nothing unless overridden.
 */
package app.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragment extends Fragment{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getActivity().getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            //根据上面设置是否对状态栏单独设置颜色
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        release();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Observers are registered first.
        initObservers();
        initData();
        initView();
    }
    /**
     * The view for id inside this fragment's view, or null while there is none.
     */
    public View findViewCached(int id) {
        // Looks the id up again on each call rather than keeping the result; getView is read
        // twice, once for the null check and once for the lookup.
        return getView() == null ? null : getView().findViewById(id);
    }

    public abstract void release();
    public void initData() {}
    public abstract void initView();
    public abstract void initObservers();
}
