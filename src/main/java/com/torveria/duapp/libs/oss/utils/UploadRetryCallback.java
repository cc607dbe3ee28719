/*
 * Carries the bucket, folder, file name, size and listener of one upload to
 * UploadUtilsV2.handleAudioTokenResponse once the token response arrives. The response must be a
 * BaseResponse or the cast throws.
 */
package com.torveria.duapp.libs.oss.utils;

import android.content.Context;

import com.torveria.duapp.common.bean.BaseResponse;

import common.function.ThrowingConsumer;

import upload.UploadListener;

public final class UploadRetryCallback implements ThrowingConsumer {

    public final UploadListener uploadTask;

    public final String bucket;

    public final String folder;

    public final String fileName;

    public final Context context;

    public final long fileSize;

    /**
     * The constructor takes context first, while the handler call puts it fifth, after the file
     * name. Keep positions in step when adding a parameter.
     */
    public UploadRetryCallback(
        Context context,
        String bucket,
        String folder,
        long fileSize,
        String fileName,
        UploadListener uploadTask
    ) {
        this.uploadTask = uploadTask;
        this.bucket = bucket;
        this.folder = folder;
        this.fileName = fileName;
        this.context = context;
        this.fileSize = fileSize;
    }

    @Override
    public final void accept(Object response) throws Exception {
        UploadUtilsV2.handleAudioTokenResponse(
            this.uploadTask,
            this.bucket,
            this.folder,
            this.fileName,
            this.context,
            this.fileSize,
            (BaseResponse) response);
    }

}
