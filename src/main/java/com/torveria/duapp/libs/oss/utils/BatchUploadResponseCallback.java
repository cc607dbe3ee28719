/*
 * Holds the state of one file in a batch upload and, once the token response arrives, hands that
 * state and the response to UploadUtilsV2.handleBatchUploadResponse. Each instance serves one
 * file, identified by index and filePath. The two AtomicInteger counters and the lists are held by
 * reference, so any change the handler makes to them is seen by every other holder of the same
 * objects.
 */
package com.torveria.duapp.libs.oss.utils;

import android.content.Context;

import com.torveria.duapp.common.bean.BaseResponse;

import common.function.ThrowingConsumer;

import upload.FileNamer;
import upload.UploadListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BatchUploadResponseCallback implements ThrowingConsumer {

    /**
     * Held by reference rather than as a number, so the handler can update a count that other
     * callbacks also hold.
     */
    public final AtomicInteger pendingCount;

    public final UploadListener uploadListener;

    public final String bucket;

    public final boolean isEncrypted;

    public final String fileName;

    public final boolean isVideo;

    public final int maxRetry;

    public final int index;

    public final String filePath;

    public final Context context;

    public final List fileList;

    /**
     * Same reference rule as pendingCount: the handler changes the caller's counter, not a copy.
     */
    public final AtomicInteger failedCount;

    public final String folder;

    public final FileNamer fileNamer;

    public final List uploadFiles;

    public BatchUploadResponseCallback(
        AtomicInteger pendingCount,
        UploadListener uploadListener,
        String bucket,
        boolean isEncrypted,
        String fileName,
        boolean isVideo,
        int maxRetry,
        int index,
        String filePath,
        Context context,
        List fileList,
        AtomicInteger failedCount,
        String folder,
        FileNamer fileNamer,
        List uploadFiles
    ) {
        this.pendingCount = pendingCount;
        this.uploadListener = uploadListener;
        this.bucket = bucket;
        this.isEncrypted = isEncrypted;
        this.fileName = fileName;
        this.isVideo = isVideo;
        this.maxRetry = maxRetry;
        this.index = index;
        this.filePath = filePath;
        this.context = context;
        this.fileList = fileList;
        this.failedCount = failedCount;
        this.folder = folder;
        this.fileNamer = fileNamer;
        this.uploadFiles = uploadFiles;
    }

    /**
     * The response must be a BaseResponse or the cast throws ClassCastException. Arguments are
     * passed in the same order as the fields and constructor parameters, so adding a parameter
     * means changing all three lists in step.
     */
    @Override
    public final void accept(Object response) throws Exception {
        UploadUtilsV2.handleBatchUploadResponse(
            this.pendingCount,
            this.uploadListener,
            this.bucket,
            this.isEncrypted,
            this.fileName,
            this.isVideo,
            this.maxRetry,
            this.index,
            this.filePath,
            this.context,
            this.fileList,
            this.failedCount,
            this.folder,
            this.fileNamer,
            this.uploadFiles,
            (BaseResponse) response);
    }
}
