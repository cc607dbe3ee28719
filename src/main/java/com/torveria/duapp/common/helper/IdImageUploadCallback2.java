/*
 * Receives the result of compressing an ID image and, from the first output path, requests an
 * upload token whose reply goes to AliTokenCallback. A compression error or an empty result is
 * passed to the helper's UploadListener when one is set. Both paths do nothing unless
 * SafetyUtil.isObjectSafe accepts the helper's context.
 */
package com.torveria.duapp.common.helper;

import android.content.Context;

import app.apm.DeflateCompressor;
import app.safety.SafetyUtil;
import upload.UploadListener;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class IdImageUploadCallback2 extends DeflateCompressor {
    public final UploadIdImageHelper helper;

    public IdImageUploadCallback2(UploadIdImageHelper uploadIdImageHelper) {
        this.helper = uploadIdImageHelper;
    }

    @Override
    public final void onSuccess(@Nullable ArrayList arrayList) {
        UploadIdImageHelper uploadIdImageHelper = this.helper;
        if (SafetyUtil.isObjectSafe(uploadIdImageHelper.getContext())) {
            if (arrayList.isEmpty()) {
                UploadListener uploadListener = uploadIdImageHelper.callback;
                if (uploadListener != null) {
                    uploadListener.onFailed(new IllegalArgumentException("compressImage filePath null"));
                    return;
                }
                return;
            }
            // Only the first compressed path is used; any further entries are ignored.
            String str = (String) arrayList.get(0);
            Context context = uploadIdImageHelper.getContext();
            // If the context is gone by now, no token is requested and the listener is not told.
            if (context != null) {
                UploadIdImageHelper.AliTokenApi.INSTANCE.getAliTokenForId(new AliTokenCallback(context, uploadIdImageHelper, str));
            }
        }
    }

    @Override
    public final void onError(@Nullable Throwable th) {
        UploadIdImageHelper uploadIdImageHelper = this.helper;
        if (SafetyUtil.isObjectSafe(uploadIdImageHelper.getContext())) {
            UploadListener uploadListener = uploadIdImageHelper.callback;
            if (uploadListener != null) {
                uploadListener.onFailed(th);
            }
        }
    }
}
