/*
 * Copies each width and height MediaPlayer reports into the wrapper, so getVideoInfo returns the
 * latest size; later reports overwrite earlier ones.
 */
package app.player;

import android.media.MediaPlayer;

public final class PlayerVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener
{
    public final MediaPlayerWrapper player;


    public PlayerVideoSizeListener(MediaPlayerWrapper player)
    {
        this.player = player;
    }


    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height)
    {
        this.player.videoWidth = width;
        this.player.videoHeight = height;
    }
}
