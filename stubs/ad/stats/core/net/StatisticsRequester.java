// Stand-in for the ad statistics SDK's requester (ad.stats.core.net.StatisticsRequester, not
// served here): the request is recorded and logged, not sent.
package ad.stats.core.net;

import ad.stats.core.StatisticsCallback;

import java.util.ArrayList;
import java.util.List;

public class StatisticsRequester {

    /** Every URL asked for, in order. */
    public static final List<String> REQUESTS = new ArrayList<>();

    public static void request(String url, StatisticsCallback callback) {
        REQUESTS.add(url);
        callback.onResult("recorded, not sent");
    }
}
