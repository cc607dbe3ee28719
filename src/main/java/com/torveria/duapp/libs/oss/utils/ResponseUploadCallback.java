/*
 * Holds the state of one file in a retried upload and, when the response arrives, passes that
 * state and the response to UploadUtilsV2.handleRetryUploadResponse. It carries the same values as
 * the batch callback except the folder and the list of uploaded files. The counters and the list
 * are shared by reference with the caller.
 */
package com.torveria.duapp.libs.oss.utils;

import android.content.Context;

import com.torveria.duapp.common.bean.BaseResponse;

import common.function.ThrowingConsumer;

import upload.FileNamer;
import upload.UploadListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ResponseUploadCallback implements ThrowingConsumer {

    //region BindingFields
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

    public final AtomicInteger failedCount;

    public final FileNamer fileNamer;
    //endregion

    public ResponseUploadCallback(
        Context context,
        String bucket,
        String fileName,
        boolean isEncrypted,
        int maxRetry,
        String filePath,
        boolean isVideo,
        int index,
        AtomicInteger pendingCount,
        List fileList,
        AtomicInteger failedCount,
        UploadListener uploadListener,
        FileNamer fileNamer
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
        this.fileNamer = fileNamer;
    }

    /**
     * The response must be a BaseResponse or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object response) throws Exception {
        UploadUtilsV2.handleRetryUploadResponse(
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
            this.fileNamer,
            (BaseResponse) response);
    }
}
