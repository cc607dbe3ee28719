/*
 * Receives the result of compressing an ID image and starts the next stage of the helper's
 * encrypted upload. On success it takes the first compressed path, requests a security token with
 * a SecurityTokenCallback that carries that path, and reports the compress step as passed. On
 * error it forwards the throwable to the helper's listener and reports the compress step as
 * failed. Both methods do nothing, not even a report, when SafetyUtil.isObjectSafe rejects the
 * helper's context.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.helper;

import android.content.Context;
import android.util.Log;

import app.apm.DeflateCompressor;
import app.applystatus.UploadRequests;
import app.safety.SafetyUtil;

import com.torveria.duapp.modules.financialstagesdk.helper.bm.EncryptUploadStep;

import finance.UploadIdImageHelper2;

import upload.UploadListener;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.log2.AppLogger;

public final class IdImageCompressCallback extends DeflateCompressor {
    public final FsUploadIdImageHelper helper;

    public IdImageCompressCallback(FsUploadIdImageHelper fsUploadIdImageHelper) {
        this.helper = fsUploadIdImageHelper;
    }

    @Override
    public final void onSuccess(@Nullable ArrayList arrayList) {
        Context context;
        FsUploadIdImageHelper fsUploadIdImageHelper = this.helper;
        if (SafetyUtil.isObjectSafe(fsUploadIdImageHelper.getContext())) {
            // An empty result list fails the listener with an IllegalArgumentException and skips
            // the compress-step report.
            if (arrayList.isEmpty()) {
                UploadListener uploadListener = fsUploadIdImageHelper.callback;
                if (uploadListener != null) {
                    uploadListener.onFailed(new IllegalArgumentException("compressImage filePath null"));
                }
                return;
            }
            AppLogger.tag("UploadIdImageHelper").info("compress-onSuccess: " + arrayList);
            // Only the first path is used, and any further entries in the list are ignored.
            String str = (String) arrayList.get(0);
            // The context is read again here; if it is null no token request is sent, but the
            // success report below still runs.
            if (!(fsUploadIdImageHelper.getContext() == null || (context = fsUploadIdImageHelper.getContext()) == null)) {
                com.torveria.duapp.modules.financialstagesdk.upload.helper.SecurityTokenCallback securityTokenCallback = new com.torveria.duapp.modules.financialstagesdk.upload.helper.SecurityTokenCallback(context, fsUploadIdImageHelper, str);
                UploadRequests.INSTANCE.getAliTokenForId(securityTokenCallback);
            }
            UploadIdImageHelper2.reportEncryptUploadSuccess(EncryptUploadStep.ENCRYPT_UPLOAD_STEP_COMPRESS.getStep());
        }
    }

    @Override
    public final void onError(@Nullable Throwable th) {
        FsUploadIdImageHelper fsUploadIdImageHelper = this.helper;
        if (SafetyUtil.isObjectSafe(fsUploadIdImageHelper.getContext())) {
            UploadListener uploadListener = fsUploadIdImageHelper.callback;
            if (uploadListener != null) {
                uploadListener.onFailed(th);
            }
            UploadIdImageHelper2.reportEncryptUploadFailure(EncryptUploadStep.ENCRYPT_UPLOAD_STEP_COMPRESS.getStep(), Log.getStackTraceString(th), null);
        }
    }
}
