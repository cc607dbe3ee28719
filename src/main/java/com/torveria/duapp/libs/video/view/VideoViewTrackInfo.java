/*
 * Value-style record of one timestamp, setVideoUrlTs, which starts at -1 until assigned. toString,
 * equals and hashCode all derive from that single field, so two instances are equal exactly when
 * their timestamps match.
 */
package com.torveria.duapp.libs.video.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoViewTrackInfo {
    public long setVideoUrlTs = -1L;

    public VideoViewTrackInfo() {
        this(0);
    }

    public VideoViewTrackInfo(int flags) {
    }

    @Override
    @NotNull
    public final String toString() {
        return "VideoViewTrackInfo(setVideoUrlTs=" + this.setVideoUrlTs + ")";
    }

    @Override
    public final int hashCode() {
        long ts = this.setVideoUrlTs;
        // Folds the 64-bit value into 32 bits as Long.hashCode does. For the default -1, the shift
        // gives 0x00000000FFFFFFFF, the xor gives 0xFFFFFFFF00000000, and the int cast yields 0.
        return (int) (ts ^ (ts >>> 32));
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoViewTrackInfo)) {
            return false;
        }
        return this.setVideoUrlTs == ((VideoViewTrackInfo) obj).setVideoUrlTs;
    }
}
