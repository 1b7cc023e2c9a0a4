package app.ui.counter

import android.app.Activity
import app.dialog.VideoEndDialog
import app.download.closeable.CloseableResource

class RewardCloseListener(var listener: VideoClickListener) : CloseableResource {
    override fun close() {
        val num2 = listener.fragment.random!!.nextInt(1000)
        val videoEndDialog = VideoEndDialog.showVideoEnd(listener.fragment.activity as Activity)
        videoEndDialog.setCount(num2)
        videoEndDialog.setOnDismissListener(MakeDismissListener(this))
    }

}
