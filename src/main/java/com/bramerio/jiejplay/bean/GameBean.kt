/*
 * Holds a list of game entries and turns each entry's stored fields into display values, all
 * computed again on every read. The download label and its background flag both check whether the
 * entry's download URL is a key in the map that ObjectStore keeps under "COMPLETE_MAPS". For apk
 * entries found there, the label then checks whether the package is installed, and otherwise
 * whether the file exists under the app's data directory. Several getters use !!, so a null field
 * makes them throw.
 */
package com.bramerio.jiejplay.bean

import app.game.promo.GameUtils
import app.common.cache.ObjectStore
import com.bramerio.jiejplay.ApplicationApp
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import org.json.JSONArray

class GameBean : Serializable {
    /**
     * Null until something outside this class assigns it; an empty list is possible.
     */
    var data: ArrayList<DataBaen>? = null

    class DataBaen : Serializable {
        var id: Int = 0
        var package_name: String? = null
        var game_name: String? = null
        var rom_url: String? = null
        var game_icon: String? = null
        var game_type: String? = null
        var totalBytes: Long? = 0
        var currentBytes: Long? = 0
        var downloadstatus: Int = 0
        var downEndSort: Int = 0
        var size: String? = null
        var lable: String? = null
        var company_name: String? = null
        var pic_info: String? = null
        var info: String? = null
        var tag_info: String? = null
        var game_video_url: String? = null
        var game_detail: String? = null

        /**
         * Picks one label. URL in the map and a non-apk type gives "启动". URL in the map with an
         * apk type gives "启动" if the package is installed, "安装" if the file exists, and "下载"
         * otherwise. If the URL is not in the map, downloadstatus 1 gives "暂停" and any other
         * status gives "下载".
         */
        val downText: String
            get() {
                val map = ObjectStore.getMap(ApplicationApp.mAppContext, "COMPLETE_MAPS")
                return if (map != null) {
                    if (map.containsKey(httpUrl)) {
                        // The check is case-sensitive, so a type of "APK" counts as not an apk. A
                        // null game_type throws here, but only for entries whose URL is in the
                        // map.
                        if (game_type!!.endsWith("apk", false)) {
                            if (GameUtils.isPackageInstalled(package_name)) {
                                "启动"
                            } else {
                                // The file name comes from the download URL, so this must match
                                // the path the download is saved under.
                                if (File(ApplicationApp.mAppContext.applicationInfo.dataDir + "/game/" + GameUtils.getFileName(httpUrl)).exists()) "安装" else "下载"
                            }
                        } else {
                            "启动"
                        }
                    } else if (downloadstatus == 1) {
                        "暂停"
                    } else {
                        "下载"
                    }
                } else {
                    // No stored map at all is treated the same as the URL being absent from it.
                    if (downloadstatus == 1) {
                        "暂停"
                    } else {
                        "下载"
                    }
                }
            }

        val downTextBg: Boolean
            get() {
                // A missing map gives false, which matches the "not in map" branch of downText.
                val map = ObjectStore.getMap(ApplicationApp.mAppContext, "COMPLETE_MAPS") ?: return false
                return map.containsKey(httpUrl)

            }

        /**
         * toInt keeps only the low 32 bits, so byte counts above Int.MAX_VALUE wrap around.
         */
        val strTotalBytes: Int
            get() = totalBytes!!.toInt()

        val strCurrentBytes: Int
            get() = currentBytes!!.toInt()

        val progessText: String
            get() = GameUtils.formatSize(currentBytes!!) + "/" + GameUtils.formatSize(totalBytes!!)

        /**
         * A size of "12.5" gives "12.5MB", a null size gives "nullMB", and text that is not a
         * number throws NumberFormatException.
         */
        val txtSize: String
            get() = size?.toDouble().toString() + "MB"

        val httpUrl: String
            get() = GameUtils.toDownloadUrl(rom_url)


        val tag: String
            get() {
                // tag_info must be a JSON array string; the array ["a","b","c","d"] gives "a b c
                // ".
                val jsonArray = JSONArray(tag_info)
                var str = ""
                for (i in 0 until jsonArray.length()) {
                    if (i < 3) {
                        val tag = jsonArray[i].toString()
                        str += "$tag "
                    }
                }
                return str
            }

        /**
         * Only the identity, download and sort fields are printed.
         */
        override fun toString(): String {
            return "GameBean(id=$id, pagename=$package_name, gamename=$game_name, url=$rom_url, icon=$game_icon, totalBytes=$totalBytes, currentBytes=$currentBytes, downloadstatus=$downloadstatus, downEndSort=$downEndSort)"
        }


    }


}
