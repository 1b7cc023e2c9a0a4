/*
 * Holds an update message and the download URL built from url.
 */
package com.bramerio.jiejplay.bean

import app.game.promo.GameUtils

class UpdateBean {

    var url: String? = null
    var msg: String? = null

    val httpUrl: String
        get() = GameUtils.toDownloadUrl(url)
}
