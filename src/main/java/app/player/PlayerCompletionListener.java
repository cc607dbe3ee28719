/*
 * Passes MediaPlayer's playback-completed callback on to the completion listener registered on the
 * wrapper, looking it up at each callback so a listener set later is still used; nothing happens
 * when none is set.
 */
package app.player;

import android.media.MediaPlayer;

import com.torveria.duapp.libs.animation.DuAnimation;
import com.ss.ugc.android.alpha_player.player.IMediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final MediaPlayerWrapper player;


    public PlayerCompletionListener(MediaPlayerWrapper player)
    {
        this.player = player;
    }


    public final void onCompletion(MediaPlayer mediaPlayer)
    {
        boolean debug = DuAnimation.config.debug;

        IMediaPlayer.OnCompletionListener listener = this.player.getCompletionListener();
        if(listener != null)
        {
            listener.onCompletion();
        }

    }
}
