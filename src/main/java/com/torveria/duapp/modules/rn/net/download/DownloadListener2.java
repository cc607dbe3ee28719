/*
 * Callback contract for mini bundle downloads: one method reports a finished download with its
 * bundle and key, the other a failed one with its cause.
 */
package com.torveria.duapp.modules.rn.net.download;

import com.torveria.duapp.modules.rn.models.MiniBundleInfo;
import com.torveria.duapp.modules.rn.models.MiniKey;
import com.torveria.duapp.modules.rn.net.DownloadHelper;

import org.jetbrains.annotations.NotNull;

public interface DownloadListener2 {

    void onDownloadSuccess(
            @NotNull MiniBundleInfo bundleInfo,
            @NotNull MiniKey miniKey,
            @NotNull DownloadHelper.StringPair md5Error
    );

    /**
     * Failure carries the source info given for the download, the bundle it was for, and the
     * exception that ended it.
     */
    void onDownloadFailure(
            @NotNull DownloadHelper.SourceInfo callback,
            @NotNull MiniBundleInfo bundleInfo,
            @NotNull Exception e
    );

}
