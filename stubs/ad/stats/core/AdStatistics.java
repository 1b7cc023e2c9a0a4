// Stand-in for the ad statistics SDK's AdStatistics (ad.stats.core, not served here): builds the
// query of a counted event. Nothing is sent (see net.StatisticsRequester).
package ad.stats.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AdStatistics {

    /** Host of the statistics service; no request reaches it. */
    public static String domain = "localhost";

    public static String buildQuery(String event) {
        return "event=" + event;
    }

    /** URL-safe Base64 of the query. */
    public static String encrypt(String query) {
        return Base64.encodeToString(query.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
