/*
 * Sends a name search for one page and lets SearchResultCallback deliver the matches; both getters
 * return the same LiveData object.
 */
package com.bramerio.jiejplay.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.api.ApiClient;
import app.viewmodel.callback.SearchResultCallback;
import com.bramerio.jiejplay.bean.GameBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SearchActivity's paged name search.
 */
public final class SearchViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<GameBean.DataBaen>> searchResultLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getSearchResultLiveData() {
        return searchResultLiveData;
    }

    public MutableLiveData<ArrayList<GameBean.DataBaen>> getSearchResult() {
        return searchResultLiveData;
    }

    /**
     * The text goes unchanged as the name field; the call is enqueued, so the matches arrive after
     * this returns.
     */
    public void search(int page, String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("name", text);
        ApiClient.SingletonHolder.instance.createGameApi().listGamesByName(map).enqueue(new SearchResultCallback(this));
    }
}
