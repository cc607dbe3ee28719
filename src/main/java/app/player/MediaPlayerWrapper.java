/*
 * Adapts android MediaPlayer to the AbsPlayer interface. Six listener objects are built once with
 * the wrapper and attached to every MediaPlayer it creates; they pass callbacks on to the
 * listeners registered through AbsPlayer, and the size listener writes the dimensions that
 * getVideoInfo reads. initMediaPlayer must run before any other player call, since those
 * dereference mediaPlayer directly, and again after release to get a fresh player.
 */
package app.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.ss.ugc.android.alpha_player.model.VideoInfo;
import com.ss.ugc.android.alpha_player.player.AbsPlayer;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class MediaPlayerWrapper extends AbsPlayer
{
    /**
     * Null until initMediaPlayer; after release it still points at the released player until
     * initMediaPlayer replaces it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Both dimensions stay 0 until PlayerVideoSizeListener reports a size.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Only stored here; start applies it, so a change made while playing takes effect on the next
     * start.
     */
    public boolean looping;
    public boolean released;
    @NotNull
    public final PlayerPreparedListener preparedListener = new PlayerPreparedListener(this);
    @NotNull
    public final PlayerInfoListener infoListener = new PlayerInfoListener(this);
    @NotNull
    public final PlayerBufferingListener bufferingListener = new PlayerBufferingListener();
    @NotNull
    public final PlayerErrorListener errorListener = new PlayerErrorListener(this);
    @NotNull
    public final PlayerVideoSizeListener videoSizeListener = new PlayerVideoSizeListener(this);
    @NotNull
    public final PlayerCompletionListener completionListener = new PlayerCompletionListener(this);


    public MediaPlayerWrapper(@NotNull Context context)
    {
        super(context);
    }


    @NotNull
    public final String getPlayerType()
    {
        return "MediaPlayerImpl";
    }

    @NotNull
    public final VideoInfo getVideoInfo()
    {
        // Reports 0x0 if no size callback has arrived yet.
        return new VideoInfo(this.videoWidth, this.videoHeight);
    }

    public final void initMediaPlayer()
    {
        // Create a new player on first use or after the previous one was released
        if(this.mediaPlayer == null || this.released)
        {
            this.mediaPlayer = new MediaPlayer();
            // Cleared here so later initMediaPlayer calls reuse this player instead of creating
            // another.
            this.released = false;
            MediaPlayer player = this.mediaPlayer;
            // The same listener instances are attached to each new player, so callbacks from a
            // recreated player still reach this wrapper.
            player.setOnPreparedListener(this.preparedListener);
            player = this.mediaPlayer;
            player.setOnCompletionListener(this.completionListener);
            player = this.mediaPlayer;
            player.setOnErrorListener(this.errorListener);
            player = this.mediaPlayer;
            player.setOnVideoSizeChangedListener(this.videoSizeListener);
            player = this.mediaPlayer;
            player.setOnInfoListener(this.infoListener);
            player = this.mediaPlayer;
            player.setOnBufferingUpdateListener(this.bufferingListener);
        }

    }

    public final void release()
    {
        MediaPlayer player = this.mediaPlayer;
        player.release();
        // Marks the player so the next initMediaPlayer builds a new one.
        this.released = true;
    }

    public final void setLooping(boolean loop)
    {
        this.looping = loop;
    }

    public final void prepareAsync()
    {
        MediaPlayer player = this.mediaPlayer;
        // Returns at once; readiness arrives later through preparedListener.
        player.prepareAsync();
    }

    public final void start()
    {
        MediaPlayer player = this.mediaPlayer;
        player.start();
        player = this.mediaPlayer;
        // Looping is applied right after playback starts, using the value from setLooping.
        player.setLooping(this.looping);
    }

    public final void pause()
    {
        MediaPlayer player = this.mediaPlayer;
        player.pause();
    }

    public final void setScreenOnWhilePlaying(boolean screenOn)
    {
        MediaPlayer player = this.mediaPlayer;
        player.setScreenOnWhilePlaying(screenOn);
    }

    public final void stop()
    {
        MediaPlayer player = this.mediaPlayer;
        player.stop();
    }

    public final void reset()
    {
        MediaPlayer player = this.mediaPlayer;
        player.reset();
    }

    public final void setDataSource(@NotNull String path) throws IOException {
        MediaPlayer player = this.mediaPlayer;
        player.setDataSource(path);
    }

    public final void setSurface(@NotNull Surface surface)
    {
        // Invalid surfaces are skipped, and any exception from setSurface is caught without being
        // reported.
        if(surface.isValid())
        {
            try
            {
                MediaPlayer player = this.mediaPlayer;
                player.setSurface(surface);
            }
            catch (Exception e)
            {
            }
        }

    }
}
