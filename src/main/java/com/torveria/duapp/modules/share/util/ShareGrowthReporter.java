/*
 * Hands a ShareGrowthReportTask to ShareExecutor.executor. A null share returns without scheduling
 * anything, and shareType is passed through unchecked.
 */
package com.torveria.duapp.modules.share.util;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.torveria.duapp.modules.share.entity.ShareData;

/**
 * 分享增长上报
 */
public final class ShareGrowthReporter {

    @JvmStatic
    public static final void reportGrowth(@Nullable ShareData shareEntity, @NotNull String shareType) {
        if (shareEntity == null) {
            return;
        }
        Runnable task = new ShareGrowthReportTask(shareEntity, shareType);
        ShareExecutor.executor.execute(task);
    }
}
