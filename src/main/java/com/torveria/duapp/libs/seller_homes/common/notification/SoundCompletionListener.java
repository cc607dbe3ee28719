/*
 * Releases a notification sound player when playback completes; releasePlayer skips players that
 * were already released.
 */
package com.torveria.duapp.libs.seller_homes.common.notification;

import android.media.MediaPlayer;

public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        NotificationSoundPlayer.releasePlayer(mediaPlayer);
    }
}
