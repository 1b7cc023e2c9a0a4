/*
 * Shows the user's silver balance and its cash value, and hands the back button, the withdraw
 * button and the amount radio group to listeners that each receive this activity.
 */
package com.bramerio.jiejplay.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.BaseActivity
import app.game.promo.GameStatus
import app.ui.listener.CashRadioCheckListener
import app.ViewIds
import com.gnote.jwdzh.R
import app.ui.listener.CashClickListener

class CashActivity : BaseActivity() {
    /**
     * Starts at 0 and is not changed inside this class.
     */
    var cashIndex: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash)

        initView()

    }

    private fun initView() {
        // The integer tells the shared CashClickListener which control fired: 0 here for back, 1
        // below for withdraw.
        findViewById<RelativeLayout>(ViewIds.rl_back).setOnClickListener(
            CashClickListener(
                0,
                this
            )
        )
        findViewById<TextView>(ViewIds.leto_money).text =
            GameStatus.getInstance().silver.toString()
        // The balance is divided by 10000.0, so 25000 silver shows "(约等于2.5元)".
        findViewById<TextView>(ViewIds.leto_to_money).text =
            "(约等于" + GameStatus.getInstance().silver.div(10000.0) + "元)"
        findViewById<RadioGroup>(ViewIds.rg_cash).setOnCheckedChangeListener(CashRadioCheckListener(this))
        findViewById<Button>(ViewIds.leto_withdraw).setOnClickListener(
            CashClickListener(
                1,
                this
            )
        )
    }

}
