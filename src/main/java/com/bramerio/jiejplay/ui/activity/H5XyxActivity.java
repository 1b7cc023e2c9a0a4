/*
 * Hosts a GameView that is handed this activity in onCreate, which is why the activity implements
 * i, n, k, j, l and m. Its remaining public methods only write their arguments to the log under
 * one tag. Teardown in onDestroy runs a series of static d_2 calls and then unregisters
 * localReceiver from the local broadcast manager.
 */
package com.bramerio.jiejplay.ui.activity;

import android.content.BroadcastReceiver;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import c.f.a.d_2;
import c.f.a.i;
import c.f.a.j;
import c.f.a.k;
import c.f.a.l;
import c.f.a.m;
import c.f.a.n;

import com.cmcm.cmgame.GameView;
import com.gnote.jwdzh.R;

public class H5XyxActivity extends AppCompatActivity implements i, n, k, j, l, m{

    public BroadcastReceiver localReceiver = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);

        //下面的方法是调用小游戏直接拉起来gameView的
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(this, "不支持低版本，仅支持android 5.0或以上版本!", Toast.LENGTH_LONG).show();
        }

        GameView gameView = findViewById(R.id.gameView);
        // Passes the activity itself, so the GameView holds a reference to it as long as it keeps
        // that object.
        gameView.g(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        d_2.en();
        d_2.in();
        d_2.hn();
        d_2.dn();
        d_2.cn();
        d_2.fn();
        d_2.gn();
        // localReceiver is public and never assigned in this class, so what gets unregistered is
        // whatever another class has stored there.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
    }

    public void Ra() {
        Log.d("cmgamesdk_Main2Activity", "onGameListReady");
    }

    public void a(String gameId, int adType, int adAction, String adChannel) {

        Log.d("cmgamesdk_Main2Activity", "onGameAdAction gameId: " + gameId + " adType: " + adType + " adAction: " + adAction + " adChannel: " + adChannel);
    }


    public void c(String gameId, int playTimeInSeconds) {
        Log.d("cmgamesdk_Main2Activity", "play game ：" + gameId + "playTimeInSeconds : " + playTimeInSeconds);
    }

    public void da(String gameId) {
        Log.d("cmgamesdk_Main2Activity", "gameExitInfoCallback: " + gameId);
    }

    public void ea(String loginInfo) {
        Log.d("cmgamesdk_Main2Activity", "onGameAccount loginInfo: " + loginInfo);
    }

    public void m(String channelName, String message) {
        // The message is logged first and channelName second, the reverse of the parameter order.
        Log.d("cmgamesdk_Main2Activity", message + "----" + channelName);
    }

}
