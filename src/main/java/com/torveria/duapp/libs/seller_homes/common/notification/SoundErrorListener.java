/*
 * Logs a playback error with the resource id and MediaPlayer's what and extra codes, then releases
 * the player.
 */
package com.torveria.duapp.libs.seller_homes.common.notification;

import android.media.MediaPlayer;

import app.log2.AppLogger;
import app.log2.LogDispatcher;

public final class SoundErrorListener implements MediaPlayer.OnErrorListener {
    public final int resId;

    public SoundErrorListener(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        LogDispatcher logger = AppLogger.tag("NotificationSoundPlayer");
        StringBuilder builder = new StringBuilder("Notification sound failed: resId=");
        builder.append(resId).append(", what=").append(what).append(", extra=");
        logger.warn(builder.append(extra).toString());
        NotificationSoundPlayer.releasePlayer(mediaPlayer);
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
