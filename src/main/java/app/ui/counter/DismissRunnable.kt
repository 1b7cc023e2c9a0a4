package app.ui.counter

import android.app.Activity
import app.dialog.ScratchCardDialog

class DismissRunnable(var postCloseTask: PostCloseTask) : Runnable {
    override fun run() {
        val showScratchCard =
            ScratchCardDialog.showScratchCard(postCloseTask.outer.fragment.activity as Activity)
        showScratchCard.setOnDismissListener(DismissCountListener(this))
    }
}
