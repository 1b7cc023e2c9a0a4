/*
 * Handles a CashActivity's close and withdraw buttons. The withdraw path only checks the selected
 * amount against the silver balance and shows one of three toasts; it takes no other action.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.bramerio.jiejplay.ui.activity.CashActivity;

import app.game.promo.GameStatus;

public final class CashClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CashClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        GameStatus status;
        // 0: close the screen, 1: withdrawal request
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // A cash index of 0 means no amount is selected, so the user is prompted to choose one
            // before the balance is checked.
            if (((CashActivity) this.target).getCashIndex() == 0) {
                Toast.makeText((CashActivity) this.target, "请选择提现金额!", Toast.LENGTH_SHORT).show();
                return;
            }
            status = GameStatus.getInstance();
            // Dividing the balance by 10000 scales it to the index's units. With 25000 silver,
            // indexes 1 and 2 reach the first toast of this pair, and 3 or more reach the second.
            if (status.getSilver() / 10000 >= ((CashActivity) this.target).getCashIndex()) {
                Toast.makeText((CashActivity) this.target, "当前系统繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText((CashActivity) this.target, "银币不足，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        ((CashActivity) this.target).finish();
    }
}
