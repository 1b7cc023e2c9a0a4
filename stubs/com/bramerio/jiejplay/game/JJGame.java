// Stand-in for the emulator activity com.bramerio.jiejplay.game.JJGame (not served here): instead
// of running the ROM it shows what it was started with, the extras GameUtils.launchGame sets.
package com.bramerio.jiejplay.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class JJGame extends Activity {

    static final String[] EXTRAS = {"ROM", "LIBRETRO", "CONFIGFILE", "IME", "DATADIR", "APK",
            "SDCARD", "DOWNLOADS", "SCREENSHOTS", "EXTERNAL"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        for (String key : EXTRAS) {
            text.append(key).append(": ").append(getIntent().getStringExtra(key)).append('\n');
        }
        TextView infoText = new TextView(this);
        infoText.setText(text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(infoText);
        setContentView(scrollView);
    }
}
