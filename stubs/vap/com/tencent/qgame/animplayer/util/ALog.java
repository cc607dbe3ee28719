// Stand-in for Tencent's VAP animation player (not served by the registry): the members the project calls.
package com.tencent.qgame.animplayer.util;

/** The player's log switch and sink. */
public final class ALog {
    public static boolean isDebug;
    public static IALog log;

    private ALog() {
    }

    static void i(String tag, String msg) {
        if (isDebug && log != null) {
            log.i(tag, msg);
        }
    }

    static void e(String tag, String msg, Throwable tr) {
        if (log != null) {
            log.e(tag, msg, tr);
        }
    }
}
