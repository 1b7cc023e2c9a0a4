/*
 * Handles a tap on the red envelope. When GameStatus reports an open count above zero, it opens
 * the envelope dialog over the fragment's ad frame and gives it a random count and a
 * RedEnvelopeCountCloseListener; otherwise it shows a short toast.
 */
package app.ui.counter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import app.ViewIds
import app.dialog.OpenRedDialog
import app.game.promo.GameStatus

class RedEnvelopeClickListener(var fragment: MakeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Unlike the other listeners, this one takes the limit from getOpenRedCount() rather than
        // reading a date-keyed preference itself.
        if (GameStatus.getInstance().getOpenRedCount() > 0) {
            // The count ranges from 0 to 999.
            val num = fragment.random!!.nextInt(1000)
            val envelopeDialog = OpenRedDialog.showOpenRed(
                fragment.activity as Activity,
                fragment.requireView().findViewById<FrameLayout>(ViewIds.fl_ad)
            )
            envelopeDialog.openCount = num
            envelopeDialog.endListener = RedEnvelopeCountCloseListener(this)
        } else {
            Toast.makeText(
                fragment.activity,
                "您今天拆红包的次数已上限，请明日再来!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
