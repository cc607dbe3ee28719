/*
 * Starts one upload through UploadDispatcher when called with its parameters, using the context,
 * listener and naming strategy fixed at construction. The file name comes from
 * ContextPathResolver, so names are built by UploadUtilsV2.makeUploadImageName. The final argument
 * is always false for this class.
 */
package com.torveria.duapp.libs.oss.utils;

import android.content.Context;

import com.torveria.duapp.libs.upload.UploadDispatcher;
import com.torveria.duapp.libs.upload.UploadParams;

import upload.FileNamer;
import upload.UploadListener;

/**
 * Listener for single file upload operations.
 */

public final class SingleUploadListener implements SingleUploadCallback {

    public final Context context;

    public final UploadListener uploadTask;

    public final FileNamer pathResolver;

    /**
     * Only a ContextPathResolver is accepted, which keeps the later cast in callback from failing
     * even though the field is typed as FileNamer.
     */
    public SingleUploadListener(
        Context context,
        UploadListener uploadTask,
        ContextPathResolver pathResolver
    ) {
        this.context = context;
        this.uploadTask = uploadTask;
        this.pathResolver = pathResolver;
    }

    @Override
    public final void callback(Object params) {
        // The parameters must be UploadParams or the cast throws ClassCastException.
        UploadDispatcher.upload(
            this.context,
            (UploadParams) params,
            this.uploadTask,
            (ContextPathResolver) this.pathResolver,
            false
        );
    }
}
