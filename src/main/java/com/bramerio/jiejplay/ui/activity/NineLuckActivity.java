/*
 * Runs the nine-cell lucky-draw screen. initView wires the NineLuckPan, the ad container, a
 * rotating ticker and the phone counter, and on the first visit shows a one-time draw dialog.
 * Separate listener classes reach the dialogs, the counter and the ad calls through the static
 * accessors, which take the activity and read or change its fields. This makes luckCount and the
 * two Dialog fields state shared between those classes. Both ad paths show through AdHelper into
 * the same fl_ad container that the pan is also given.
 */
package com.bramerio.jiejplay.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.AdHelper;
import app.base.BaseActivity;
import app.ui.listener.CancelDialogListener;
import app.ui.listener.CloseDialogClickListener;
import app.ui.listener.FinishActivityListener;
import app.ui.listener.NineLuckActionClickListener;
import app.ui.listener.NineLuckDialogOkListener;
import app.ui.listener.NineLuckDismissListener;
import app.ui.listener.NineLuckPanCallback;
import app.ui.listener.NineLuckPrimaryClickListener;
import app.ui.listener.NineLuckResetListener;
import app.ui.listener.NineLuckRewardListener;
import app.ui.listener.NineLuckStartClickListener;
import app.ui.listener.NineLuckWinListener;
import app.ui.listener.NoLogisticsInfoListener;
import app.game.promo.GameStatus;

import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.ApplicationApp;
import com.bramerio.jiejplay.widget.NineLuckPan;
import com.bramerio.jiejplay.widget.TextSwitchView;

public class NineLuckActivity extends BaseActivity {
    public NineLuckPan luckpan;

    public TextView phoneCountView;

    public FrameLayout adContainer;

    public Dialog choujiangDialog;
    public Dialog teQuanDialog;
    public int luckCount = 0;

    /**
     * Inflated with the application context when the activity object is constructed, not in
     * onCreate; initView puts this view into choujiangDialog, while showDialog inflates its own
     * local root with the activity context.
     */
    public View root = LayoutInflater.from(ApplicationApp.mAppContext).inflate(R.layout.dialog_new_choujiang, null);

    // 供外部监听器访问的静态方法
    public static Dialog getTeQuanDialog(NineLuckActivity activity) {
        return activity.teQuanDialog;
    }

    public static Dialog getChoujiangDialog(NineLuckActivity activity) {
        return activity.choujiangDialog;
    }

    public static int getLuckCount(NineLuckActivity activity) {
        return activity.luckCount;
    }

    /**
     * Increments before returning: with luckCount at 0, the first call stores and returns 1, and
     * the next returns 2.
     */
    public static int nextLuckCount(NineLuckActivity activity) {
        return ++activity.luckCount;
    }

    public static NineLuckPan getLuckpan(NineLuckActivity activity) {
        return activity.luckpan;
    }

    public static void callShowGiveUpConfirm(NineLuckActivity activity) {
        activity.showGiveUpConfirm();
    }

    public static void callShowLuckAd(NineLuckActivity activity) {
        activity.showLuckAd();
    }

    public static void callShowAd(NineLuckActivity activity) {
        activity.showAd();
    }

    /**
     * Builds a new teQuanDialog on each call and overwrites the field. Back presses and outside
     * touches cannot close it, so closing it is left to code such as the listeners on its three
     * buttons.
     */
    public final void showDialog() {
        teQuanDialog = new Dialog(this, R.style.ShareDialog);
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_tequan, null);
        root.findViewById(R.id.bulexiexie).setOnClickListener(new CloseDialogClickListener(this));
        root.findViewById(R.id.lijitiyan).setOnClickListener(new NineLuckStartClickListener(this));
        root.findViewById(R.id.close_iv).setOnClickListener(new NineLuckDismissListener(this));

        teQuanDialog.setContentView(root);
        teQuanDialog.setCanceledOnTouchOutside(false);
        teQuanDialog.setCancelable(false);
        teQuanDialog.getWindow().setGravity(Gravity.CENTER);
        teQuanDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck);
        initView();
    }

    /**
     * Asks whether to give up the one-time chance; setCancelable is not called, so the builder's
     * default lets back dismiss it without either listener running.
     */
    public final void showGiveUpConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认");
        builder.setMessage("此机会只有一次,是否放弃领取？");
        builder.setPositiveButton("是", new NineLuckDialogOkListener(this));
        builder.setNegativeButton("否", new CancelDialogListener(this));
        builder.show();
    }

    /**
     * Uses the same container as showAd but a different result listener, so the caller chooses the
     * follow-up by picking showLuckAd or showAd.
     */
    public final void showLuckAd() {
        AdHelper.show(this, adContainer, new NineLuckRewardListener(this));
    }

    public final void showAd() {
        AdHelper.show(this, adContainer, new NineLuckWinListener(this));
    }

    public void initView() {
        adContainer = findViewById(R.id.fl_ad);

        // markFirstPhone runs right after show(), not on dismissal, so the dialog counts as shown
        // even if the screen is left before a button is pressed.
        if (GameStatus.getInstance().isFirstPhone()) {
            choujiangDialog = new Dialog(this, R.style.ShareDialog);

            // These are the same button ids as in the teQuan layout, but they are wired to
            // different listeners.
            root.findViewById(R.id.bulexiexie).setOnClickListener(new NineLuckPrimaryClickListener(this));
            root.findViewById(R.id.lijitiyan).setOnClickListener(new NineLuckResetListener(this));
            root.findViewById(R.id.close_iv).setOnClickListener(new NineLuckActionClickListener(this));

            choujiangDialog.setContentView(root);
            choujiangDialog.setCanceledOnTouchOutside(false);
            choujiangDialog.setCancelable(false);
            choujiangDialog.getWindow().setGravity(Gravity.CENTER);
            choujiangDialog.show();

            // 将已弹出该对话框的信息记录
            GameStatus.getInstance().markFirstPhone();
        }

        // Cycles through the fixed promotional lines below, holding each for the 3000 ms set by
        // setTextStillTime.
        final TextSwitchView tickerView = findViewById(R.id.switcher2);

        tickerView.setResources(new String[]{
                "恭喜山东省烟台市 陈女士 成功兑换一部手机",
                "恭喜山东省济南市 张先生 成功兑换一部手机",
                "恭喜湖南省衡阳市 罗女士成功兑换一部手机",
                "恭喜湖南省衡阳市 杨先生 成功兑换一部手机",
                "恭喜浙江省金华市 戴先生 成功兑换一部手机",
                "恭喜上海市 刘女士 成功兑换一部手机",
                "恭喜北京市 袁先生 成功兑换一部手机",
                "恭喜重庆市 苟先生 成功兑换一部手机",
                "恭喜湖南省常德市 赵女士 成功兑换一部手机",
                "恭喜湖南省长沙市 钱先生 成功兑换一部手机",
                "恭喜湖南省益阳市 孙先生 成功兑换一部手机"
        });

        tickerView.setTextStillTime(3000L);

        phoneCountView = findViewById(R.id.tv_phone_count);
        // Appending "" selects the CharSequence overload of setText, whatever type getPhone
        // returns, so an int count is never read as a resource id.
        phoneCountView.setText(GameStatus.getInstance().getPhone() + "");

        luckpan = findViewById(R.id.luckpan);
        // This is the same fl_ad view already stored in adContainer.
        luckpan.setFrameLayout((FrameLayout) findViewById(R.id.fl_ad));

        // The callback gets the activity, so when the spin ends it can use the static helpers
        // above.
        luckpan.setOnLuckPanAnimEndListener(new NineLuckPanCallback(this));

        findViewById(R.id.tv_wuliu).setOnClickListener(new NoLogisticsInfoListener(this));

        findViewById(R.id.iv_close).setOnClickListener(new FinishActivityListener(this));
    }
}
