/*
 * Loads one page of games for the common list screen, either by label or by type, and hands the
 * reply to a callback built around this view model. Both getters return the same LiveData object,
 * so both kinds of load are read from one place.
 */
package com.bramerio.jiejplay.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.api.ApiClient;
import app.viewmodel.callback.CommentDetailCallback;
import app.viewmodel.callback.CommentListCallback;
import com.bramerio.jiejplay.bean.GameBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * CommenActivity's games: by label (type 1) or by type or tag word (type 2).
 */
public final class CommentViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<GameBean.DataBaen>> commentLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getCommentLiveData() {
        return commentLiveData;
    }

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getGameData() {
        return commentLiveData;
    }

    /**
     * Sends page and lable as query fields; enqueue returns at once, and the list arrives later
     * through CommentListCallback.
     */
    public void loadLableGames(int page, String lable) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("lable", lable);
        ApiClient.SingletonHolder.instance.createGameApi().listGamesByTag(map).enqueue(new CommentListCallback(this));
    }

    /**
     * Same shape with a type key, answered through CommentDetailCallback.
     */
    public void loadTypeGames(int page, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", type);
        ApiClient.SingletonHolder.instance.createGameApi().listGamesByType(map).enqueue(new CommentDetailCallback(this));
    }
}
