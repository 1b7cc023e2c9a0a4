// Stand-in for the old support library's ContextThemeWrapper, which the JiaoZi video player (built before
// AndroidX) looks through for an activity; AndroidX wraps contexts in its own class instead.
package android.support.v7.view;

import android.content.ContextWrapper;

public class ContextThemeWrapper extends ContextWrapper {
    public ContextThemeWrapper() {
        super(null);
    }
}
