/*
 * Handles a tap on the second box. If today's count allows it, the listener opens a box dialog
 * with a fixed title and a random reward, and sets a TwoItemCountCloseListener as its end
 * listener; otherwise it shows a short toast.
 */
package app.ui.counter

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.dialog.BoxDialog
import app.game.promo.GameStatus
import app.game.promo.GameUtils

class TwoItemClickListener(var fragment: MakeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The count key joins "open_two" with today's date, so each day starts again from the
        // default of 3.
        GameStatus.getInstance()
        // remaining count for today, 3 by default
        if (GameStatus.prefs.getInt("open_two${GameUtils.getTodayDate()}", 3) > 0) {
            // The reward ranges from 0 to 999, and random must be non-null here.
            val num = fragment.random!!.nextInt(1000)
            val boxDialog =
                BoxDialog.showBox(fragment.activity as Activity, "皮肤")
            boxDialog.rewardCount = num
            boxDialog.endListener = TwoItemCountCloseListener(this)
        } else {
            Toast.makeText(
                fragment.activity,
                "您今天砸皮肤的次数已上限，请明日再来!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
