/*
 * Opens the scratch card dialog on the activity reached through postCloseTask.outer.fragment, and
 * hands its dismiss event to a DismissCountListener that holds this runnable.
 */
package app.ui.counter

import android.app.Activity
import app.dialog.ScratchCardDialog

class DismissRunnable(var postCloseTask: PostCloseTask) : Runnable {
    override fun run() {
        val scratchCardDialog =
            ScratchCardDialog.showScratchCard(postCloseTask.outer.fragment.activity as Activity)
        scratchCardDialog.setOnDismissListener(DismissCountListener(this))
    }
}
