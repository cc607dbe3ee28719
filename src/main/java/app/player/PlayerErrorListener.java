/*
 * Turns a MediaPlayer error into a call on the wrapper's registered error listener, if any, with
 * both codes set to 0 and what and extra carried only in the message.
 */
package app.player;

import android.media.MediaPlayer;

import com.ss.ugc.android.alpha_player.player.IMediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener
{
    public final MediaPlayerWrapper player;


    public PlayerErrorListener(MediaPlayerWrapper player)
    {
        this.player = player;
    }


    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra)
    {
        IMediaPlayer.OnErrorListener listener = this.player.getErrorListener();
        if(listener != null)
        {
            listener.onError(0, 0, "ExoPlayer on error what: " + what + ",extra: " + extra);
        }

        // Returning true tells MediaPlayer the error was handled, so it does not go on to call the
        // completion listener.
        return true;
    }
}
