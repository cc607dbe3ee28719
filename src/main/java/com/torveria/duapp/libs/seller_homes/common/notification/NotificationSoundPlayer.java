/*
 * Plays a short notification sound from a raw resource chosen by name, using a fresh MediaPlayer
 * for each call. Each player is added to activePlayers before setup. The completion listener, the
 * error listener and the failure path all go through releasePlayer. That method releases a player
 * only if it removes it from the set, so a player is released at most once even when several paths
 * fire.
 */
package com.torveria.duapp.libs.seller_homes.common.notification;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import app.log2.AppLogger;

import com.melnetec.seller.R;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationSoundPlayer {

    // Players that are still playing; each is released once when done or failed
    public static final Set<MediaPlayer> activePlayers = Collections.synchronizedSet(new LinkedHashSet<>());

    public static void playSound(@NotNull Context context, @Nullable String soundResName) {
        // Null or unknown names fall back to ring1.
        int resId = R.raw.ring1;
        if (soundResName != null) {
            switch (soundResName) {
                case "ring1":
                    resId = R.raw.ring1;
                    break;
                case "ring2":
                    resId = R.raw.ring2;
                    break;
                case "ring3":
                    resId = R.raw.ring3;
                    break;
                case "ring4":
                    resId = R.raw.ring4;
                    break;
                case "ring_voice_chat_new_msg":
                    resId = R.raw.ring_voice_chat_new_msg;
                    break;
                case "ring_voice_buyer_coming":
                    resId = R.raw.ring_voice_buyer_coming;
                    break;
                case "ring_qing_cui":
                    resId = R.raw.ring_qing_cui;
                    break;
                case "ring_voice_timeout_reply":
                    resId = R.raw.ring_voice_timeout_reply;
                    break;
                case "ring_ding_dong":
                    resId = R.raw.ring_ding_dong;
                    break;
                default:
                    break;
            }
        }

        MediaPlayer mediaPlayer = null;
        try {
            Context appContext = context.getApplicationContext();
            AssetFileDescriptor afd = (appContext != null ? appContext : context).getResources()
                    .openRawResourceFd(resId);
            // A null descriptor ends the call with a warning, before any player is created.
            if (afd == null) {
                AppLogger.tag("NotificationSoundPlayer")
                        .warn("Cannot open notification sound: resId=" + resId);
                return;
            }

            // The descriptor is closed as soon as the data source is set
            try {
                mediaPlayer = new MediaPlayer();
                // The player is registered before any setup step so that the outer catch can
                // release it if a later step throws.
                activePlayers.add(mediaPlayer);
                mediaPlayer.setOnCompletionListener(new SoundCompletionListener());
                mediaPlayer.setOnErrorListener(new SoundErrorListener(resId));
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().build());
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } catch (Throwable throwable) {
                CloseableKt.closeFinally(afd, throwable);
                throw throwable;
            }
            // MediaPlayer permits closing the descriptor once setDataSource has returned, so it is
            // closed before prepare.
            CloseableKt.closeFinally(afd, null);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception exception) {
            // A null player means the failure happened before one was created, for example while
            // opening the resource, so there is nothing to release.
            if (mediaPlayer != null) {
                releasePlayer(mediaPlayer);
            }
            AppLogger.tag("NotificationSoundPlayer")
                    .debug("Cannot play notification sound: resId=" + resId, exception);
        }
    }

    /**
     * A failed remove means the player was already released by another path, so completion, error
     * and failure handling can all call this safely; errors from release are logged, not thrown.
     */
    public static void releasePlayer(MediaPlayer mediaPlayer) {
        if (!activePlayers.remove(mediaPlayer)) {
            return;
        }
        try {
            mediaPlayer.release();
        } catch (Exception exception) {
            AppLogger.tag("NotificationSoundPlayer")
                    .debug("Cannot release notification sound", exception);
        }
    }
}
