/*
 * Starts the given VideoView as soon as its media is prepared, so playback begins automatically;
 * the MediaPlayer argument itself is not used.
 */
package com.torveria.duapp.libs.seller_rn;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = VideoPreviewActivity.initialValue;
        this.videoView.start();
    }
}
