/*
 * Handles the server reply to the key update that follows a finished upload, the last step of the
 * helper's chain. It holds the uploaded object key and the token used for it. On success the
 * helper's listener receives a one-element list with that key. On a business error the listener
 * gets a RuntimeException whose message lists the error code and text, the key, and the token's
 * security key and base name, and the update-key step is reported as failed.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.helper;

import android.content.Context;
import android.util.Log;

import com.torveria.duapp.common.helper.ParamsUtilsKt;
import com.torveria.duapp.modules.financialstagesdk.helper.bm.EncryptUploadStep;
import com.torveria.duapp.modules.financialstagesdk.model.IdCardAliToken;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import finance.UploadIdImageHelper2;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

import upload.UploadListener;

public final class UpdateKeyCallback extends BaseNetCallback<String> {
    public final IdCardAliToken aliToken;
    public final FsUploadIdImageHelper helper;
    /**
     * This is the object key sent to updateKey, and it is also what the final listener receives
     * instead of the server's response string.
     */
    public final String formattedOssKey;

    public UpdateKeyCallback(Context context, FsUploadIdImageHelper fsUploadIdImageHelper, String str, IdCardAliToken idCardAliToken) {
        super(context);
        this.helper = fsUploadIdImageHelper;
        this.formattedOssKey = str;
        this.aliToken = idCardAliToken;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        Integer num = null;
        String str = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
        if (simpleErrorMsg != null) {
            num = Integer.valueOf(simpleErrorMsg.code);
        }
        // Null token fields are written as empty strings, so the message never shows the text
        // null; for example, a null baseName leaves an empty value after its label.
        String str2 = this.aliToken.securityKey;
        if (str2 == null) {
            str2 = "";
        }
        String str3 = this.aliToken.baseName;
        if (str3 == null) {
            str3 = "";
        }
        StringBuilder builder = ParamsUtilsKt.buildErrorMessage(num, "updateKey msg:", str, "\ncode:", "\nformattedOssKey: ");
        builder.append(this.formattedOssKey).append("\naliToken.securityKey: ").append(str2).append("\naliToken.baseName: ");
        // The last label is appended above, so its value must be appended here.
        String stringBuilder = builder.append(str3).toString();
        RuntimeException runtimeException = new RuntimeException(stringBuilder);
        UploadListener uploadListener = this.helper.callback;
        if (uploadListener != null) {
            uploadListener.onFailed(runtimeException);
        }
        UploadIdImageHelper2.reportEncryptUploadFailure(EncryptUploadStep.ENCRYPT_UPLOAD_STEP_INTERFACE_UPDATE_KEY.getStep(), Log.getStackTraceString(runtimeException), null);
    }

    @Override
    public void onSuccess(String obj) {
        String str = (String) obj;
        super.onSuccess(str);
        UploadListener uploadListener = this.helper.callback;
        if (uploadListener != null) {
            uploadListener.onSuccess(CollectionsKt.listOf(this.formattedOssKey));
        }
        UploadIdImageHelper2.reportEncryptUploadSuccess(EncryptUploadStep.ENCRYPT_UPLOAD_STEP_INTERFACE_UPDATE_KEY.getStep());
    }
}
