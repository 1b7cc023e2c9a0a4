/*
 * Shows a paged game ranking list whose header features the first three games. onCreate gets
 * RankViewModel, then initView wires the search and back clicks and builds the XRecyclerView with
 * a header, pull refresh and load-more through RankRefreshListener. It also registers the
 * ProgressItemHandler adapter on EventBus until onDestroy, starts observing rank data and loads the
 * first page.
 * Results arrive in RankDataObserver, and bindHeader fills the header from gameList, the list this
 * activity owns and shares with those helpers.
 */
package com.bramerio.jiejplay.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.ViewIds
import app.base.BaseActivity
import app.ui.adapter.ProgressItemHandler
import app.ui.listener.RankDataObserver
import app.ui.listener.RankRefreshListener
import com.bumptech.glide.Glide
import com.gnote.jwdzh.R
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.bramerio.jiejplay.bean.GameBean
import com.bramerio.jiejplay.ui.viewmodel.RankViewModel
import org.greenrobot.eventbus.EventBus
import app.ui.listener.RankClickListener
import app.ui.listener.RankHeaderClickListener

class RankActivity : BaseActivity() {
    lateinit var rankViewModel: RankViewModel
    var headerView: View? = null
    var adapter: ProgressItemHandler? = null
    /**
     * Page number passed to loadRankList; it starts at 1.
     */
    var page = 1
    /**
     * Backing list for the header. bindHeader reads only its first three entries.
     */
    val gameList = ArrayList<GameBean.DataBaen>()
    /**
     * Because the activity is the lifecycle owner, RankDataObserver gets updates only while the
     * activity is at least started.
     */
    fun observeRanks() {
        rankViewModel.getRankData().observe(this, RankDataObserver(this))
    }

    fun openSearch() {
        val intent = Intent(this, SearchActivity::class.java)
        startActivity(intent)
    }

    fun initData() {
        rankViewModel.loadRankList(page)
    }

    fun initView() {
        // The integer picks the action inside RankClickListener: 0 for the search icon, 1 for the
        // back row.
        findView<ImageView>(ViewIds.iv_search).setOnClickListener(RankClickListener(0, this))
        findView<RelativeLayout>(ViewIds.rl_back).setOnClickListener(RankClickListener(1, this) )
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        findView<XRecyclerView>(ViewIds.list).setLayoutManager(manager)
        // The header must be stored before the next line reads headerView!!. Inflating with no
        // parent gives it no layout params, so full width and wrap-content height are set
        // explicitly.
        setHearView(View.inflate(this, R.layout.rank_header_view, null))
        headerView!!.setLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        findView<XRecyclerView>(ViewIds.list).addHeaderView(headerView)
        findView<XRecyclerView>(ViewIds.list).setPullRefreshEnabled(true)
        findView<XRecyclerView>(ViewIds.list).setLoadingMoreEnabled(true)
        findView<XRecyclerView>(ViewIds.list).setLoadingListener(RankRefreshListener(this))
        adapter = ProgressItemHandler(this)
        findView<XRecyclerView>(ViewIds.list).setAdapter(adapter)
        // The adapter, not the activity, receives EventBus events.
        EventBus.getDefault().register(adapter)
        // Observation starts before the first page is requested.
        observeRanks()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_rank)
        // The ViewModel must exist before initView, which observes and loads through it.
        rankViewModel = ViewModelProviders.of(this).get(RankViewModel::class.java)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(adapter)
    }

    fun setHearView(headerView: View?) {
        this.headerView = headerView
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

    companion object {
        // Shows the first three games of the list in the header; a place the list lacks stays empty.
        fun bindHeader(rankActivity: RankActivity) {
            if (rankActivity.headerView != null) {
                // Glide binds the image loads to the header's Context.
                val context = rankActivity.headerView!!.context
                Glide.with(context).load(rankActivity.gameList.getOrNull(0)?.game_icon).into(rankActivity.headerView!!.findViewById<View>(ViewIds.iv_rank_hander1) as ImageView)
                Glide.with(context).load(rankActivity.gameList.getOrNull(1)?.game_icon).into(rankActivity.headerView!!.findViewById<View>(ViewIds.iv_rank_hander2) as ImageView)
                Glide.with(context).load(rankActivity.gameList.getOrNull(2)?.game_icon).into(rankActivity.headerView!!.findViewById<View>(ViewIds.iv_rank_hander3) as ImageView)
                (rankActivity.headerView!!.findViewById<View>(ViewIds.tv_rank_hander1)
                        as TextView).text = rankActivity.gameList.getOrNull(0)?.game_name
                (rankActivity.headerView!!.findViewById<View>(ViewIds.tv_rank_hander2)
                        as TextView).text = rankActivity.gameList.getOrNull(1)?.game_name
                (rankActivity.headerView!!.findViewById<View>(ViewIds.tv_rank_hander3)
                        as TextView).text = rankActivity.gameList.getOrNull(2)?.game_name
                (rankActivity.headerView!!.findViewById<View>(ViewIds.rl_rank1)
                        as RelativeLayout).setOnClickListener(RankHeaderClickListener(0, rankActivity))
                (rankActivity.headerView!!.findViewById<View>(ViewIds.rl_rank2)
                        as RelativeLayout).setOnClickListener(RankHeaderClickListener(1, rankActivity))
                (rankActivity.headerView!!.findViewById<View>(ViewIds.rl_rank3)
                        as RelativeLayout).setOnClickListener(RankHeaderClickListener(2, rankActivity))
            }
        }
    }
}
