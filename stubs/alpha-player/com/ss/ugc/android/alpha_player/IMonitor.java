// Stand-in for ByteDance's AlphaPlayer (not served by the registry): the members the project calls.
package com.ss.ugc.android.alpha_player;

/** Told each playback result: state true for success, the error type, code and message. */
public interface IMonitor {
    void monitor(boolean state, String playType, int what, int extra, String errorInfo);
}
