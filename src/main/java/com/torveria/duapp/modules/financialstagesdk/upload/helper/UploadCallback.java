/*
 * Relays events from the file upload to the helper's listener and, once the upload succeeds, sends
 * the uploaded key to the server with UpdateKeyCallback. Failure and progress are forwarded, start
 * is only logged, and a success triggers the key update along with the token's security key and
 * base name. Apart from the log lines at the top of onFailed and onSuccess, nothing happens when
 * SafetyUtil.isObjectSafe rejects the helper's context. The upload step is reported as passed from
 * onSuccess and as failed from onFailed.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.helper;

import android.content.Context;
import android.util.Log;

import app.applystatus.UploadRequests;
import app.safety.SafetyUtil;

import com.torveria.duapp.modules.financialstagesdk.helper.bm.EncryptUploadStep;
import com.torveria.duapp.modules.financialstagesdk.model.IdCardAliToken;

import finance.UploadIdImageHelper2;

import java.util.List;


import org.jetbrains.annotations.Nullable;

import upload.UploadListener;

import app.log2.AppLogger;

public final class UploadCallback implements UploadListener {
    public final FsUploadIdImageHelper helper;
    /**
     * Token from the earlier step, whose security key and base name are sent with the key update.
     */
    public final IdCardAliToken token;

    public UploadCallback(FsUploadIdImageHelper fsUploadIdImageHelper, IdCardAliToken aliToken) {
        this.helper = fsUploadIdImageHelper;
        this.token = aliToken;
    }

    @Override
    public void onFailed(@Nullable Throwable throwable) {
        AppLogger.tag("UploadIdImageHelper").info("upload onFailed:" + throwable);
        FsUploadIdImageHelper fsUploadIdImageHelper = this.helper;
        if (SafetyUtil.isObjectSafe(fsUploadIdImageHelper.getContext())) {
            UploadListener uploadListener = fsUploadIdImageHelper.callback;
            if (uploadListener != null) {
                uploadListener.onFailed(throwable);
            }
            UploadIdImageHelper2.reportEncryptUploadFailure(EncryptUploadStep.ENCRYPT_UPLOAD_STEP_UPLOAD_BY_ALI_SDK.getStep(), Log.getStackTraceString(throwable), null);
        }
    }

    @Override
    public void onProgress(float f) {
        FsUploadIdImageHelper fsUploadIdImageHelper = this.helper;
        if (SafetyUtil.isObjectSafe(fsUploadIdImageHelper.getContext())) {
            UploadListener uploadListener = fsUploadIdImageHelper.callback;
            if (uploadListener != null) {
                uploadListener.onProgress(f);
            }
        }
    }

    @Override
    public void onStart() {
        FsUploadIdImageHelper fsUploadIdImageHelper = this.helper;
        if (SafetyUtil.isObjectSafe(fsUploadIdImageHelper.getContext())) {
            AppLogger.tag("UploadIdImageHelper").info("upload onStart");
        }
    }

    @Override
    public void onSuccess(@Nullable List<String> list) {
        UpdateKeyCallback updateKeyCallback;
        AppLogger.tag("UploadIdImageHelper").info("upload onSuccess:" + list);
        FsUploadIdImageHelper fsUploadIdImageHelper = this.helper;
        if (SafetyUtil.isObjectSafe(fsUploadIdImageHelper.getContext())) {
            // A null or empty key list fails the listener with an IllegalArgumentException and
            // skips the upload-step report.
            if (list == null || list.isEmpty()) {
                UploadListener uploadListener = fsUploadIdImageHelper.callback;
                if (uploadListener != null) {
                    uploadListener.onFailed(new IllegalArgumentException("upload onSuccess urls null"));
                }
                return;
            }
            String str = list.get(0);
            // Drop the leading slash of the uploaded object key
            if (str.startsWith("/") && str.length() > 1) {
                str = str.substring(1);
            }
            if (fsUploadIdImageHelper.getContext() != null) {
                Context context = fsUploadIdImageHelper.getContext();
                if (context != null) {
                    UploadRequests uploadKey = UploadRequests.INSTANCE;
                    String str2 = this.token.securityKey;
                    // Missing token fields are sent to updateKey as empty strings.
                    if (str2 == null) {
                        str2 = "";
                    }
                    String str3 = this.token.baseName;
                    if (str3 == null) {
                        str3 = "";
                    }
                    // The callback gets the same stripped key, so the final listener sees the key
                    // without its leading slash.
                    updateKeyCallback = new UpdateKeyCallback(context, fsUploadIdImageHelper, str, this.token);
                    uploadKey.updateKey(str, str2, str3, updateKeyCallback);
                }
            }
            // This report runs even when the context is null and no key update was sent.
            UploadIdImageHelper2.reportEncryptUploadSuccess(EncryptUploadStep.ENCRYPT_UPLOAD_STEP_UPLOAD_BY_ALI_SDK.getStep());
        }
    }
}
