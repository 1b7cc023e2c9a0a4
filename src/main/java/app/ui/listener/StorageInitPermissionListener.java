/*
 * Once storage permission is granted, prepares MainActivity's data directory. It creates the game
 * and apk folders and unpacks the emulator core zip into cores unless cores/fc.so already exists.
 * It also unpacks overlays.zip and emupuls.zip on every grant. A denial does nothing.
 */
package app.ui.listener;


import app.game.promo.FileUtils;
import app.game.promo.GameUtils;
import app.game.promo.ResultCallback;

import com.bramerio.jiejplay.ui.activity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class StorageInitPermissionListener implements ResultCallback {

   public void onGranted(@Nullable List<String> permissions) {
      if (!new File(this.activity.getApplicationInfo().dataDir + "/game").exists()) {
         File gameDir = new File(this.activity.getApplicationInfo().dataDir + "/game");
         // mkdir creates only the final folder, so the data directory itself must already exist.
         gameDir.mkdir();
      }

      if (!new File(this.activity.getApplicationInfo().dataDir + "/apk").exists()) {
         File apkDir = new File(this.activity.getApplicationInfo().dataDir + "/apk");
         apkDir.mkdir();
      }

      try {
         if (!FileUtils.fileExists(this.activity.getApplicationInfo().dataDir + "/cores/fc.so")) {
            GameUtils.extractAssetZip(this.activity, "fbneo_libretro_android.zip", this.activity.getApplicationInfo().dataDir + "/cores", true);
         }

         GameUtils.extractAssetZip(this.activity, "overlays.zip", this.activity.getApplicationInfo().dataDir, true);
         // This runs after the game folder is created above, because emupuls.zip is unpacked into
         // it.
         GameUtils.extractAssetZip(this.activity, "emupuls.zip", this.activity.getApplicationInfo().dataDir + "/game", true);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   public void onDenied(@Nullable List<String> permissions) {
   }

   public StorageInitPermissionListener(MainActivity activity){
   this.activity = activity;
}

   public final MainActivity activity;
}
