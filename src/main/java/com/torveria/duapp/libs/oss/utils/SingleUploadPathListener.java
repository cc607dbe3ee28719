/*
 * Starts one upload through UploadDispatcher when called with its parameters, naming the file with
 * a FilePathResolver. It matches SingleUploadListener except for the resolver type, so both
 * produce names from UploadUtilsV2.makeUploadImageName. The final argument is always false here as
 * well.
 */
package com.torveria.duapp.libs.oss.utils;

import android.content.Context;

import com.torveria.duapp.libs.upload.UploadDispatcher;
import com.torveria.duapp.libs.upload.UploadParams;

import upload.FileNamer;
import upload.UploadListener;

/**
 *
 * Listener for single image file upload with path resolver.
 */

public final class SingleUploadPathListener implements SingleUploadCallback {

    //region BindingFields
    public final Context context;

    public final UploadListener uploadTask;

    public final FileNamer pathResolver;
    //endregion

    public SingleUploadPathListener(Context context, UploadListener uploadTask, FilePathResolver pathResolver) {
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
            (FilePathResolver) this.pathResolver,
            false);
    }
    
}
