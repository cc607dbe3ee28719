/*
 * Contract for queuing, tracking and canceling mini bundle downloads, keyed by MiniKey, with
 * listeners registered to hear results.
 */
package com.torveria.duapp.modules.rn.net.download;

import com.torveria.duapp.modules.rn.models.MiniBundleInfo;
import com.torveria.duapp.modules.rn.models.MiniKey;
import com.torveria.duapp.modules.rn.net.DownloadHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface DownloadManager2 {

    /**
     * Gives the download task back as a no-argument function returning Unit, for the caller to
     * invoke.
     */
    @NotNull
    Function0<Unit> createDownloadTask(
            @NotNull DownloadHelper.SourceInfo callback,
            @NotNull MiniBundleInfo bundleInfo,
            @NotNull MiniKey miniKey,
            boolean isScheduleSnapshot
    );

    /**
     * Pending state and cancellation are both looked up by the same MiniKey.
     */
    boolean isPending(@NotNull MiniKey miniKey);

    void cancelDownload(@NotNull MiniKey miniKey);

    void addListener(@NotNull DownloadListener2 listener);
}
