/*
 * Immutable settings for the instance manager: a usage limit, two base preload switches and two
 * delays. The masked constructor puts a default in place of each argument whose bit is set, and
 * the no-argument constructor takes every default. equals, hashCode and toString each use all five
 * fields, so two configs with the same values compare and hash as equal.
 */
package com.torveria.duapp.modules.rn.instance.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstanceManagerConfig {
    /**
     * Mask 31 sets bits 0 to 4, so all four masked arguments take their defaults: maxUsageCount 2,
     * basePreloadEnabled true, startupBasePreloadEnabled false and startupPreloadDelayMs 15000;
     * the zero and false values passed in are ignored, and bit 4 is never read.
     */
    public InstanceManagerConfig() {
        this(0, false, false, 0, 31);
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InstanceManagerConfig)) {
            return false;
        }

        InstanceManagerConfig other = (InstanceManagerConfig) object;
        if (this.maxUsageCount != other.maxUsageCount) {
            return false;
        }
        if (this.basePreloadEnabled != other.basePreloadEnabled) {
            return false;
        }
        if (this.startupBasePreloadEnabled != other.startupBasePreloadEnabled) {
            return false;
        }
        if (this.startupPreloadDelayMs != other.startupPreloadDelayMs) {
            return false;
        }
        return this.replenishBaseDelayMs == other.replenishBaseDelayMs;
    }

    public final int maxUsageCount;

    public final boolean basePreloadEnabled;

    public final boolean startupBasePreloadEnabled;

    public final long startupPreloadDelayMs;

    public final long replenishBaseDelayMs;

    /**
     * mask 的第 0~3 位为 1 时，对应参数取默认值
     */
    public InstanceManagerConfig(
            int maxUsageCount,
            boolean basePreloadEnabled,
            boolean startupBasePreloadEnabled,
            long startupPreloadDelayMs,
            int mask
    ) {
        // Example: mask 9, which sets bits 0 and 3, replaces maxUsageCount with 2 and
        // startupPreloadDelayMs with 15000 but keeps both booleans as passed.
        if ((mask & 1) != 0) {
            maxUsageCount = 2;
        }
        if ((mask & 2) != 0) {
            basePreloadEnabled = true;
        }
        if ((mask & 4) != 0) {
            startupBasePreloadEnabled = false;
        }
        if ((mask & 8) != 0) {
            startupPreloadDelayMs = 15_000L;
        }
        this.maxUsageCount = maxUsageCount;
        this.basePreloadEnabled = basePreloadEnabled;
        this.startupBasePreloadEnabled = startupBasePreloadEnabled;
        this.startupPreloadDelayMs = startupPreloadDelayMs;
        // replenishBaseDelayMs is not a parameter, so every instance gets 100.
        this.replenishBaseDelayMs = 100L;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 and uses 1231 and 1237 for true and false, as
        // Boolean.hashCode does, which keeps the hash consistent with equals.
        int result = (this.maxUsageCount * 31 + (this.basePreloadEnabled ? 1231 : 1237)) * 31;
        int basePreloadFlag = result + (this.startupBasePreloadEnabled ? 1231 : 1237);
        long value = this.startupPreloadDelayMs;
        int delayedResult = basePreloadFlag * 31 + Long.hashCode(value);
        int finalResult = delayedResult * 31 + Long.hashCode(this.replenishBaseDelayMs);
        return finalResult;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstanceManagerConfig(maxUsageCount=");
        sb.append(this.maxUsageCount);
        sb.append(", basePreloadEnabled=");
        sb.append(this.basePreloadEnabled);
        sb.append(", startupBasePreloadEnabled=");
        sb.append(this.startupBasePreloadEnabled);
        sb.append(", startupPreloadDelayMs=");
        sb.append(this.startupPreloadDelayMs);
        sb.append(", replenishBaseDelayMs=");
        sb.append(this.replenishBaseDelayMs);
        sb.append(')');
        return sb.toString();
    }
}
