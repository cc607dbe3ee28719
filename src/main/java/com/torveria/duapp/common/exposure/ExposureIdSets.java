/*
 * Groups exposure ids into three insertion-ordered string sets: pending, reported and skipped. The
 * fields cannot be reassigned, but each set is mutable and starts empty when the object is built.
 */
package com.torveria.duapp.common.exposure;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

/**
 * 曝光 ID 集合
 */
public final class ExposureIdSets {

    /** 曝光中的 id 集合 */
    @NotNull
    public final LinkedHashSet<String> pendingIds;
    /** 已经曝光的 id */
    @NotNull
    public final LinkedHashSet<String> reportedIds;
    /** 跳过的 id */
    @NotNull
    public final LinkedHashSet<String> skippedIds;

    public ExposureIdSets(int ownerHashCode) {
        pendingIds = new LinkedHashSet<>();
        reportedIds = new LinkedHashSet<>();
        skippedIds = new LinkedHashSet<>();
    }
}
