/*
 * Watches MediaPlayer info events and, when video rendering starts, calls the wrapper's
 * first-frame listener if one is registered; every other info code is ignored.
 */
package app.player;

import android.media.MediaPlayer;

import com.torveria.duapp.libs.animation.DuAnimation;
import com.ss.ugc.android.alpha_player.player.IMediaPlayer;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener
{
    public final MediaPlayerWrapper player;


    public PlayerInfoListener(MediaPlayerWrapper player)
    {
        this.player = player;
    }


    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra)
    {
        boolean debug = DuAnimation.config.debug;

        // MEDIA_INFO_VIDEO_RENDERING_START
        if (what == 3)
        {
            IMediaPlayer.OnFirstFrameListener listener = this.player.getFirstFrameListener();
            if (listener != null)
            {
                listener.onFirstFrame();
            }
        }

        // Reports every info code as handled, including those ignored here.
        return true;
    }
}
