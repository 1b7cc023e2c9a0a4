/*
 * Shows a vertical list of completed downloads whose game type is not "apk", with pull refresh and
 * load more turned off. initView builds the list and adapter and registers the adapter on the
 * default EventBus; release undoes that. Each time the fragment becomes visible,
 * setUserVisibleHint rebuilds mData from the saved completion map, sorts it, filters it and pushes
 * the result to the adapter.
 */
package app.ui.counter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.base.BaseFragment
import app.download.core.DownloadInfo
import app.game.promo.GameUtils
import app.game.promo.SpacingDecoration
import app.ui.adapter.SimpleItemHandler
import com.ad.Ad
import com.gnote.jwdzh.R
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.bramerio.jiejplay.bean.GameBean.DataBaen
import com.bramerio.jiejplay.ui.viewmodel.MineViewModel
import org.greenrobot.eventbus.EventBus
import java.util.TreeMap

/** @noinspection deprecation
 */
class MineFragment : BaseFragment() {
    /**
     * Holds the non-"apk" subset of the sorted list and is rebuilt on each visible call. This is
     * the list handed to the adapter.
     */
    var filteredData = ArrayList<DataBaen>()
    /**
     * Every game taken from the completion map. It is cleared at the start of each visible call.
     */
    var mData = ArrayList<DataBaen>()
    var adapter: SimpleItemHandler? = null


    override fun initObservers() {
    }

    override fun initView() {
        Ad.b(activity, 1)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL //垂直滑动
        requireView().findViewById<XRecyclerView>(ViewIds.recyclerView).layoutManager = layoutManager
        requireView().findViewById<XRecyclerView>(ViewIds.recyclerView).addItemDecoration(SpacingDecoration(30)) //设置间距
        requireView().findViewById<XRecyclerView>(ViewIds.recyclerView).setPullRefreshEnabled(false) //刷新
        requireView().findViewById<XRecyclerView>(ViewIds.recyclerView).setLoadingMoreEnabled(false) //加载跟多
        val itemHandler = context?.let { SimpleItemHandler(it) }
        adapter = itemHandler!!
        requireView().findViewById<XRecyclerView>(ViewIds.recyclerView).adapter = adapter
        // From here the adapter receives events from the default bus. release() removes it, so the
        // two calls must stay paired.
        EventBus.getDefault().register(adapter)
    }

    override fun release() {
        EventBus.getDefault().unregister(adapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mineViewModel =
            ViewModelProviders.of(this).get(MineViewModel::class.java)
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Hiding the fragment changes nothing; data is reloaded only when it becomes visible.
        if (!isVisibleToUser) return
        mData.clear()
        if (GameUtils.loadCompleteMaps(context) != null) {
            val map: Map<String?, DownloadInfo> = GameUtils.loadCompleteMaps(context)
            val gameMaps: MutableMap<String?, DownloadInfo> =
                TreeMap<String?, DownloadInfo>(GameComparator<String?>(0))
            gameMaps.putAll(map)

            for (entry in gameMaps) {
                entry?.let { mData.add(entry.value.gameData) }
            }
        }
        // sortedWith returns a new list and leaves mData in map order.
        val list = mData.sortedWith(GameComparator<DataBaen>(1))
        // If initView has not created the adapter yet, mData is filled but nothing is shown until
        // a later visible call.
        if (adapter != null) {
            this.filteredData.clear()
            // only games that are not of type "apk" are shown
            for (dataBaen in list) {
                // For example, if the loaded games have the types "apk", "apk" and any other
                // value, only the third game is shown.
                if (dataBaen.game_type != "apk") {
                    filteredData.add(dataBaen)
                }
            }
            adapter?.refreshData(filteredData)
        }

    }

}
