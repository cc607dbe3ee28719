// Stand-in for ByteDance's AlphaPlayer (not served by the registry): the members the project calls.
package com.ss.ugc.android.alpha_player.player;

/** Listener types of a player that AlphaPlayer drives. */
public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnFirstFrameListener {
        void onFirstFrame();
    }

    interface OnErrorListener {
        void onError(int what, int extra, String desc);
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
