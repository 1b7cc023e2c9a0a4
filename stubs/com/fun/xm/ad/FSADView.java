// Stand-in for the countdown ad SDK's ad view (com.fun.xm.ad.FSADView, not served here).
package com.fun.xm.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class FSADView extends FrameLayout {

    public FSADView(Context context) {
        super(context);
    }

    /** Lets go of the ad's content. */
    public void destroy() {
        removeAllViews();
    }
}
