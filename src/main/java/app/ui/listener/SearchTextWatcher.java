/*
 * Watches the search box and resets the activity's page to 1 on every text change. The next result
 * is then handled as a first page and replaces the list instead of being appended. It starts no
 * search itself, and its other two callbacks do nothing.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.bramerio.jiejplay.ui.activity.SearchActivity;

import org.jetbrains.annotations.Nullable;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence text, int start, int before, int count) {
        // Runs on every edit, so any change, even a single character, sends paging back to the
        // start.
        activity.setPage(1);
    }
}
