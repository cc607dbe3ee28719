/*
 * Called when prepareAsync finishes; forwards readiness to the prepared listener registered on the
 * wrapper, looked up at each callback and skipped when null.
 */
package app.player;

import android.media.MediaPlayer;

import com.torveria.duapp.libs.animation.DuAnimation;
import com.ss.ugc.android.alpha_player.player.IMediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener
{
    public final MediaPlayerWrapper player;


    public PlayerPreparedListener(MediaPlayerWrapper player)
    {
        this.player = player;
    }

    public final void onPrepared(MediaPlayer mediaPlayer)
    {
        boolean debug = DuAnimation.config.debug;

        IMediaPlayer.OnPreparedListener listener = this.player.getPreparedListener();
        if (listener != null)
        {
            listener.onPrepared();
        }
    }
}
