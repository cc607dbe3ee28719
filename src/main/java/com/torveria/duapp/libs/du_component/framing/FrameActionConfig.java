/*
 * Immutable holder of frame action settings: a ratio, an exception timeout mode flag and a timeout
 * threshold. Both constructors set the same values (ratio 1.0, flag off, threshold 500), so any
 * two instances compare equal and share one hash code.
 */
package com.torveria.duapp.libs.du_component.framing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrameActionConfig {
    public final boolean enableExceptionTimeoutMode;
    public final long exceptionTimeoutThreshold;
    public final float frameActionRatio;

    public FrameActionConfig() {
        // Delegates to the int constructor, which sets the values.
        this(0);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31; true maps to 1231 and false to 1237, as
        // Boolean.hashCode does.
        int i = ((Float.floatToIntBits(this.frameActionRatio) * 31) + (this.enableExceptionTimeoutMode ? 1231 : 1237)) * 31;
        long j = this.exceptionTimeoutThreshold;
        // Folds the long's high and low 32 bits together, as Long.hashCode does.
        return i + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameActionConfig)) {
            return false;
        }
        FrameActionConfig frameActionConfig = (FrameActionConfig) obj;
        // Float.compare rather than == makes NaN equal to NaN and separates 0.0 from -0.0.
        if (Float.compare(this.frameActionRatio, frameActionConfig.frameActionRatio) != 0) {
            return false;
        }
        if (this.enableExceptionTimeoutMode != frameActionConfig.enableExceptionTimeoutMode) {
            return false;
        }
        return this.exceptionTimeoutThreshold == frameActionConfig.exceptionTimeoutThreshold;
    }

    @Override
    @NotNull
    public final String toString() {
        float f = this.frameActionRatio;
        boolean z = this.enableExceptionTimeoutMode;
        long j = this.exceptionTimeoutThreshold;
        return "frameActionRatio=" + f + " enableExceptionTimeoutMode=" + z + " exceptionTimeoutThreshold=" + j;
    }

    public FrameActionConfig(int i) {
        this.frameActionRatio = 1.0f;
        this.enableExceptionTimeoutMode = false;
        this.exceptionTimeoutThreshold = 500L;
    }
}
