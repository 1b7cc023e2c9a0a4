// Stand-in for the countdown ad SDK's third-party ad description (com.fun.xm.ad.FSThirdAd, not
// served here).
package com.fun.xm.ad;

public interface FSThirdAd {
    String getAppID();

    String getADP();
}
