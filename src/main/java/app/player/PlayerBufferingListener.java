/*
 * Listener that MediaPlayerWrapper attaches for buffering-progress updates; each update reads the
 * animation debug flag.
 */
package app.player;

import android.media.MediaPlayer;

import com.torveria.duapp.libs.animation.DuAnimation;

public final class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener
{

    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent)
    {
        boolean debug = DuAnimation.config.debug;
    }
}
