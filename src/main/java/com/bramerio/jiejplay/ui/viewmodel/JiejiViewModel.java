/*
 * Holds four game lists for the home screens and starts the requests that fill them. Each request
 * method builds a map of query fields, takes the game API from the ApiClient singleton and
 * enqueues the call with a callback built around this view model, so results come back later and
 * never as return values. The getters come in pairs over the same four LiveData objects;
 * getGameList and getHotGameData both return jiejiLiveData.
 */
package com.bramerio.jiejplay.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.api.ApiClient;
import app.viewmodel.callback.JiejiHotCallback;
import app.viewmodel.callback.JiejiNewCallback;
import app.viewmodel.callback.JiejiSearchCallback;
import app.viewmodel.callback.JiejiTagCallback;
import app.viewmodel.callback.JiejiTopCallback;
import com.bramerio.jiejplay.bean.GameBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home page data. The main list (JiejiFragment) and the hot list (CommenActivity) share one
 * LiveData, since each screen asks for only one of them; the hot row asks for the recommended
 * games, with the app's name.
 */
public final class JiejiViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<GameBean.DataBaen>> jiejiLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<GameBean.DataBaen>> searchLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<GameBean.DataBaen>> tagLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<GameBean.DataBaen>> topLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getJiejiLiveData() {
        return jiejiLiveData;
    }

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getSearchLiveData() {
        return searchLiveData;
    }

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getTagLiveData() {
        return tagLiveData;
    }

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getTopLiveData() {
        return topLiveData;
    }

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getGameList() {
        return jiejiLiveData;
    }

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getHotGameData() {
        return jiejiLiveData;
    }

    /**
     * Returns searchLiveData under a second name, the same object as getSearchLiveData.
     */
    public MutableLiveData<ArrayList<GameBean.DataBaen>> getHotGameList() {
        return searchLiveData;
    }

    /**
     * Same object as getTagLiveData; getKovGameList below likewise matches getTopLiveData.
     */
    public MutableLiveData<ArrayList<GameBean.DataBaen>> getKofGameList() {
        return tagLiveData;
    }

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getKovGameList() {
        return topLiveData;
    }

    public void requestGameList(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        ApiClient.SingletonHolder.instance.createGameApi().listGames(map).enqueue(new JiejiNewCallback(this));
    }

    /**
     * Sends both page and name to the recommend endpoint; the reply comes through
     * JiejiSearchCallback.
     */
    public void requestGames(int page, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("name", name);
        ApiClient.SingletonHolder.instance.createGameApi().recommendGames(map).enqueue(new JiejiSearchCallback(this));
    }

    /**
     * Always asks for page 1 with a fixed name, so this row never pages; requestKovGames does the
     * same with another name and its own callback.
     */
    public void requestKofGames() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("name", "拳皇");
        ApiClient.SingletonHolder.instance.createGameApi().listGamesByName(map).enqueue(new JiejiTagCallback(this));
    }

    public void requestKovGames() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("name", "三国战纪");
        ApiClient.SingletonHolder.instance.createGameApi().listGamesByName(map).enqueue(new JiejiTopCallback(this));
    }

    /**
     * Same endpoint as requestGames but with no name field, answered through JiejiHotCallback.
     */
    public void loadHotGames(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        ApiClient.SingletonHolder.instance.createGameApi().recommendGames(map).enqueue(new JiejiHotCallback(this));
    }
}
