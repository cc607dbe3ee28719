// Stand-in for Tencent's VAP animation player (not served by the registry): the members the project calls.
package com.tencent.qgame.animplayer.util;

/** Where the player's log goes. */
public interface IALog {
    void i(String tag, String msg);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);
}
