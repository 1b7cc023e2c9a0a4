/*
 * Shows one game handed over by the launching intent and keeps its download button in step with
 * that game's download. onCreate binds the game to the layout, loads the screenshots and the
 * video, wires the clicks and registers on the EventBus. From then on onDownloadEvent copies each
 * matching progress event into the same bean and rebinds it, until onDestroy unregisters.
 */
package com.bramerio.jiejplay.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.databinding.GameDetailBinding;
import app.download.core.DownloadManager;
import app.download.core.DownloadInfo;
import app.ui.listener.AppBarOffsetListener;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import com.ad.Ad;
import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.bean.GameBean;
import common.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import app.ui.listener.GameDetailClickListener;

/**
 * 游戏详情：图标、名称、大小、标签、介绍、三张截图、视频和下载按钮
 */
public class GameDetailActivity extends BaseActivity {
    public GameDetailBinding binding;
    /**
     * Shared by the binding, the download click and the event handler; download events write their
     * state into this bean.
     */
    public GameBean.DataBaen gameBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.game_detail, null, false);
        setContentView(binding.getRoot());
        // Callers put the game under the key "gameBean".
        gameBean = (GameBean.DataBaen) getIntent().getSerializableExtra("gameBean");
        binding.setData(gameBean);

        // pic_info is JSON array text holding the three picture URLs.
        int[] imageIds = {R.id.iv_img1, R.id.iv_img2, R.id.iv_img3};
        try {
            JSONArray pics = new JSONArray(gameBean.getPic_info());
            for (int i = 0; i < imageIds.length; i++) {
                // optString gives null when the array holds fewer than three entries, and
                // ImageLoader then loads nothing, so a game with two pictures leaves the third
                // view empty.
                ImageLoader.loadImage((ImageView) findViewById(imageIds[i]), pics.optString(i, null));
            }
        } catch (JSONException e) {
            // Malformed pic_info only skips the screenshots; the video and listeners below are
            // still set up.
            e.printStackTrace();
        }
        ((JZVideoPlayerStandard) findViewById(R.id.videoplayer)).setUp(gameBean.getGame_video_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, gameBean.getGame_name());

        findViewById(R.id.rl_back).setOnClickListener(new GameDetailClickListener(0, this));
        binding.downloadButton.setOnClickListener(new GameDetailClickListener(1, this));
        findViewById(R.id.rl_out_back).setOnClickListener(new GameDetailClickListener(2, this));
        findViewById(R.id.rl_tip_title).setOnClickListener(new GameDetailClickListener(3, this));
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        Ad.showBanner((FrameLayout) findViewById(R.id.banner_fl_detail));
        // Paired with the unregister in onDestroy; until this runs, onDownloadEvent receives
        // nothing.
        EventBus.getDefault().register(this);
    }

    public GameDetailBinding getBinding() {
        return binding;
    }

    /**
     * The download button: acts as its text says, like a list button.
     */
    public static void handleClick(GameDetailActivity activity) {
        DownloadManager.onDownloadClick(activity, activity.gameBean);
    }

    // The download's progress: the button follows it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadInfo info) {
        // Events for every download arrive here, so those for other games are dropped by URL.
        if (!info.url.equals(gameBean.getHttpUrl())) {
            return;
        }
        gameBean.setDownloadstatus(info.downloadState);
        gameBean.setCurrentBytes(info.progress);
        gameBean.setTotalBytes(info.total);
        binding.setData(gameBean);
        if (info.total > 0) {
            // Percent of bytes done, e.g. 16384 of 65536 gives 25; the total check keeps an
            // unknown size of 0 from dividing by zero.
            binding.downloadButton.setProgress((int) (info.progress * 100 / info.total));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
