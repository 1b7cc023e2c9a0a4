/*
 * Chooses the ViewDataBinding class for a data-bound layout by the layout's resource entry name.
 * Before any binding is built, it checks that the root view's tag matches that layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Which binding each data-bound layout gets, as the data binding compiler would have generated
 * it. A layout's root carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl {

    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        Object tag = view.getTag();
        // A view inflated from another layout, or with no tag, fails here. For item_game the tag
        // must read exactly layout/item_game_0.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        switch (name) {
            // home_hor_item maps to GameItemBindingImpl, so its binding class name differs from
            // the layout name.
            case "home_hor_item":
                return new GameItemBindingImpl(component, view);
            case "download_item":
                return new DownloadItemBindingImpl(component, view);
            case "item_game":
                return new ItemGameBindingImpl(component, view);
            case "item_progress":
                return new ItemProgressBindingImpl(component, view);
            case "item_simple":
                return new ItemSimpleBindingImpl(component, view);
            case "game_detail":
                return new GameDetailBindingImpl(component, view);
        }
        // A layout whose tag passed the check but is not listed above also ends here.
        throw new IllegalArgumentException("No binding for layout " + name);
    }
}
