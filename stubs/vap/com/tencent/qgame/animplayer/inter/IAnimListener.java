// Stand-in for Tencent's VAP animation player (not served by the registry): the members the project calls.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

/** The player's playback events; the config and render callbacks run on its own thread. */
public interface IAnimListener {
    /** Return false to stop before the first frame. */
    default boolean onVideoConfigReady(AnimConfig config) {
        return true;
    }

    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
