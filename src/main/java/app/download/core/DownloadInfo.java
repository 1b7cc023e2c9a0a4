/*
 * Serializable record of one download, kept in the manager's maps under its url and saved through
 * ObjectStore; total and progress count bytes, and progress is advanced by the reading code as the
 * body streams in.
 */
package app.download.core;

import com.bramerio.jiejplay.bean.GameBean;

import java.io.Serializable;

public class DownloadInfo implements Serializable {

    public String url;
    public String targetUrl;

    public long total;//总字节数
    /**
     * Stored progress is the resume base: reading adds newly read bytes on top of it.
     */
    public long progress;//当前进度

    public String fileName;//下载文件名

    /**
     * Values set here: 1 downloading, 2 paused, 4 complete, 5 failed.
     */
    public int downloadState;//这个文件的下载状态
    public int downloadId;
    public int downEndId;
    public boolean isUpdate = false;
    /**
     * Passed to the listener's progress and completion callbacks alongside the byte counts.
     */
    public GameBean.DataBaen gameData;


    public DownloadInfo(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "url='" + url + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", total=" + total +
                ", progress=" + progress +
                ", fileName='" + fileName + '\'' +
                ", downloadState=" + downloadState +
                ", downloadId=" + downloadId +
                ", downEndId=" + downEndId +
                ", isUpdate=" + isUpdate +
                ", gameBean=" + gameData +
                '}';
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
