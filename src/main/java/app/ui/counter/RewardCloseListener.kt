/*
 * When the ad closes, it draws a count from 0 to 999, shows that count in the video end dialog and
 * hands the dialog's dismiss event to a MakeDismissListener that holds this object.
 */
package app.ui.counter

import android.app.Activity
import app.dialog.VideoEndDialog
import app.download.closeable.CloseableResource

class RewardCloseListener(var listener: VideoClickListener) : CloseableResource {
    override fun close() {
        val rewardCount = listener.fragment.random!!.nextInt(1000)
        val videoEndDialog = VideoEndDialog.showVideoEnd(listener.fragment.activity as Activity)
        videoEndDialog.setCount(rewardCount)
        videoEndDialog.setOnDismissListener(MakeDismissListener(this))
    }

}
