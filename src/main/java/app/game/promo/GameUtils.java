/*
 * Static helpers for the game front end. The main path is launchGame: it starts the emulator
 * activity with a ROM, a core library and a config file, or, until today is marked unlocked in
 * GameStatus, it shows a modal dialog whose button starts the reward-ad chain. TrialAdCallback
 * reads and advances the shared adWatchCount and requiredAdCount as ads finish. The other methods
 * are separate utilities for unzipping assets, task and package queries, download URLs and sizes,
 * short Chinese labels and APK installation; extraction rethrows checked exceptions through
 * sneakyThrow.
 */
package app.game.promo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.common.cache.ObjectStore;
import app.download.core.DownloadInfo;

import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.ApplicationApp;
import com.bramerio.jiejplay.game.JJGame;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class GameUtils {
     /**
      * Reward ads watched so far, shared by every TrialAdCallback; the value -1 stops onAdWatched
      * from counting or chaining more ads.
      */
     public static int adWatchCount;
    //观看广告次数
    public static int requiredAdCount = 3;




    /**
     * Returns the map stored under COMPLETE_MAPS, or a fresh empty map when nothing is stored, so
     * callers never get null.
     */
    public static Map<String, DownloadInfo> loadCompleteMaps(Context context) {
        HashMap<String, DownloadInfo> completeMaps = ObjectStore.readObject(context, "COMPLETE_MAPS");
        if (completeMaps != null) {
            return completeMaps;
        }

        return new HashMap<String, DownloadInfo>();
    }
    public static boolean isTopActivity(ActivityManager.RunningTaskInfo task, String packageName, String className) {
        // A null task gives false; for a non-null task, topActivity must be set.
        return task != null && task.topActivity.getPackageName().equals(packageName) && task.topActivity.getClassName().equals(className);
    }

    /**
     * Unpacks an asset zip into targetDir, creating that directory first; any failure is rethrown
     * unchecked through sneakyThrow.
     */
    public static void extractAssetZip(Context context, String zipFileName, String targetDir, boolean overlay) throws IOException {
        try {
            File dir = new File(targetDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            InputStream inputStream = context.getAssets().open(zipFileName);
            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            // One 1 MiB buffer is reused for all entries, and each file is copied until read
            // reports no more bytes for the current entry.
            byte[] buffer = new byte[1024 * 1024];
            int count = 0;
            for(; zipEntry != null; zipEntry = zipInputStream.getNextEntry()){
                if (zipEntry.isDirectory()) {
                    File folder = new File(targetDir + File.separator + zipEntry.getName());
                    // With overlay false, an existing folder or file is left as it is and that
                    // entry's data is not read.
                    if (overlay || !folder.exists()) {
                        folder.mkdir();
                    }
                } else {
                    File file = new File(targetDir + File.separator + zipEntry.getName());
                    if (overlay || !file.exists()) {
                        file.createNewFile();
                        FileOutputStream fos = new FileOutputStream(file);
                        while ((count = zipInputStream.read(buffer)) > 0) {
                            fos.write(buffer, 0, count);
                        }
                        fos.close();
                    }
                }
            }
            zipInputStream.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    /**
     * romType must be non-null because it is switched on as a String, and context must be an
     * Activity whenever today is not unlocked.
     */
    public static void launchGame(Context context,String romFile, String romType) {

        // Unlock works per day: the flag key is today's yyyy-MM-dd string, so a new day falls back
        // to the ad dialog.
        if (GameStatus.getInstance().isUnlocked(getTodayDate())) {
            SharedPreferences configs = PreferenceManager.getDefaultSharedPreferences(context);
            Intent intent = new Intent(context, JJGame.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            String absolute_path_fn = context.getFilesDir().getAbsolutePath();
            String external_path_n = null;
            if ("mounted".equals(Environment.getExternalStorageState()))
            {
                external_path_n = context.getExternalFilesDir(null).getAbsolutePath();
            }

            String dataDir = context.getApplicationInfo().dataDir;
            String defaultLibretroPath = String.format("%s/cores/", dataDir);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String libretro_path = prefs.getString("libretro_path", defaultLibretroPath);
            // Uses /retroarch.cfg when the global config is enabled (the default) or the core path
            // is unchanged. Otherwise the name comes from the core file: .../libretro_fceumm.so
            // gives libretro_fceumm, then fceumm, so /fceumm.cfg.
            String config_file_n = configs.getBoolean("global_config_enable", true)
                    || libretro_path.equals(defaultLibretroPath) ? File.separator + "retroarch.cfg" :
                    File.separator + libretro_path.substring(libretro_path.lastIndexOf('/') + 1, libretro_path.lastIndexOf('.')).replace("neon", "").replace("libretro_", "") + ".cfg";
            // pick the first existing config file, otherwise a default location
            String config_path;
            // Only one directory is tested for an existing file: external storage if mounted, else
            // internal files, else /mnt/extsd. If that file is missing, the path is still built in
            // the first of the external, internal or data directories that is set. /mnt/sd is kept
            // only when all three are null.
            found:
            {
                if (external_path_n != null)
                {
                    config_path = external_path_n + config_file_n;
                    if (new File(config_path).exists())
                        break found;
                }
                else if (absolute_path_fn != null)
                {
                    config_path = absolute_path_fn + config_file_n;
                    if (new File(config_path).exists())
                        break found;
                }
                else
                {
                    config_path = "/mnt/extsd" + config_file_n;
                    if (new File(config_path).exists())
                        break found;
                }
                config_path = "/mnt/sd" + config_file_n;
                if (external_path_n != null)
                {
                    config_path = external_path_n + config_file_n;
                }
                else if (absolute_path_fn != null)
                {
                    config_path = absolute_path_fn + config_file_n;
                }
                else if (dataDir != null)
                {
                    config_path = dataDir + config_file_n;
                }
            }
            String def_ime = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
            String dataDir1 = context.getApplicationInfo().dataDir;
            String sourceDir = context.getApplicationInfo().sourceDir;
            if (romFile != null)
                intent.putExtra("ROM", romFile);
            // Picks the core library from the app data cores folder; any type other than these
            // four adds no LIBRETRO extra.
            switch (romType){

                case "FC":
                    intent.putExtra("LIBRETRO",context.getApplicationInfo().dataDir +"/cores/fc.so");
                    break;
                case "SFC":
                    intent.putExtra("LIBRETRO",context.getApplicationInfo().dataDir +"/cores/sfc.so");
                    break;
                case "街机":
                    intent.putExtra("LIBRETRO",context.getApplicationInfo().dataDir +"/cores/fbneo.so");
                    break;
                case "GBA":
                    intent.putExtra("LIBRETRO",context.getApplicationInfo().dataDir +"/cores/gba.so");
                    break;
            }
            intent.putExtra("CONFIGFILE", config_path);
            intent.putExtra("IME", def_ime);
            intent.putExtra("DATADIR", dataDir1);
            intent.putExtra("APK", sourceDir);
            intent.putExtra("SDCARD", Environment.getExternalStorageDirectory().getAbsolutePath());
            intent.putExtra("DOWNLOADS", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            intent.putExtra("SCREENSHOTS", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            intent.putExtra("EXTERNAL", Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + "/files");
            //launch the correct Activity
            context.startActivity(intent);
        } else {
            // Back and outside touches cannot cancel the dialog; the only exit is the ad button,
            // whose listener starts a reward ad and dismisses the dialog.
            Activity activity = (Activity) context;
            final Dialog shareDialog = new Dialog(activity, R.style.ShareDialog);

            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ad_one, null);
            ImageView watchAd = (ImageView) view.findViewById(R.id.dialog_free_btn);
            view.findViewById(R.id.dialog_free_view).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            //点击看广告解锁会员
            watchAd.setOnClickListener(new WatchAdClickListener(activity, shareDialog));

            shareDialog.setContentView(view);
            shareDialog.setCanceledOnTouchOutside(false);
            shareDialog.setCancelable(false);

            Window window = shareDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            shareDialog.show();
        }
    }
    /**
     * Uses the device's default time zone, so the day boundary for every daily key is local
     * midnight.
     */
    public static String getTodayDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(new Date());
    }

    public static ActivityManager.RunningTaskInfo getTopTask(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the most recent task and returns null when the system gives back no tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo task = null;
        if (tasks != null && !tasks.isEmpty()) {
            task = tasks.get(0);
        }
        return task;
    }


    public static void launchApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        context.startActivity(launchIntent);
    }

    /**
     * 获取汉字简称
     */
    public static String abbreviate(String str) {
        // Keeps letters, digits and CJK ideographs, blanks out the ASCII ones, trims the ends, and
        // cuts a result longer than three characters to its first two. For example, 王者荣耀2 trims to
        // 王者荣耀 and then becomes 王者, while a three-character result is kept whole.
        str = str.replaceAll("(?i)[^a-zA-Z0-9\u4E00-\u9FA5]", ""); // 排除中英文以外的字符
        char[] chars = str.toCharArray();
        for (int i = 0; i < str.length(); i++) { // 排除 英文 字符
            // Below 0xFF lie the ASCII letters and digits left by the regex. Only blanks at the
            // ends are removed by trim; blanks inside the text stay as spaces and still count
            // toward the length.
            if (chars[i] < 0xFF) {
                chars[i] = ' ';
            }
        }
        str = String.copyValueOf(chars);
        str = str.trim();
        if (str.length() > 3) {
            str = str.substring(0, 2);
        }
        return str;
    }

    /**
     * 判断应用是否已安装
     */
    public static boolean isPackageInstalled(String packagename) {
        Context ctx = ApplicationApp.mAppContext;
        // Scans every installed package for an exact name match; returns false when the list is
        // null or nothing matches.
        List<PackageInfo> packinfos = ctx.getPackageManager().getInstalledPackages(0);
        if (packinfos != null) {
            for (int i = 0; i < packinfos.size(); i++) {
                String packName = packinfos.get(i).packageName;
                if (packagename.equals(packName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 格式化http地址
     */
    public static String toDownloadUrl(String uri) {
        // Absolute http or https addresses pass through unchanged. Anything else is appended to
        // the base from the jiejplay.download.url system property, or to its built-in default,
        // with no separator added.
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            uri = System.getProperty("jiejplay.download.url", "http://download.example").concat(uri);
        }
        return uri;
    }

    /**
     * 获取文件名
     * */
    public static String getFileName(String url) {
        // Returns the part after the last slash. Split drops trailing empty strings, so a/b/ gives
        // b, and a string with no slash is returned whole.
        String[] splitArrays = url.split("/");
        return splitArrays[splitArrays.length-1];
    }

    /**
     * 格式化文件大小
     * */
    public static String formatSize(long size) {
        // Units truncate instead of rounding, so 1536 bytes becomes 1 and prints as 1KB.
        if (size < 1024) {
            return String.valueOf(size) + "B";
        } else {
            // From here on, size holds kilobytes.
            size = size / 1024;
        }
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        }
        if (size < 1024 * 1024) {
            // Scales by 100 before dividing to keep two decimals: 1536 KB gives 153600 / 1024 =
            // 150, printed as 1.50MB. A remainder under 10 gets a leading zero, as in 1.05MB.
            long tempSize = (size * 100) / 1024;
            return String.valueOf(tempSize / 100) + "." + (tempSize % 100 < 10 ? "0" : "") + String.valueOf(tempSize % 100) + "MB";
        } else {
            // Same scheme for gigabytes: 1572864 KB gives 150, printed as 1.50GB.
            long tempSize = (size * 100) / 1024 / 1024;
            return String.valueOf(tempSize / 100) + "." + (tempSize % 100 < 10 ? "0" : "") + String.valueOf(tempSize % 100) + "GB";
        }
    }

    /**
     * 安装
     * */
    public static void installApk(Context context, File file) {
        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android 7.0 a file URI cannot be handed to another app, so the APK goes through
            // FileProvider. The authority is the package name plus .fileprovider, and it must
            // match the manifest entry; the flag above grants read access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0及以上
                Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
                installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                //7.0以下
                installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(installIntent);
        } catch (Exception e) {
            // Failures, such as a missing provider or no installer, are only printed, and the
            // caller gets no signal.
            e.printStackTrace();
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked Throwable leaves without being
        // declared. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
