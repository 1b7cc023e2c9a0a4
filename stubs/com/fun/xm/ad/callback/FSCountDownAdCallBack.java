// Stand-in for the countdown ad SDK's callback (com.fun.xm.ad.callback.FSCountDownAdCallBack, not
// served here): the events of one countdown ad.
package com.fun.xm.ad.callback;

import com.fun.xm.ad.FSADView;
import com.fun.xm.ad.FSThirdAd;
import com.funshion.video.entity.FSADAdEntity;

import java.util.List;

public interface FSCountDownAdCallBack {
    void onAdsTimeUpdate(int msec);

    void onAdLoadSuccess(List<? extends FSADAdEntity.AD> adList);

    void onAdLoadedFail(int code, String message);

    void onClick();

    void onADShow();

    void onClose();

    void onCreate(FSADView view);

    void onDuration(int duration);

    void onCreateThirdAD(List<? extends FSThirdAd> ads);
}
