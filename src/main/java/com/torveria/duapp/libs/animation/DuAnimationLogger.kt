package com.torveria.duapp.libs.animation

import app.log2.AppLogger
import com.tencent.qgame.animplayer.util.IALog

/**
 * Sends the VAP player's log to the app log; DuAnimationView installs it in debug builds.
 */
class DuAnimationLogger : IALog {
    override fun i(tag: String, msg: String) {
        AppLogger.tag(tag).info(msg)
    }

    override fun d(tag: String, msg: String) {
        AppLogger.tag(tag).info(msg)
    }

    override fun e(tag: String, msg: String) {
        AppLogger.tag(tag).error(msg)
    }

    override fun e(tag: String, msg: String, tr: Throwable) {
        AppLogger.tag(tag).error("$msg $tr")
    }
}
