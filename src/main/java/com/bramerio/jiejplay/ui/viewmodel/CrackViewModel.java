/*
 * Requests one page of the full game list and lets CrackCallback deliver it; getCrackLiveData and
 * getGameList return the same LiveData object.
 */
package com.bramerio.jiejplay.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.api.ApiClient;
import app.viewmodel.callback.CrackCallback;
import com.bramerio.jiejplay.bean.GameBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * CrackFragment's paged game list.
 */
public final class CrackViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<GameBean.DataBaen>> crackLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getCrackLiveData() {
        return crackLiveData;
    }

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getGameList() {
        return crackLiveData;
    }

    /**
     * The page goes as text, e.g. page 2 becomes "2"; the call is enqueued, so this returns before
     * the page arrives.
     */
    public void loadGameList(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        ApiClient.SingletonHolder.instance.createGameApi().listGames(map).enqueue(new CrackCallback(this));
    }
}
