/*
 * Holds the Context and listener that AliTokenUploadCallback.onSuccess uses to dispatch the
 * upload; PNG-to-JPG export is always off.
 */
package com.torveria.duapp.common.utils;

import android.content.Context;

import com.torveria.duapp.libs.upload.UploadParams;
import upload.UploadListener;

public final class DefaultUploadConfig implements ValueCallback2<UploadParams> {

    public final boolean exportPngAsJpg;
    public final Context context;
    public final UploadListener listener;

    public DefaultUploadConfig(Context context, UploadListener listener) {
        this.context = context;
        this.listener = listener;
        exportPngAsJpg = false;
    }
}
