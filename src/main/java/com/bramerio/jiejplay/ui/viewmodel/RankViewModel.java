/*
 * Requests one page of the game ranking and lets RankCallback deliver it; getRankLiveData and
 * getRankData return the same LiveData object.
 */
package com.bramerio.jiejplay.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.api.ApiClient;
import app.viewmodel.callback.RankCallback;
import com.bramerio.jiejplay.bean.GameBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RankActivity's paged ranking.
 */
public final class RankViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<GameBean.DataBaen>> rankLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getRankLiveData() {
        return rankLiveData;
    }

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getRankData() {
        return rankLiveData;
    }

    /**
     * The page number goes as text under "page"; the call is enqueued, so this returns before the
     * ranking arrives.
     */
    public void loadRankList(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        ApiClient.SingletonHolder.instance.createGameApi().rankGames(map).enqueue(new RankCallback(this));
    }
}
