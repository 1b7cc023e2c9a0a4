package app.game.promo;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Continues the permission request right away.
 */
public class PermissionRequester implements Rationale<List<String>> {
    /**
     * Ignores perms and continues at once.
     */
    @Override
    public void showRationale(Context context, List<String> perms, RequestExecutor executor) {
        executor.execute();
    }
}
