package app.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.download.core.DownloadInfo;
import app.download.status.DownloadStatus;

import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.ui.activity.GameDetailActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mList. Subclasses create and bind their holders in onCreateHolder and
 * onBindHolder. An adapter registered on EventBus follows the downloads of the games it lists.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context mContext;
    public LayoutInflater inflater;
    public List<T> mList = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(VH vh, int position);

    /**
     * 刷新数据, the list is copied.
     */
    public void refreshData(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void appendData(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Opens the game's detail screen.
     */
    public void openDetail(GameBean.DataBaen data) {
        Intent intent = new Intent(mContext, GameDetailActivity.class);
        intent.putExtra("gameBean", data);
        mContext.startActivity(intent);
    }

    /**
     * A download moved: the game with that url takes its bytes and state and is rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadInfo(DownloadInfo info) {
        for (int i = 0; i < mList.size(); i++) {
            if (((GameBean.DataBaen) mList.get(i)).getHttpUrl().equals(info.url)) {
                GameBean.DataBaen data = (GameBean.DataBaen) mList.get(i);
                data.setCurrentBytes(info.progress);
                data.setTotalBytes(info.total);
                data.setDownloadstatus(info.downloadState);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * A package was installed or removed (AppInstallReceiver): the button texts are read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatus(DownloadStatus status) {
        notifyDataSetChanged();
    }

    /**
     * While a game downloads or is paused its row shows the progress in place of the details.
     */
    public static void showProgress(View detailLayout, View progressLayout, TextView scaleText, GameBean.DataBaen data) {
        boolean loading = data.getDownloadstatus() == 1 || data.getDownloadstatus() == 2;
        detailLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The ranking row has no percent text.
        if (scaleText != null) {
            scaleText.setText(data.getTotalBytes() > 0 ? data.getCurrentBytes() * 100 / data.getTotalBytes() + "%" : "0%");
        }
    }
}
