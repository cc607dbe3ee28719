/*
 * Returns true so MediaPlayer treats each error as handled and does not then call the completion
 * listener.
 */
package com.torveria.duapp.libs.seller_rn;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        int i3 = VideoPreviewActivity.initialValue;
        return true;
    }
}
