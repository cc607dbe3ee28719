/*
 * On playback completion only reads VideoPreviewActivity.initialValue; nothing restarts or closes
 * the video.
 */
package com.torveria.duapp.libs.seller_rn;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = VideoPreviewActivity.initialValue;
    }
}
