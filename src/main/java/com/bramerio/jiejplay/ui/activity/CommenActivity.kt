/*
 * Shows a paged list of games with pull-to-refresh and load-more, for a label or type passed in
 * the launch intent. onCreate gets both view models first, because initView goes on to request the
 * first page. initView then reads the extras, builds the list, registers the adapter with
 * EventBus, loads data and starts observing. type 1 with the label "大家都在玩" loads hot games through
 * JiejiViewModel, any other type 1 label loads label games, and any other type loads type games.
 * Results come back through CommenListObserver, with code 0 for comment data and code 1 for hot
 * games.
 */
package com.bramerio.jiejplay.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.game.promo.SpacingDecoration
import app.ui.adapter.DownloadItemAdapter
import app.ui.listener.ListRefreshListener
import app.ViewIds
import com.ad.Ad
import com.gnote.jwdzh.R
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.bramerio.jiejplay.ui.viewmodel.CommentViewModel
import com.bramerio.jiejplay.ui.viewmodel.JiejiViewModel
import org.greenrobot.eventbus.EventBus
import app.ui.listener.CommenClickListener
import app.ui.listener.CommenListObserver

class CommenActivity : BaseActivity() {
    /**
     * Stays 1 when the intent has no "type" extra.
     */
    var type: Int = 1
    var lable: String? = null
    var pageNum = 1
    lateinit var commentViewModel: CommentViewModel
    var jiejiViewModel: JiejiViewModel? = null
    lateinit var adapter: DownloadItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)

        // Both view models must exist before initView, because initData uses them.
        commentViewModel = ViewModelProviders.of(this).get(CommentViewModel::class.java)
        jiejiViewModel = ViewModelProviders.of(this).get(JiejiViewModel::class.java)
        initView()

    }

    private fun initView() {

        // A missing extra leaves lable null, and then initData throws at lable!! on every path
        // except the hot-games label.
        lable = intent.getStringExtra("lable")
        type = intent.getIntExtra("type", 1)
        findViewById<TextView>(ViewIds.tv_title).text = lable

        findViewById<RelativeLayout>(ViewIds.rl_back).setOnClickListener(
            CommenClickListener(
                0,
                this
            )
        )
        findViewById<RelativeLayout>(ViewIds.rl_search).setOnClickListener(
            CommenClickListener(
                1,
                this
            )
        )

        //设置线性布局管理器
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<XRecyclerView>(ViewIds.list).layoutManager = layoutManager
        findViewById<XRecyclerView>(ViewIds.list)
            .addItemDecoration(SpacingDecoration(30))
        findViewById<XRecyclerView>(ViewIds.list).setPullRefreshEnabled(true)
        findViewById<XRecyclerView>(ViewIds.list).setLoadingMoreEnabled(true)
        findViewById<XRecyclerView>(ViewIds.list).setLoadingListener(
            ListRefreshListener(
                this
            )
        )

        adapter = DownloadItemAdapter(this)
        findViewById<XRecyclerView>(ViewIds.list).adapter = adapter
        // Subscribes the adapter to EventBus; onDestroy unregisters the same instance, so the two
        // calls must stay paired.
        EventBus.getDefault().register(adapter)

        // Reads the current pageNum; because initData is public, a caller can change pageNum and
        // call it again to fetch another page.
        initData()
        observeData()

        Ad.showAd(this, 1)

    }

    private fun observeData() {
        commentViewModel.getGameData().observe(this, CommenListObserver(0, this))
        if (jiejiViewModel != null) {
            // getHotGameData may return null, and then no hot-games observer is attached.
            jiejiViewModel!!.getHotGameData()?.observe(this, CommenListObserver(1, this))
        }
    }


    fun initData() {
        if (type == 1) {
            // The hot-games source is chosen by this exact label text, not by type.
            if (lable == "大家都在玩") {
                jiejiViewModel?.loadHotGames(pageNum)
            } else {
                commentViewModel.loadLableGames(pageNum, lable!!)
            }

        } else {
            commentViewModel.loadTypeGames(pageNum, lable!!)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(adapter)
    }

    companion object {
        /**
         * Lets code outside the class, such as CommenClickListener, start search through the
         * private helper.
         */
        @JvmStatic
        fun launchSearch(activity: CommenActivity) {
            activity.startSearchActivity()
        }
    }

    private fun startSearchActivity() {
        val intent = Intent(this, SearchActivity::class.java)
        startActivity(intent)
    }



}
