/*
 * Runs the app's main screen, which holds four fragment pages in a pager put in no-scroll mode.
 * The pages change only through the tab rows: their clicks land in onClick, which moves the pager,
 * and selectTab greys the chosen tab's icon and text and records it in currentTab. onCreate also
 * asks for storage permissions, listens for package broadcasts until onDestroy and hides the
 * tv_chousj image at a phone count of ten or more. onResume may load one countdown ad for each
 * time showSplashAd is set. A first back press only sets exitArmed, so that a second press quits.
 */
package com.bramerio.jiejplay.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ViewIds
import app.base.BaseActivity
import app.game.promo.DeniedForwarder
import app.game.promo.GameStatus
import app.game.promo.GrantedForwarder
import app.game.promo.PermissionRequester
import app.ui.counter.CrackFragment
import app.ui.counter.JiejiFragment
import app.ui.counter.MakeFragment
import app.ui.counter.MineFragment
import app.ui.listener.MainActivityHandler
import app.ui.listener.OpenNineLuckClickListener
import app.ui.listener.PageChangeListener
import app.ui.listener.SplashFsAdCallback
import app.ui.listener.StorageInitPermissionListener
import app.ui.pager.ListFragmentPagerAdapter
import com.`fun`.xm.ad.FSADView
import com.`fun`.xm.ad.adloader.FSCountDownAdLoader
import com.gnote.jwdzh.R
import com.bramerio.jiejplay.ApplicationApp
import com.bramerio.jiejplay.receiver.AppInstallReceiver
import com.bramerio.jiejplay.widget.NoScrollViewPager
import com.yanzhenjie.permission.AndPermission

class MainActivity : BaseActivity(), View.OnClickListener {
    var adView: FSADView? = null
    /**
     * Set in onCreate from R.id.fl_ad, and stays null if the layout lacks that id. onResume
     * empties it before loading a new ad.
     */
    var adContainer: FrameLayout? = null
    lateinit var fragments: List<Fragment>
    /**
     * Set by the first back press. While it is true, the next back press ends the process.
     */
    var exitArmed = false
    /**
     * When true, the next onResume with a pending ad skips loading and resets this to false, so it
     * suppresses exactly one load. showSplashAd stays set, so a later resume still loads the ad.
     */
    var skipAdOnResume = false
    private var currentTab = -1  // Previously selected tab.
    val mHandler: Handler = MainActivityHandler(this)
    val installReceiver = AppInstallReceiver()

    /**
     * Disables the chosen tab's icon and text and re-enables those of the tab held in currentTab.
     * For example, selectTab(2) after selectTab(0) disables tab 2, enables tab 0 and leaves
     * currentTab at 2.
     */
    fun selectTab(position: Int) {
        val llTab = findView<LinearLayout>(ViewIds.ll_tab)
        val tab = llTab.getChildAt(position) as ViewGroup
        // Each tab row keeps its icon at child index 1 and its text at index 3. Its other children
        // are not touched.
        val ivIcon = tab.getChildAt(1) as ImageView
        val tvText = tab.getChildAt(3) as TextView
        ivIcon.setEnabled(false)
        tvText.setEnabled(false)
        // Check whether we need to restore previous tab.
        if (currentTab != -1) {
            val preTab = llTab.getChildAt(currentTab) as ViewGroup
            val preIvIcon = preTab.getChildAt(1) as ImageView
            val preTvText = preTab.getChildAt(3) as TextView
            preIvIcon.setEnabled(true)
            preTvText.setEnabled(true)
        }
        currentTab = position
    }

    override fun onBackPressed() {
        if (exitArmed) {
            System.exit(0)
        } else {
            exitArmed = true
            Toast.makeText(this, "再按一次,退出程序", Toast.LENGTH_SHORT).show()
            // Message 0 reaches mHandler two seconds later. This method itself never clears
            // exitArmed.
            mHandler.sendEmptyMessageDelayed(0, 2000)
        }
    }

    override fun onClick(view: View?) {
        view?.run{
            // Views are compared by identity against the cached tab rows. The page numbers follow
            // the fragment order built in onCreate (0 Jieji, 1 Make, 2 Crack, 3 Mine), so
            // ll_tab_crach maps to 2 even though it is the second branch.
            if (view === findView<LinearLayout>(ViewIds.ll_tab_jj)) {
                findView<NoScrollViewPager>(ViewIds.view_page).setCurrentItem(0)
            } else if (view === findView<LinearLayout>(ViewIds.ll_tab_crach)) {
                findView<NoScrollViewPager>(ViewIds.view_page).setCurrentItem(2)
            } else if (view === findView<LinearLayout>(ViewIds.ll_tab_mygame)) {
                findView<NoScrollViewPager>(ViewIds.view_page).setCurrentItem(3)
            } else if (view === findView<LinearLayout>(ViewIds.ll_tab_make)) {
                findView<NoScrollViewPager>(ViewIds.view_page).setCurrentItem(1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        //获取广告容器
        adContainer = findViewById(R.id.fl_ad)
        findView<ImageView>(ViewIds.tv_chousj).setOnClickListener(OpenNineLuckClickListener(this))
        val gameStatus = GameStatus.getInstance()
        // Below a phone count of 10, the image stays visible with its click listener.
        if (gameStatus.phone>= 10) findView<ImageView>(ViewIds.tv_chousj).setVisibility(View.GONE)
        findView<LinearLayout>(ViewIds.ll_tab_jj).setOnClickListener(this)
        findView<LinearLayout>(ViewIds.ll_tab_crach).setOnClickListener(this)
        findView<LinearLayout>(ViewIds.ll_tab_mygame).setOnClickListener(this)
        findView<LinearLayout>(ViewIds.ll_tab_make).setOnClickListener(this)
        findView<NoScrollViewPager>(ViewIds.view_page).setNoScroll(true)
        findView<NoScrollViewPager>(ViewIds.view_page).addOnPageChangeListener(PageChangeListener(this))
        val fragmentList = ArrayList<Fragment>()
        // The range 0..3 hits every named case, so the plain Fragment branch is never taken. The
        // list order is the page order.
        for (i in 0..3) {
            val fragment: Fragment
            when (i) {
                0 -> fragment = JiejiFragment()
                1 -> fragment = MakeFragment()
                2 -> fragment = CrackFragment()
                3 -> fragment = MineFragment()
                else -> fragment = Fragment()
            }
            fragmentList.add(fragment)
        }
        this.fragments = fragmentList
        val pageAdapter = ListFragmentPagerAdapter(this.getSupportFragmentManager(), fragments)
        findView<NoScrollViewPager>(ViewIds.view_page).setAdapter(pageAdapter)
        // A limit of size - 1, here 3, keeps all four pages alive while any one of them is shown.
        findView<NoScrollViewPager>(ViewIds.view_page).setOffscreenPageLimit(fragments.size - 1)
        findView<NoScrollViewPager>(ViewIds.view_page).setCurrentItem(0)
        // Matches the pager's first page. currentTab is still -1 here, so no earlier tab is
        // restored.
        selectTab(0)
        // One listener receives both the granted and the denied result.
        val permissionListener = StorageInitPermissionListener(this)
        // Requests write and read external storage. DeniedForwarder and GrantedForwarder wrap the
        // same permissionListener, and start() begins the request.
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").rationale(PermissionRequester()).onDenied(DeniedForwarder(permissionListener)).onGranted(GrantedForwarder(permissionListener)).start()
        val intentFilter = IntentFilter(Intent.ACTION_MEDIA_MOUNTED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        // With the package data scheme, the filter matches broadcasts whose data is a package:
        // URI, as the added, removed and replaced actions carry.
        intentFilter.addDataScheme("package")
        //注册广播接收器
        registerReceiver(installReceiver, intentFilter)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(installReceiver)
    }

    fun initData() {}
    override fun onResume() {
        super.onResume()
        // An ad is loaded only while the app-wide showSplashAd flag is set and skipAdOnResume is
        // false. Any views left in the container are removed first.
        if (ApplicationApp.showSplashAd) {
            if (!skipAdOnResume) {
                if (adContainer != null){
                    adContainer!!.removeAllViews()
                }
                val loader = FSCountDownAdLoader(this, "YOUR_AD_APP_ID")
                loader.loadAD("YOUR_AD_SLOT_ID", "oaid", 0, 0, true, true,
                        SplashFsAdCallback(this))
                // Cleared after the load starts, so later resumes load no further ad until the
                // flag is set again.
                ApplicationApp.showSplashAd = false
            } else {
                skipAdOnResume = false
            }
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    // Looks a view up once and keeps it by id.
    infix fun <T : View?> findView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry counts as absent, and that includes a cached miss, so an id the layout
        // lacks is looked up again on every call.
        var view = viewCache!![id] as T?
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        // The cast is unchecked. A wrong T fails only where the caller uses the result.
        return view as T
    }
}
