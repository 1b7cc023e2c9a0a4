// Stand-in for the ad statistics SDK's request callback (ad.stats.core.StatisticsCallback, not
// served here): logs how a request of the given URL ended.
package ad.stats.core;

import android.util.Log;

public class StatisticsCallback {

    public final String url;

    public StatisticsCallback(String url) {
        this.url = url;
    }

    public void onResult(String result) {
        Log.d("AdStatistics", url + ": " + result);
    }
}
