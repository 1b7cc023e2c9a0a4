/*
 * Runs a game search screen. Text from et_search goes to SearchViewModel.search with the current
 * page, and results come back through SearchResultObserver into a DownloadItemAdapter list with
 * pull refresh and load-more via SearchRefreshListener. The adapter is registered on EventBus in
 * initView and unregistered in onDestroy, so it receives events only while the activity lives.
 */
package com.bramerio.jiejplay.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.ViewIds
import app.base.BaseActivity
import app.game.promo.SpacingDecoration
import app.ui.adapter.DownloadItemAdapter
import app.ui.listener.SearchRefreshListener
import app.ui.listener.SearchResultObserver
import app.ui.listener.SearchTextWatcher
import com.gnote.jwdzh.R
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.bramerio.jiejplay.ui.viewmodel.SearchViewModel
import org.greenrobot.eventbus.EventBus
import app.ui.listener.SearchClickListener

class SearchActivity : BaseActivity() {
    lateinit var searchViewModel: SearchViewModel
    lateinit var adapter: DownloadItemAdapter
    /**
     * Page sent with each search; it starts at 1.
     */
    var page = 1
    fun observeResults() {
        searchViewModel.getSearchResult().observe(this, SearchResultObserver(this))
    }

    fun initData() {
        // An empty box sends no request, while any non-empty text, even only spaces, is searched.
        if (findView<EditText>(ViewIds.et_search).text.toString().length > 0) {
            searchViewModel.search(page, findView<EditText>(ViewIds.et_search).text.toString())
        }
    }

    fun initView() {
        // Inside SearchClickListener, 0 selects the back action and 1 the search button.
        findView<RelativeLayout>(ViewIds.rl_back).setOnClickListener(SearchClickListener(0, this))
        findView<Button>(ViewIds.btn_search).setOnClickListener(SearchClickListener(1, this))
        findView<EditText>(ViewIds.et_search).addTextChangedListener(SearchTextWatcher(this))
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        findView<XRecyclerView>(ViewIds.list).setLayoutManager(manager)
        findView<XRecyclerView>(ViewIds.list).addItemDecoration(SpacingDecoration(30))
        findView<XRecyclerView>(ViewIds.list).setPullRefreshEnabled(true)
        findView<XRecyclerView>(ViewIds.list).setLoadingMoreEnabled(true)
        findView<XRecyclerView>(ViewIds.list).setLoadingListener(SearchRefreshListener(this))
        adapter = DownloadItemAdapter(this)
        findView<XRecyclerView>(ViewIds.list).setAdapter(adapter)
        EventBus.getDefault().register(adapter)
        // initView starts no search itself. Every request goes through initData.
        observeResults()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(adapter)
    }

    private var viewCache: HashMap<Int, View?>? = null
    // Looks a view up once and keeps it by id.
    infix fun <T : View?> findView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id] as T?
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T
    }
}
