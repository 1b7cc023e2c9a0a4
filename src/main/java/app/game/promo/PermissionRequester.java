package app.game.promo;

import android.content.Context;

import app.permission.core.DefaultPermissionExecutor;
import app.permission.core.PermissionExecutor;
import app.permission.core.PermissionRequestHandler;

import java.util.List;

/**
 * Continues the permission request right away.
 */
public class PermissionRequester implements PermissionRequestHandler {
    /**
     * Ignores perms and continues at once. The executor must be a DefaultPermissionExecutor.
     */
    @Override
    public void requestPermissions(Context context, List<String> perms, PermissionExecutor executor) {
        ((DefaultPermissionExecutor) executor).execute();
    }
}
