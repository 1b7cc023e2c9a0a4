package common.ui;

import cn.jzvd.JZVideoPlayer;

public class UiHelper {

    /**
     * Called once the detail header has collapsed: the header's video stops playing.
     */
    public static void onCollapsed() {
        JZVideoPlayer.releaseAllVideos();
    }
}
