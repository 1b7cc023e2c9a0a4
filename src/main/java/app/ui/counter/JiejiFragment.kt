/*
 * Builds a game listing screen: a vertical pull-to-refresh list topped by a header that holds an
 * image banner, a horizontal hot row, two vertical lists, label links and two rows of tag words.
 * onCreateView obtains the view model, then initView wires the header and adapters and calls
 * initData, which sends four requests. The answers arrive through the LiveData observers
 * registered in initObservers, each tagged 0 to 3. Views are looked up once through findViewCached
 * and kept until onDestroyView or release clears the map. Outside listener and handler classes
 * reach private state through the companion accessors.
 */
package app.ui.counter

import ad.stats.core.AdStatistics
import ad.stats.core.StatisticsCallback
import ad.stats.core.net.StatisticsRequester
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.download.core.DownloadManager
import app.game.promo.GameStatus
import app.game.promo.Utils
import app.ui.adapter.DownloadItemAdapter
import app.ui.adapter.GameHorizontalAdapter
import app.game.promo.SpacingDecoration
import com.ad.Ad
import com.gnote.jwdzh.R
import com.google.gson.Gson
import com.google.gson.internal.Primitives
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.bramerio.jiejplay.bean.GameBean
import com.bramerio.jiejplay.ui.activity.CommenActivity
import com.bramerio.jiejplay.ui.activity.GameDetailActivity
import com.bramerio.jiejplay.ui.viewmodel.JiejiViewModel
import com.bramerio.jiejplay.widget.NunberText
import com.youth.banner.Banner
import org.greenrobot.eventbus.EventBus

class JiejiFragment : BaseFragment(), c.p.a.a.a {

    /**
     * Maps view id to the view found for it. It is created lazily by findViewCached, and a stored
     * null counts as a miss, so that id is looked up again next time.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private lateinit var jiejiViewModel: JiejiViewModel
    /**
     * Inflated in initView and added as the main list's header; every header child (banner, lists,
     * labels, tags) is found through it.
     */
    @JvmField var headerView: View? = null
    var adapter: DownloadItemAdapter? = null
    @JvmField var hotAdapter: GameHorizontalAdapter? = null
    @JvmField var kofAdapter: DownloadItemAdapter? = null
    @JvmField var kovAdapter: DownloadItemAdapter? = null
    private var lastCount: Int = 0
    /**
     * Passed to requestGameList in initData; it starts at 1 and is not changed in this class.
     */
    var page: Int = 1
    private val maxCount: Int = 3
    private val pageSize: Int = 10
    /**
     * Handler built around this fragment; it is public so outside code can post to it.
     */
    @JvmField val handler: Handler = LuckHandler(this)
    /**
     * Holds whichever dialog was built last, either the first-launch reward dialog or the ad
     * dialog; showAdDialogInternal overwrites it, and getDialog exposes it to the listeners.
     */
    private var dialog: Dialog? = null
    /**
     * Read and written only through the companion's getSelectedIndex and setSelectedIndex.
     */
    private var selectedIndex: Int = 0
    // Set by GameListObserver: true while the hot row's answer is empty.
    private var hotListEmpty: Boolean = false

    /**
     * Each list's LiveData gets its own GameListObserver, tagged 0 for the main list, 1 for hot, 2
     * for kof and 3 for kov. Passing this as owner ties delivery to the fragment's lifecycle.
     */
    override fun initObservers() {
        jiejiViewModel.getGameList().observe(this, GameListObserver(0, this))
        jiejiViewModel.getHotGameList().observe(this, GameListObserver(1, this))
        jiejiViewModel.getKofGameList().observe(this, GameListObserver(2, this))
        jiejiViewModel.getKovGameList().observe(this, GameListObserver(3, this))
    }

    override fun initView() {
        (findViewCached(R.id.tv_search) as TextView).setOnClickListener(
            StartActivityClickListener(0, this)
        )
        (findViewCached(R.id.iv_rank) as ImageView).setOnClickListener(
            StartActivityClickListener(1, this)
        )
        // The main XRecyclerView scrolls vertically; the header built below becomes its first row.
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        (findViewCached(R.id.list) as XRecyclerView).layoutManager = linearLayoutManager
        // Inflated with no parent, so it gets no layout params; the next statement sets full width
        // and content height explicitly.
        headerView =
            View.inflate(activity, R.layout.fragment_jieji_header, null)
        headerView!!.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

        // The hot row scrolls horizontally and gets a SpacingDecoration built with 30.
        val hotLayoutManager = LinearLayoutManager(context)
        hotLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        headerView!!.findViewById<RecyclerView>(R.id.list1).layoutManager =
            hotLayoutManager
        headerView!!.findViewById<RecyclerView>(R.id.list1)
            .addItemDecoration(SpacingDecoration(30))
        // context!! throws if the fragment is not attached when initView runs; the same holds at
        // each later context!!.
        hotAdapter = GameHorizontalAdapter(context!!)
        headerView!!.findViewById<RecyclerView>(R.id.list1).adapter = hotAdapter

        val kofLayoutManager = LinearLayoutManager(context)
        kofLayoutManager.orientation = LinearLayoutManager.VERTICAL
        headerView!!.findViewById<RecyclerView>(R.id.list_kof).layoutManager =
            kofLayoutManager
        // kof and kov each get their own DownloadItemAdapter with a vertical manager, so their
        // items stack inside the header.
        kofAdapter = DownloadItemAdapter(context!!)
        headerView!!.findViewById<RecyclerView>(R.id.list_kof).adapter = kofAdapter

        val kovLayoutManager = LinearLayoutManager(context)
        kovLayoutManager.orientation = LinearLayoutManager.VERTICAL
        headerView!!.findViewById<RecyclerView>(R.id.list_kov).layoutManager =
            kovLayoutManager
        kovAdapter = DownloadItemAdapter(context!!)
        headerView!!.findViewById<RecyclerView>(R.id.list_kov).adapter = kovAdapter

        // The banner receives two drawable resource ids; BannerImageLoader turns each entry back
        // into an image, and pb handles click indexes 0 and 1.
        headerView!!.findViewById<Banner>(R.id.banner).j(
            arrayListOf(
                R.mipmap.banner1,
                R.mipmap.banner2
            )
        )
        headerView!!.findViewById<Banner>(R.id.banner).a(
            BannerImageLoader()
        )
        headerView!!.findViewById<Banner>(R.id.banner).T(3000)
        headerView!!.findViewById<Banner>(R.id.banner).y(true)
        headerView!!.findViewById<Banner>(R.id.banner).setIndicatorGravity(6)
        headerView!!.findViewById<Banner>(R.id.banner).d(c.p.a.h_2.HPa)
        headerView!!.findViewById<Banner>(R.id.banner).S(1)
        // Passes this fragment, which implements c.p.a.a.a and overrides pb below.
        headerView!!.findViewById<Banner>(R.id.banner).a(this)
        headerView!!.findViewById<Banner>(R.id.banner).start()



        // Labels 1 to 4 get tags 0 to 3 and tv_more gets tag 4; each tag is handed to
        // HomeLabelClickListener.
        headerView!!.findViewById<LinearLayout>(R.id.home_lable1).setOnClickListener(
            HomeLabelClickListener(0, this)
        )
        headerView!!.findViewById<LinearLayout>(R.id.home_lable2).setOnClickListener(
            HomeLabelClickListener(1, this)
        )
        headerView!!.findViewById<LinearLayout>(R.id.home_lable3).setOnClickListener(
            HomeLabelClickListener(2, this)
        )
        headerView!!.findViewById<LinearLayout>(R.id.home_lable4).setOnClickListener(
            HomeLabelClickListener(3, this)
        )
        headerView!!.findViewById<TextView>(R.id.tv_more).setOnClickListener(
            HomeLabelClickListener(4, this)
        )

        // ll_tag must have at least two LinearLayout children; a missing child makes the cast to
        // LinearLayout throw. Row 0 and row 1 words are tagged with their row index.
        val tagRows = headerView!!.findViewById<LinearLayout>(R.id.ll_tag)
        val firstRow = tagRows.getChildAt(0) as LinearLayout
        // Every child of these rows must be a TextView, or the cast throws ClassCastException.
        for (child in firstRow.children) {
            val textView = child as TextView
            textView.setOnClickListener(
                SearchTextClickListener(0, textView, this)
            )
        }
        val secondRow = tagRows.getChildAt(1) as LinearLayout
        for (child in secondRow.children) {
            val textView = child as TextView
            textView.setOnClickListener(
                SearchTextClickListener(1, textView, this)
            )
        }


        (findViewCached(R.id.list) as XRecyclerView).addHeaderView(headerView)
        (findViewCached(R.id.list) as XRecyclerView).setPullRefreshEnabled(true)
        (findViewCached(R.id.list) as XRecyclerView).setLoadingMoreEnabled(true)
        (findViewCached(R.id.list) as XRecyclerView)
            .setLoadingListener(
                LuckRefreshListener(this)
            )
        // The main adapter is built after the header is added, and then set on the list.
        adapter = DownloadItemAdapter(context!!)
        (findViewCached(R.id.list) as XRecyclerView).adapter = adapter

        // The three download adapters subscribe to the default EventBus; release unsubscribes the
        // same three. The hot adapter is not registered.
        EventBus.getDefault().register(adapter)
        EventBus.getDefault().register(kofAdapter)
        EventBus.getDefault().register(kovAdapter)


        // The limit of 5 is set both on the manager and on its OkHttp dispatcher; if the client or
        // dispatcher is null, the safe call skips only the second setting.
        val downloadManager = DownloadManager.getInstance(context)
        downloadManager.maxRequests = 5
        downloadManager.okHttpClient?.dispatcher?.maxRequests = 5

        // Called last, so that every adapter and observer target exists before the requests go
        // out.
        initData()


        // The reward dialog is shown only on the first launch
        GameStatus.getInstance()
        // The "first" flag defaults to true, so a missing key also shows the dialog;
        // markFirstLaunch runs right after show.
        if (GameStatus.prefs.getBoolean("first", true)) {
            dialog = Dialog(activity, R.style.ShareDialog)
            val view =
                LayoutInflater.from(activity).inflate(R.layout.dialog_open_end, null) as RelativeLayout
            // The counter in the reward dialog is told to count to 100000.
            view.findViewById<NunberText>(R.id.tv_count).countTo(100000)
            view.findViewById<ImageView>(R.id.iv_lijilingqu).visibility = View.VISIBLE
            // The claim button starts loadAd through LuckAdClickListener; the close button uses
            // LuckDialogCloseClickListener.
            view.findViewById<ImageView>(R.id.iv_lijilingqu).setOnClickListener(
                LuckAdClickListener(this)
            )
            view.findViewById<ImageView>(R.id.iv_dialog_close).setOnClickListener(
                LuckDialogCloseClickListener(this)
            )
            dialog!!.setContentView(view)
            // With outside touch and back both disabled, the dialog closes only through its own
            // buttons.
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            val window: Window = dialog!!.window
            window.setGravity(Gravity.CENTER)
            dialog?.show()
            GameStatus.getInstance().markFirstLaunch()
        }


    }

    /**
     * Each banner entry is a boxed resource id; toString then parseInt recovers it, so a
     * non-numeric entry throws NumberFormatException.
     */
    inner class BannerImageLoader : c.p.a.b.a() {
        override fun a(context: Context, path: Any, imageView: ImageView) {
            // Banner entries are drawable resource ids
            imageView.setImageResource(Integer.parseInt(path.toString()))
        }
    }

    // Banner click: opens the detail page of the promoted game at that position
    override fun pb(index: Int) {
        // For an index other than 0 or 1, the detail activity starts without a "gameBean" extra.
        val intent = Intent(activity, GameDetailActivity::class.java)
        // Gson parses the embedded JSON into a GameBean.DataBaen. Primitives.wrap returns a
        // non-primitive class unchanged, so the cast is to DataBaen itself.
        if (index == 1) intent.putExtra(
            "gameBean",
            Primitives.wrap(GameBean.DataBaen::class.java).cast(
                Gson().fromJson(
                    """{
		"id": 873,
		"game_id": null,
		"game_icon": "http:\/\/cdn.example\/uploads\/20201119\/72-72icon.png",
		"game_name": "仙禁",
		"rom_url": "https:\/\/cdn.example\/uploads\/20201119\/yjzx_xj_llbwan_22872.apk",
		"info": "超高爆率，装备全靠打，自由交易市场，丰富游戏福利，多种活动奖励帮助您提高战",
		"package_name": "com.yjzx.s68y.cwgm",
		"company_name": "",
		"pic_info": "[\"http:\\\/\\\/cdn.example\\\/uploads\\\/20201119\\\/xianjin-1242-2688-4.jpg\",\"http:\\\/\\\/cdn.example\\\/uploads\\\/20201119\\\/xianjin-2048-2732-5.jpg\",\"http:\\\/\\\/cdn.example\\\/uploads\\\/20201119\\\/xianjin-1242-2208-1.jpg\"]",
		"game_video_url": "http:\/\/cdn.example",
		"tag_info": "[\"\\u624b\\u6e38\",\"\\u4fee\\u4ed9\"]",
		"game_type": "apk",
		"game_detail": "仙禁是一款是一款东方神话修仙主题风格的多人在线竞技PK战斗类RPG游戏。 介绍：《仙禁》是一款以中国神话为背景的角色扮演类网页游戏。融入了更多风趣的元素： 依据中国古代神话的人物设置、路途丰富妖怪的体现，诙谐的动作和对话，以及打败妖怪 所需丰富多样的智谋和战略，定能带给您淋漓尽致的仙侠体验！ =游戏特色= -坐骑羽翼炫酷造型，灵童萌宠并肩作战 -千人同屏抢BOSS，血雨腥风战不停 -超高爆率，装备全靠打，自由交易市场，丰富游戏福利，多种活动奖励帮助您提高战",
		"size": "145.711",
		"down_count": "123222",
		"status": 0,
		"people_status": 0,
		"create_at": null,
		"update_at": null
	}""",
                    GameBean.DataBaen::class.java
                )
            )
        )
        else if (index == 0) intent.putExtra(
            "gameBean",
            Primitives.wrap(GameBean.DataBaen::class.java).cast(
                Gson().fromJson(
                    """{
		"id": 875,
		"game_id": null,
		"game_icon": "http:\/\/cdn.example\/uploads\/20201119\/龙皇传说BT.png",
		"game_name": "龙皇传说BT",
		"rom_url": "https:\/\/cdn.example\/uploads\/20201119\/wcyx_cwb_22871.apk",
		"info": "龙皇传说是一款角色扮演类手游。",
		"package_name": "com.mir.msgame.game602",
		"company_name": "",
		"pic_info": "[\"http:\\\/\\\/cdn.example\\\/uploads\\\/20201119\\\/688_344-4.jpg\",\"http:\\\/\\\/cdn.example\\\/uploads\\\/20201119\\\/688_344-7.jpg\",\"http:\\\/\\\/cdn.example\\\/uploads\\\/20201119\\\/688_344-2.jpg\"]",
		"game_video_url": "http:\/\/cdn.example",
		"tag_info": "[\"\\u624b\\u6e38\",\"\\u4f20\\u5947\",\"BT\"]",
		"game_type": "apk",
		"game_detail": "众所周知，经典传奇游戏都是由战、法、道三职业组成，而龙皇不同于以往 的传奇游戏，它只有单一职业——战士。 虽然只有单一的战士职业，但是龙皇的战士除了有传统传奇游戏中战士的极强 力量和健壮身躯，又创新结合了道士、法师技能，使得它在团战和单挑中都能 展现光彩，亦在众多传奇游戏中能脱颖而出。",
		"size": "88.019",
		"down_count": "215444",
		"status": 0,
		"people_status": 0,
		"create_at": null,
		"update_at": null
	}""",
                    GameBean.DataBaen::class.java
                )
            )
        )
        // Started from the fragment, so the detail page opens on top of the host activity.
        startActivity(intent)
    }

    /**
     * LuckAdCallback receives this fragment, so the ad result can act on the fragment's dialog and
     * state.
     */
    private fun loadAd() {
        Ad.load(
            activity,
            LuckAdCallback(
                this
            )
        )
    }

    /**
     * The extra keys "lable" and "type" are written exactly as here; CommenActivity must read the
     * same spelling.
     */
    private fun openCommenActivity(label: String, type: Int) {
        val intent = Intent(context, CommenActivity::class.java)
        intent.putExtra("lable", label)
        intent.putExtra("type", type)
        context!!.startActivity(intent)
    }

    /**
     * Builds a query for the "hits" event, appends ctrl_id 1027, encrypts the whole string and
     * puts it in the sc parameter of a count.do URL on AdStatistics.domain. It sends that URL
     * before building the ad dialog. The callback receives the same URL.
     */
    fun showAdDialogInternal() {
        val ctrlId: Int = 1027
        val event = "hits"
        val url = "http://${AdStatistics.domain}/count.do?sc=${
        AdStatistics.encrypt(
            "${AdStatistics.buildQuery(event)}&ctrl_id=$ctrlId"
        )
        }"
        StatisticsRequester.request(
            url,
            StatisticsCallback(
                url
            )
        )
        dialog = Dialog(activity, R.style.ShareDialog)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_ad_game, null) as RelativeLayout
        val btn = view.findViewById<ImageView>(R.id.dialog_free_btn)
        val empty = view.findViewById<View>(R.id.dialog_free_view)
        // The placeholder view is drawn with a software layer instead of hardware acceleration.
        empty.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The free button is the dialog's only handler here; with cancel and outside touch off, it
        // is the way out.
        btn.setOnClickListener(
            LuckDialogDismissClickListener(
                this
            )
        )
        dialog!!.setContentView(view)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        val window: Window = dialog!!.window
        window.setGravity(Gravity.CENTER)
        dialog!!.show()
    }


    /**
     * Sends four requests: the main list for the current page, the hot row, kof and kov. Each
     * answer reaches the observer with the matching tag.
     */
    override fun initData() {
        jiejiViewModel.requestGameList(page)
        // app_name is reduced to its Chinese characters and sent as the query with 1. The !!
        // throws if the fragment has no activity.
        val appName = activity?.resources?.getString(R.string.app_name)
        val chineseAppName = Utils.clearNotChinese(appName!!)
        jiejiViewModel.requestGames(1, chineseAppName)

        jiejiViewModel.requestKofGames()

        jiejiViewModel.requestKovGames()
    }

    /**
     * Inflates fragment_jieji without attaching it; the parent attaches the returned view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // jiejiViewModel is lateinit and must be set here before initObservers or initData run, or
        // reading it throws UninitializedPropertyAccessException.
        jiejiViewModel = ViewModelProviders.of(this).get(JiejiViewModel::class.java)
        return inflater.inflate(
            R.layout.fragment_jieji, container, false
        )
    }

    /**
     * Clearing the cache stops findViewCached from returning views of the destroyed hierarchy once
     * a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * Example: the first call for R.id.list misses, finds the view under the root and stores it.
     * Later calls return the stored view without searching.
     */
    override fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            // Before onCreateView returns a view, this gives null and caches nothing, so a later
            // call can still succeed.
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Clears the cache the same way onDestroyView does, and takes the lists off the event bus.
     */
    override fun release() {
        // Empties the view map like onDestroyView, then unregisters the three adapters registered
        // in initView.
        viewCache?.clear()
        EventBus.getDefault().unregister(adapter)
        EventBus.getDefault().unregister(kofAdapter)
        EventBus.getDefault().unregister(kovAdapter)
    }

    // Static accessors for the outside listeners and handler.
    companion object {
        @JvmStatic fun getSelectedIndex(f: JiejiFragment) = f.selectedIndex
        @JvmStatic fun setSelectedIndex(f: JiejiFragment, index: Int) { f.selectedIndex = index }
        @JvmStatic fun getMaxCount(f: JiejiFragment) = f.maxCount
        @JvmStatic fun getPageSize(f: JiejiFragment) = f.pageSize
        @JvmStatic fun getLastCount(f: JiejiFragment) = f.lastCount
        @JvmStatic fun getDialog(f: JiejiFragment) = f.dialog
        /**
         * These two wrappers let the ad listener and callback classes start loadAd and the ad
         * dialog from outside.
         */
        @JvmStatic fun loadAd(f: JiejiFragment) = f.loadAd()
        @JvmStatic fun showAdDialog(f: JiejiFragment) = f.showAdDialogInternal()
        @JvmStatic fun openCommenActivityStatic(f: JiejiFragment, label: String, type: Int) = f.openCommenActivity(label, type)
        /**
         * Lets GameListObserver record whether the hot row's answer came back empty.
         */
        @JvmStatic fun setHotListEmpty(f: JiejiFragment, empty: Boolean) { f.hotListEmpty = empty }
    }
}
