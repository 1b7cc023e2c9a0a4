// Stand-in for the countdown ad SDK's loader (com.fun.xm.ad.adloader.FSCountDownAdLoader, not
// served here). There is no ad network behind it: every load fails at once.
package com.fun.xm.ad.adloader;

import android.app.Activity;

import com.fun.xm.ad.callback.FSCountDownAdCallBack;

public class FSCountDownAdLoader {

    /** Code of a load that found no ad. */
    public static final int NO_AD = 1;

    public FSCountDownAdLoader(Activity activity, String appId) {
    }

    public void loadAD(String slotId, String oaid, int arg1, int arg2, boolean flag1,
            boolean flag2, FSCountDownAdCallBack callback) {
        callback.onAdLoadedFail(NO_AD, "no ad");
    }
}
