// Stand-in for the old support library's AppCompatActivity, which the JiaoZi video player (built before
// AndroidX) checks its context against. This app's activities are AndroidX ones, so none is one of these
// and the player leaves the action bar and orientation alone.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return null;
    }
}
