/*
 * Handles the reply to the updateKey request made for one uploaded file. On success the listener
 * gets a one-element list holding filePath. On a business error it gets a RuntimeException whose
 * message lists the error text and code, the path, and the token's securityKey and baseName.
 */
package com.torveria.duapp.common.helper;

import android.content.Context;

import api.model.SimpleErrorMsg;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.model.IdCardAliToken;
import upload.UploadListener;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class UpdateKeyCallback extends ToastErrorCallback<String> {
    public final UploadIdImageHelper helper;
    public final String filePath;
    public final IdCardAliToken token;

    public UpdateKeyCallback(Context context, UploadIdImageHelper uploadIdImageHelper, String str, IdCardAliToken idCardAliToken) {
        super(context);
        this.helper = uploadIdImageHelper;
        this.filePath = str;
        this.token = idCardAliToken;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        UploadListener uploadListener = this.helper.callback;
        if (uploadListener != null) {
            // With no error object, both msg and code become null and print as "null".
            String str2 = simpleErrorMsg == null ? null : simpleErrorMsg.msg;
            Integer code = simpleErrorMsg == null ? null : Integer.valueOf(simpleErrorMsg.code);
            IdCardAliToken idCardAliToken = this.token;
            // The token is dereferenced without a check, so it must not be null; its null fields
            // print as empty strings.
            String str3 = idCardAliToken.securityKey;
            if (str3 == null) {
                str3 = "";
            }
            String str4 = idCardAliToken.baseName;
            if (str4 == null) {
                str4 = "";
            }
            // For msg "x" and code 7 the text starts "updateKey msg:x", then "code:7" and
            // "formattedOssKey: " followed by the path, each on a new line.
            StringBuilder builder = ParamsUtilsKt.buildErrorMessage(code, "updateKey msg:", str2, "\ncode:", "\nformattedOssKey: ");
            builder.append(this.filePath).append("\naliToken.securityKey: ").append(str3).append("\naliToken.baseName: ");
            uploadListener.onFailed(new RuntimeException(builder.append(str4).toString()));
        }
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        UploadListener uploadListener = this.helper.callback;
        if (uploadListener != null) {
            uploadListener.onSuccess(CollectionsKt.listOf(this.filePath));
        }
    }
}
