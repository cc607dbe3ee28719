/*
 * Immutable value holding the hour thresholds DurationFormatter uses to pick a countdown format,
 * plus a server time, with equals, hashCode and toString based on all three fields.
 */
package com.torveria.duapp.modules.du_mall_common.product;

import com.melnetec.seller.common.annotations.IsNotNetModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@IsNotNetModel
public final class ChannelTimeThreshold {
    public final int dayTimeThreshold;
    public final long serverTime;
    public final int timeThreshold;

    public ChannelTimeThreshold() {
        // All fields are zero, and DurationFormatter treats this the same as no threshold: 0 < 0
        // fails, so the day form is never reached.
        this(0, 0, 0L);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelTimeThreshold)) {
            return false;
        }
        ChannelTimeThreshold channelTimeThreshold = (ChannelTimeThreshold) obj;
        return this.dayTimeThreshold == channelTimeThreshold.dayTimeThreshold && this.timeThreshold == channelTimeThreshold.timeThreshold && this.serverTime == channelTimeThreshold.serverTime;
    }

    public int hashCode() {
        // Standard 31-based combination; the long serverTime is folded to an int by XOR of its
        // high and low halves.
        int i2 = ((this.dayTimeThreshold * 31) + this.timeThreshold) * 31;
        long j2 = this.serverTime;
        return i2 + ((int) (j2 ^ (j2 >>> 32)));
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChannelTimeThreshold(dayTimeThreshold=");
        sb.append(this.dayTimeThreshold);
        sb.append(", timeThreshold=");
        sb.append(this.timeThreshold);
        sb.append(", serverTime=");
        return sb.append(this.serverTime).append(")").toString();
    }

    /**
     * Argument order is day threshold, time threshold, server time; the formatter counts both
     * thresholds in hours.
     */
    public ChannelTimeThreshold(int i2, int i3, long j2) {
        this.dayTimeThreshold = i2;
        this.timeThreshold = i3;
        this.serverTime = j2;
    }
}
