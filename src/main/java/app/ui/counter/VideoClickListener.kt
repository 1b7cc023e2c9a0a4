/*
 * Handles a tap on the video entry. If today's stored video count is above zero, it plays an ad
 * into the fragment's ad frame and passes a RewardCloseListener for the reward step; otherwise it
 * shows a short toast.
 */
package app.ui.counter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import app.ViewIds
import app.ad.AdHelper
import app.game.promo.GameStatus
import app.game.promo.GameUtils

class VideoClickListener(var fragment: MakeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The count key joins "open_video" with today's date. For example, nothing stored yet
        // gives 3 and shows the ad, while a stored 0 shows the toast.
        GameStatus.getInstance()
        // remaining count for today, 3 by default
        if (GameStatus.prefs.getInt("open_video${GameUtils.getTodayDate()}", 3) > 0) {
            AdHelper.show(
                fragment.activity as Activity,
                fragment.requireView().findViewById<FrameLayout>(ViewIds.fl_ad),
                RewardCloseListener(this)
            )
        } else {
            Toast.makeText(
                fragment.activity,
                "您今天领取的次数已上限，请明日再来!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
